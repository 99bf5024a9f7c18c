/*
 * Robolectric tests of oreoBridge's static calls after a full AppActivity start, with its settings
 * read from the test manifest meta-data. The community page is a WebView added to the FrameLayout
 * that SDKClass holds. Tests therefore count that layout's children, read the shadow WebView's url
 * and scripts, and read calls to the game from NativeStandIn.calls.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.logOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.velvotro.sjb.oreo.android.sdk.community.OreoCommunitySdk;

import org.cocos2dx.javascript.SDKS.GameElves.GameElvesHelper;
import org.cocos2dx.javascript.SDKS.oreoBridge;
import org.cocos2dx.javascript.service.SDKClass;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** oreoBridge, started by usdkBridge's init through SDKWrapper.loadOtherClass. */
@RunWith(RobolectricTestRunner.class)
public class OreoBridgeTest {

    /**
     * Clears the calls made during startup, so the assertions see only the test's own calls.
     */
    private static AppActivity start() {
        AppActivity activity = AppActivityTest.start().get();
        NativeStandIn.calls.clear();
        return activity;
    }

    /**
     * The live meta-data bundle of the test package; edits made before start change what
     * CustomWrapper reads.
     */
    private static Bundle metaData() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData;
    }

    private static FrameLayout root() {
        return SDKClass.getFrameLayout();
    }

    /**
     * Advances the main looper's clock, running every task posted with a delay of up to that many
     * seconds.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void initWithBothSettingsOn() {
        // With both switches on, init logs the agent id and schema, then code 0 and listener
        // registration, and OreoCommunitySdk holds the started activity.
        AppActivity activity = start();
        String log = logOf("oreoBridge");
        assertTrue(log.contains("init wechat: agentId:1000000 schema:wwauthplaceholder"));
        assertTrue(log.contains("init code:0"));
        assertTrue(log.contains("community registerListener"));
        assertSame(activity, OreoCommunitySdk.context);
    }

    @Test
    public void everyCallReturnsWhenItsSettingIsOff() {
        // Turning both features off before start skips WeChat init and listener registration. Each
        // of the five calls below then only logs its disabled line.
        metaData().putBoolean("OREO_WECHAT_ENABLE", false);
        metaData().putBoolean("OREO_COMMUNITY_ENABLE", false);
        start();
        assertFalse(logOf("oreoBridge").contains("init wechat"));
        assertFalse(logOf("oreoBridge").contains("community registerListener"));

        oreoBridge.showCommunity("https://h5.example/community");
        oreoBridge.pushCommunityEvent("https://h5.example/community", "open", "{}");
        oreoBridge.closeCommunity();
        oreoBridge.wechatAuth();
        oreoBridge.wechatScanAuth();
        idleFor(2);
        assertEquals(0, root().getChildCount());
        assertTrue(NativeStandIn.calls.isEmpty());
        // Splitting gives one more piece than there are matches, hence the minus one; five calls
        // give 5.
        assertEquals(5, logOf("oreoBridge").split("is disabled!").length - 1);
    }

    @Test
    public void showCommunityOpensOneViewThatCloseAndBackRemove() {
        start();
        oreoBridge.showCommunity("https://h5.example/community");
        // A second show while a page is open adds no view and keeps the first url.
        oreoBridge.showCommunity("https://h5.example/other");
        assertEquals(1, root().getChildCount());
        WebView webView = (WebView) root().getChildAt(0);
        assertEquals("https://h5.example/community", shadowOf(webView).getLastLoadedUrl());

        oreoBridge.closeCommunity();
        assertEquals(0, root().getChildCount());

        oreoBridge.showCommunity("https://h5.example/community");
        // Robolectric's WebView handles no keys, so the back key goes straight to the view's key listener
        View view = root().getChildAt(0);
        // The listener is read through reflection from View's private mListenerInfo and then
        // called with a back key-down.
        View.OnKeyListener keyListener = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), "mOnKeyListener");
        keyListener.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, root().getChildCount());
    }

    @Test
    public void pushCommunityEventSendsTheEventToThePage() {
        start();
        // The name and data are escaped as JavaScript strings, e.g. level"up becomes level\"up.
        // The script runs one second after the page opens.
        oreoBridge.pushCommunityEvent("https://h5.example/community", "level\"up", "{\"lv\":3}");
        WebView webView = (WebView) root().getChildAt(0);
        idleFor(1);
        assertEquals("javascript:window.dispatchAppEvent(\"level\\\"up\", \"{\\\"lv\\\":3}\")",
                shadowOf(webView).getLastEvaluatedJavascript());
        oreoBridge.closeCommunity();

        // Data that is not valid JSON still opens the page, but no script is evaluated.
        oreoBridge.pushCommunityEvent("https://h5.example/community", "open", "not json");
        webView = (WebView) root().getChildAt(0);
        idleFor(1);
        assertEquals("https://h5.example/community", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        oreoBridge.closeCommunity();

        // closed before the one-second delay ends: the event is dropped
        oreoBridge.pushCommunityEvent("https://h5.example/community", "open", "{}");
        oreoBridge.closeCommunity();
        idleFor(1);
        assertEquals(0, root().getChildCount());
    }

    @Test
    public void eventPublishedWithNoViewIsReplayedOnOpen() throws Exception {
        AppActivity activity = start();
        // A GameElvesHelper used directly. An event published before any view exists is kept and
        // dispatched one second after openWebView loads the page.
        GameElvesHelper helper = new GameElvesHelper();
        helper.init(activity, root());
        helper.publishEvent("open", new JSONObject("{\"tab\":1}"));
        helper.openWebView("https://h5.example/community");
        idleFor(1);
        assertEquals("javascript:window.dispatchAppEvent(\"open\", \"{\\\"tab\\\":1}\")",
                shadowOf((WebView) root().getChildAt(0)).getLastEvaluatedJavascript());
        helper.closeWebView();
    }

    @Test
    public void pageEventReachesTheGame() throws Exception {
        start();
        oreoBridge.showCommunity("https://h5.example/community");
        // The page's bridge is exposed to JavaScript as appInterface, and its dispatchH5Event is
        // called by reflection, as the page would call it.
        Object appInterface = shadowOf((WebView) root().getChildAt(0)).getJavascriptInterface("appInterface");
        appInterface.getClass().getMethod("dispatchH5Event", String.class, String.class)
                .invoke(appInterface, "share", "{\"id\":7}");
        // Idling with no time advance runs the tasks already queued on the main looper before the
        // calls are checked.
        idleFor(0);
        assertEquals("nativeCommunityListen[share, {\"id\":7}]", NativeStandIn.calls.get(0));
        oreoBridge.closeCommunity();
    }

    @Test
    public void wechatSignInReachesTheGame() {
        start();
        oreoBridge.wechatAuth();
        oreoBridge.wechatScanAuth();
        idleFor(0);
        assertEquals(2, NativeStandIn.calls.size());
        for (String call : NativeStandIn.calls) {
            // Each sign-in reports a 36-character id of hex digits and hyphens with code 0, and
            // the two ids differ.
            assertTrue(call, call.matches("nativeWechatAuthOK\\[[0-9a-f-]{36}, 0]"));
        }
        assertFalse(NativeStandIn.calls.get(0).equals(NativeStandIn.calls.get(1)));
    }
}
