/*
 * Handles keys on the dialog's web view: the back key tears the dialog down and is consumed, while
 * every other key returns false so normal handling continues.
 */
package com.adsdk.lib.core.web;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener {
    final WebDialog dialog;

    BackKeyListener(WebDialog webDialog) {
        dialog = webDialog;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The parent check means removeView runs only after show() has added the container
                // and before it was removed, which also keeps windowManager from being read while
                // still null.
                if ((dialog.container != null)
                        && (dialog.container.getParent() != null))
                    dialog.windowManager.removeView(dialog.container);
                if (dialog.webView != null)
                    dialog.webView.stopLoading();
                handled = true;
                break;
        }
        return handled;
    }
}
