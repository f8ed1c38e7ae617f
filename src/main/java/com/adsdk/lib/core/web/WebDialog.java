/*
 * Shows a web page in a window added through the WindowManager, with a progress spinner over it.
 * The constructor builds the views and wires in three helpers: BackKeyListener, WebPageClient and
 * DismissTask. These helpers read the dialog's package-private fields directly. windowManager is
 * set only in show(), so every teardown path checks the container's parent first. show() attaches
 * the container, starts the load and schedules DismissTask on the main thread; the back key, a
 * load error or an external link can close the window earlier.
 */
package com.adsdk.lib.core.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * 在窗口中显示网页,市场链接和非http链接交给外部应用打开.
 */
public final class WebDialog {
    final Context context;
    WindowManager windowManager;
    /**
     * When true, WebPageClient removes the window after it has handed a link to another app.
     */
    boolean dismissOnExternal = true;
    /**
     * Set by WebPageClient for each intercepted URL to whether that URL is sent outside the web
     * view.
     */
    boolean handlesUrl;
    RelativeLayout container;
    WebView webView;
    ProgressBar progressBar;
    Handler handler;
    Runnable dismissRunnable;
    String tag;
    String lastUrl;
    /**
     * Delay before DismissTask closes the window.
     */
    int timeoutSeconds = 60;

    public WebDialog(Context context) {
        this.context = context;
        handlesUrl = false;

        container = new RelativeLayout(context);
        container.setGravity(Gravity.CENTER_VERTICAL);

        webView = new WebView(context);
        RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(webParams);
        webView.setOnKeyListener(new BackKeyListener(this));

        // The web view is added before the progress bar, so the bar is drawn above the page.
        container.addView(webView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(params);
        container.addView(progressBar);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        WebViewClient webClient = new WebPageClient(this);
        webView.setWebViewClient(webClient);

        dismissRunnable = new DismissTask(this);
        // A main-looper handler makes DismissTask run on the UI thread, where views may be removed
        // from the window manager.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Shows the page in a window over the app; the window closes by itself after timeoutSeconds.
     */
    public void show(String url) {
        lastUrl = url;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(container, new WindowManager.LayoutParams());
        webView.loadUrl(url);
        // With the default of 60 this posts a 60000 ms delay; multiplying by a long keeps large
        // values from overflowing int.
        handler.postDelayed(dismissRunnable, timeoutSeconds * 1000L);
    }
}
