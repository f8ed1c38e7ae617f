package com.adsdk.lib.core.util;

import android.net.Uri;

/**
 * Tells which links belong to an app market.
 */
public final class UrlChecker {
    private UrlChecker() {
    }

    /**
     * @return true for market: links and for the Play Store's web links (play.google.com/store/...)
     */
    public static boolean isMarketUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("market".equalsIgnoreCase(scheme))
            return true;
        String path = uri.getPath();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "play.google.com".equalsIgnoreCase(uri.getHost())
                && path != null && path.startsWith("/store/");
    }
}
