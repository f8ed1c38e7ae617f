/*
 * Runs as the dialog's timeout task: it detaches the container only while it is attached to a
 * window, then stops any page still loading.
 */
package com.adsdk.lib.core.web;

final class DismissTask implements Runnable {
    final WebDialog dialog;

    DismissTask(WebDialog webDialog) {
        dialog = webDialog;
    }

    @Override
    public void run() {
        if ((dialog.container != null)
                && (dialog.container.getParent() != null)) {
            dialog.windowManager.removeView(dialog.container);
        }
        if (dialog.webView != null)
            dialog.webView.stopLoading();
    }
}
