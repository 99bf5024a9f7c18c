/*
 * Robolectric tests of OreoCommunitySdk after OreoSdk.init has run on a fresh activity. They cover
 * the community and hotspot dialogs, the GameElvesActivity page and how events reach that page.
 * Dialogs are checked through the latest AlertDialog and the shadow WebView's last loaded url and
 * evaluated script.
 */
package com.velvotro.sjb.oreo.android.sdk.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.velvotro.sjb.oreo.android.sdk.community.business.GameElvesActivity;
import com.velvotro.sjb.oreo.android.sdk.community.business.HelperService;
import com.velvotro.sjb.oreo.android.sdk.community.business.InteractionWebViewDialog;
import com.velvotro.sjb.oreo.android.sdk.packaging.OreoInitializeParams;
import com.velvotro.sjb.oreo.android.sdk.packaging.OreoSdk;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** OreoCommunitySdk used as a library once its caller has run OreoSdk.init. */
@RunWith(RobolectricTestRunner.class)
public class OreoCommunitySdkTest {

    private Activity caller;

    @Before
    public void setUp() {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        // HelperService.activity is static and may still hold a page from an earlier test, so it
        // is cleared before each one.
        HelperService.activity = null;
        List<Integer> codes = new ArrayList<>();
        // init reports through the callback synchronously, so the list already holds 0 by the time
        // of the assert.
        OreoSdk.init(new OreoInitializeParams.Builder().content(caller).build(), result -> codes.add(result.code()));
        assertEquals(List.of(0), codes);
    }

    /**
     * Fails unless the most recent AlertDialog is showing, and returns the WebView set as its
     * view.
     */
    private static WebView dialogWebView() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return (WebView) shadowOf(dialog).getView();
    }

    /**
     * Robolectric only records the intent that showGameElvesActivity starts from the caller, so
     * the activity is built from that intent by hand.
     */
    private ActivityController<GameElvesActivity> openGameElves(String url) {
        OreoCommunitySdk.instance().showGameElvesActivity(url);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(GameElvesActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GameElvesActivity.class, intent).setup();
    }

    @Test
    public void showCommunityShowsTheDialog() {
        OreoCommunitySdk.instance().showCommunity("r1", "s1", 10, "hero", "");
        assertTrue(shadowOf(dialogWebView()).getLastLoadedUrl().contains("#/community"));
    }

    @Test
    public void hotspotPageAnswersTheCallback() throws Exception {
        List<String> got = new ArrayList<>();
        // htmlInteraction opens the hotspot page in a dialog. A jsCallAndroidArgs call from the
        // page's android interface then reaches the callback as code 0 with the type and value.
        OreoCommunitySdk.instance().htmlInteraction((result, entity) ->
                got.add(result.code() + " " + entity.getType() + " " + entity.getValue()));
        WebView webView = dialogWebView();
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("#/hotspot"));

        InteractionWebViewDialog page = (InteractionWebViewDialog) shadowOf(webView).getJavascriptInterface("android");
        page.jsCallAndroidArgs("goto", "shop");
        assertEquals(List.of("0 goto shop"), got);
    }

    @Test
    public void gameElvesActivityLoadsTheUrlAndHandsPageEventsOn() throws Exception {
        List<String> got = new ArrayList<>();
        OreoCommunitySdk.instance().registerListener((event, data) -> got.add(event + " " + data));
        GameElvesActivity activity = openGameElves("https://h5.example/elves").get();
        WebView webView = activity.findViewById(R.id.js_interaction_webview);
        assertEquals("https://h5.example/elves", shadowOf(webView).getLastLoadedUrl());

        // A page event goes to the registered listener with its name and raw data. It then
        // finishes the activity and clears HelperService.activity.
        activity.dispatchH5Event("close", "{\"ok\":true}");
        assertEquals(List.of("close {\"ok\":true}"), got);
        assertTrue(activity.isFinishing());
        assertNull(HelperService.activity);
    }

    @Test
    public void publishEventReachesTheOpenPageOrRetriesOnceAfterFourSeconds() throws Exception {
        // The event is published before any page exists. After three seconds nothing has been
        // evaluated; the script arrives at four.
        OreoCommunitySdk.instance().publishEvent("refresh", new JSONObject("{\"n\":1}"));
        ActivityController<GameElvesActivity> controller = openGameElves("https://h5.example/elves");
        WebView webView = controller.get().findViewById(R.id.js_interaction_webview);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The JSON travels as a quoted string with its inner quotes escaped, passed to
        // window.dispatchAppEvent after the event name.
        String sent = "javascript:window.dispatchAppEvent(\"refresh\", \"{\\\"n\\\":1}\")";
        assertEquals(sent, shadowOf(webView).getLastEvaluatedJavascript());

        // With the page open, a later event is evaluated at once, without the delay.
        OreoCommunitySdk.instance().publishEvent("again", new JSONObject());
        assertEquals("javascript:window.dispatchAppEvent(\"again\", \"{}\")", shadowOf(webView).getLastEvaluatedJavascript());

        // left with back: a later event goes to no destroyed page
        controller.pause().stop().destroy();
        // After destroy, the event is not delivered even four seconds later, so the last script is
        // still the one for again.
        OreoCommunitySdk.instance().publishEvent("late", new JSONObject());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("javascript:window.dispatchAppEvent(\"again\", \"{}\")", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
