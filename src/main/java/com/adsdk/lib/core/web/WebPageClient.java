/*
 * Decides where each link clicked inside the dialog is opened, and closes the dialog when loading
 * fails. Market URLs, as judged by UrlChecker.isMarketUrl, and URLs whose scheme is not http or
 * https go to other apps through VIEW intents. Market URLs first try an activity from the package
 * com.android.vending, and other external URLs use a generic intent. http and https URLs are
 * loaded in the same web view. Page start and finish only log the URL.
 */
package com.adsdk.lib.core.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.adsdk.lib.core.util.Logger;
import com.adsdk.lib.core.util.UrlChecker;
import java.util.List;

final class WebPageClient extends WebViewClient {
    final WebDialog dialog;

    WebPageClient(WebDialog webDialog) {
        dialog = webDialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.log("click finish" + url);

        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url,
                              Bitmap favicon) {
        Logger.log("click start" + url);

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        // Same teardown as the back key: detach the window only if attached, then stop loading.
        if ((dialog.container != null)
                && (dialog.container.getParent() != null)) {
            dialog.windowManager.removeView(dialog.container);
        }
        if (dialog.webView != null) {
            dialog.webView.stopLoading();
        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean isOverriding = false;
        if (url != null) {
            boolean isExternal;
            int i;
            Logger.log("click should override" + url);
            isExternal = false;
            // 市场链接和非http(s)链接交给外部打开,http(s)链接留在当前视图中加载
            if (!UrlChecker.isMarketUrl(url)) {
                i = 0;
                if (url != null) {
                    String scheme = Uri.parse(url).getScheme();
                    if (("http".equals(scheme)) || ("https".equals(scheme)))
                        i = 1;
                }
                if (i == 0) {
                    i = 1;
                } else {
                    i = 0;
                }
                if (i == 0) {
                    isExternal = false;
                } else {
                    isExternal = true;
                }
            } else {
                isExternal = true;
            }
            dialog.handlesUrl = isExternal;
            if (dialog.handlesUrl) {
                boolean playInstallUrl;
                playInstallUrl = false;
                // Only market URLs look for a store activity; other external URLs go straight to
                // the generic intent below.
                if (UrlChecker.isMarketUrl(url)) {
                    Intent channelInstallIntent = new Intent("android.intent.action.VIEW",
                            Uri.parse(url));
                    channelInstallIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    channelInstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    channelInstallIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    channelInstallIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                    // 查看是否有appStore进行下载

                    try {
                        PackageManager packageManager = dialog.context.getPackageManager();
                        // MATCH_DEFAULT_ONLY limits the result to activities that accept an
                        // implicit VIEW intent, and the match on package name then picks the
                        // store's own activity.
                        List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(channelInstallIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resInfo : resInfoList) {
                            String packageName = resInfo.activityInfo.packageName;

                                    if (packageName.equals("com.android.vending")) {

                                        // Setting the class makes the intent explicit, so no app
                                        // chooser is shown.
                                        channelInstallIntent.setClassName(resInfo.activityInfo.packageName, resInfo.activityInfo.name);

                                        dialog.context.startActivity(channelInstallIntent);
                                        playInstallUrl = true;

                                        // If the context is not an Activity the cast throws and the
                                        // exception is caught; the store has already been started.
                                        Activity activity = (Activity) dialog.context;
                                        activity.overridePendingTransition(0, 0);
                                    }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                // The fallback is used for non-market external URLs and for market URLs with no
                // store activity started.
                if (!playInstallUrl) {
                    Intent webIntentLauncher = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    // A context that is not an Activity has no task to start into, so NEW_TASK is
                    // needed there.
                    if (!(dialog.context instanceof Activity))
                        webIntentLauncher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        dialog.context.startActivity(webIntentLauncher);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }


                if ((this.dialog.dismissOnExternal)
                        && (this.dialog.container.getParent() != null)) {
                    this.dialog.windowManager.removeView(this.dialog.container);
                }

                // Returning true stops the web view from loading the URL itself.
                isOverriding = true;
            } else if (view != null) {
                // http and https URLs are loaded explicitly, and false is returned. A null URL or
                // a null view also returns false, which leaves the load to the web view.
                view.loadUrl(url);
                isOverriding = false;
            }
        }


        return isOverriding;
    }
}
