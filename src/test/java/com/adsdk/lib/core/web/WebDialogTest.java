/*
 * Drives WebDialog under Robolectric through the WebViewClient it installs: each test opens PAGE
 * in a fresh dialog, then hands the client a link, a key or an error. It checks which activity was
 * started, what the view loaded, and whether the dialog's container still has a parent; a null
 * parent means the window is closed. Together the tests fix the routing: web links stay in the
 * view, market links go to the store or to any viewer, other schemes go to their handler, and
 * leaving, back, errors or the timeout close the window.
 */
package com.adsdk.lib.core.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;

import com.adsdk.lib.core.util.UrlChecker;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebDialogTest {
    /**
     * The URL loaded at setup; tests compare the last loaded URL with it to show that a link was
     * not loaded in the view.
     */
    private static final String PAGE = "https://ads.example.com/offer";

    private Activity activity;
    private WebDialog dialog;
    private WebViewClient client;

    /**
     * Runs before every test, so each test starts with a dialog already shown over a live
     * activity.
     */
    @Before
    public void showPage() {
        activity = Robolectric.setupActivity(Activity.class);
        dialog = new WebDialog(activity);
        dialog.show(PAGE);
        // Taken from the shadow so that tests can call the client's callbacks directly, without a
        // real web engine.
        client = shadowOf(dialog.webView).getWebViewClient();
    }

    @Test
    public void showsThePageInAWindowThatClosesAfterTheTimeout() {
        assertNotNull(dialog.container.getParent());
        assertEquals(PAGE, shadowOf(dialog.webView).getLastLoadedUrl());
        // Moves the main looper's clock to one second short of the timeout and then one second
        // more. With a timeout of 10, the window is still attached after 9 seconds and detached at
        // 10.
        ShadowLooper.idleMainLooper(dialog.timeoutSeconds - 1, TimeUnit.SECONDS);
        assertNotNull(dialog.container.getParent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(dialog.container.getParent());
    }

    /**
     * Registers the store component as an activity that handles VIEW on market: URIs in the
     * default category, so resolving a market link finds it. The component is returned for
     * comparison with the started intent.
     */
    private ComponentName installPlayStore() {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        pm.addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        pm.addIntentFilterForActivity(store, filter);
        return store;
    }

    @Test
    public void webLinksLoadInTheSameView() {
        // False means the WebView loads the link itself; the shadow records it as the last URL,
        // nothing is started and the window stays open.
        assertFalse(client.shouldOverrideUrlLoading(dialog.webView, "http://ads.example.com/next"));
        assertEquals("http://ads.example.com/next", shadowOf(dialog.webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(dialog.container.getParent());
    }

    @Test
    public void marketLinksGoToThePlayStoreWhenInstalled() {
        ComponentName store = installPlayStore();

        assertTrue(client.shouldOverrideUrlLoading(dialog.webView, "market://details?id=com.example.game"));
        // The started intent names the store component explicitly; the null on the second read
        // shows that exactly one activity was started.
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getComponent());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(dialog.container.getParent());
    }

    @Test
    public void marketLinksGoToAnyViewerWithoutThePlayStore() {
        // No store is registered here, yet a Play web URL still counts as a market link: it is
        // sent as a plain VIEW intent with no component, so any viewer may take it.
        String url = "https://play.google.com/store/apps/details?id=com.example.game";
        assertTrue(client.shouldOverrideUrlLoading(dialog.webView, url));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(url), started.getData());
        assertNull(started.getComponent());
        assertNull(dialog.container.getParent());
    }

    @Test
    public void otherLinksGoToTheAppThatHandlesThem() {
        assertTrue(client.shouldOverrideUrlLoading(dialog.webView, "tel:5551234"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("tel:5551234"), started.getData());
        // The last loaded URL is still PAGE, which shows that the view did not try to load the
        // tel: link.
        assertEquals(PAGE, shadowOf(dialog.webView).getLastLoadedUrl());
        assertNull(dialog.container.getParent());
    }

    @Test
    public void marketLinksFromANonActivityContextStartThePlayStoreOnce() {
        ComponentName store = installPlayStore();
        // A dialog built on the application context rather than an activity; its starts are
        // recorded on the application's shadow.
        WebDialog appDialog = new WebDialog(activity.getApplication());
        appDialog.show(PAGE);

        assertTrue(shadowOf(appDialog.webView).getWebViewClient()
                .shouldOverrideUrlLoading(appDialog.webView, "market://details?id=com.example.game"));
        assertEquals(store, shadowOf(activity.getApplication()).getNextStartedActivity().getComponent());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void otherLinksFromANonActivityContextOrWithNoHandlerDoNotCrash() {
        WebDialog appDialog = new WebDialog(activity.getApplication());
        appDialog.show(PAGE);
        WebViewClient appClient = shadowOf(appDialog.webView).getWebViewClient();
        assertTrue(appClient.shouldOverrideUrlLoading(appDialog.webView, "tel:5551234"));
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("tel:5551234"), started.getData());
        // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the intent must
        // carry it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Turns on Robolectric's check that makes starting an intent that no activity resolves
        // throw; the mailto link has no handler, yet the client must still return true with
        // nothing recorded as started.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(dialog.webView, "mailto:ads@example.com"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backKeyClosesTheWindow() {
        // WebView passes key events to its engine, which Robolectric lacks: press the listener set on it.
        View.OnKeyListener listener =
                ReflectionHelpers.getField(ReflectionHelpers.getField(dialog.webView, "mListenerInfo"), "mOnKeyListener");
        // Sends both the down and the up event of BACK; the listener must consume each one, and
        // after the pair the window is detached.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
            assertTrue(listener.onKey(dialog.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(action, KeyEvent.KEYCODE_BACK)));
        assertNull(dialog.container.getParent());
    }

    @Test
    public void loadErrorClosesTheWindow() {
        // A host-lookup failure on the page must close the window.
        client.onReceivedError(dialog.webView, WebViewClient.ERROR_HOST_LOOKUP, "not found", PAGE);
        assertNull(dialog.container.getParent());
    }

    @Test
    public void marketUrlsAreMarketLinksAndPlayStorePagesOnly() {
        assertTrue(UrlChecker.isMarketUrl("market://details?id=com.example.game"));
        assertTrue(UrlChecker.isMarketUrl("https://play.google.com/store/apps/details?id=com.example.game"));
        assertFalse(UrlChecker.isMarketUrl("https://play.google.com/music"));
        assertFalse(UrlChecker.isMarketUrl("https://ads.example.com/store/apps"));
        assertFalse(UrlChecker.isMarketUrl("tel:5551234"));
    }
}
