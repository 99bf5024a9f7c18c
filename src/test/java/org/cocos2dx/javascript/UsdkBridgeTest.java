/*
 * Robolectric tests that start AppActivity through AppActivityTest.start() and then call
 * usdkBridge's static methods the way the game's scripts would. Each test checks two outputs: the
 * native callbacks, recorded in order in the static list NativeStandIn.calls, and the lines
 * GameUSDK logs under the tag "GameUSDK", read back with logOf. Before checking, each test runs
 * the main looper's queued tasks with idle(), so any work the bridge posted there has run. The
 * list is shared by every test, so setUp clears it. GameUSDK is a singleton whose signed-in user
 * and billing switch carry over between tests, so tests that depend on them set them first or
 * reset them in a finally.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.logOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.game.usdk.GameUSDK;

import org.cocos2dx.javascript.SDKS.usdkBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The game's scripts calling usdkBridge after AppActivity has started. */
@RunWith(RobolectricTestRunner.class)
public class UsdkBridgeTest {

    /**
     * Kept so the tests can read the intents this activity started, through its Robolectric
     * shadow.
     */
    private AppActivity activity;

    @Before
    public void setUp() {
        activity = AppActivityTest.start().get();
        // Without this, calls made while the activity started would be the first entries, because
        // the static list outlives each test.
        NativeStandIn.calls.clear();
    }

    private static void idle() {
        // Runs every task on the main looper that is due now; nothing the bridge queued there
        // happens until this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares the whole list in order, so an extra, missing or reordered call fails. It then
     * clears the list so the next check sees only later calls. Each entry reads as the native
     * method's name followed by its arguments in brackets.
     */
    private void assertCalls(String... calls) {
        assertEquals(Arrays.asList(calls), NativeStandIn.calls);
        NativeStandIn.calls.clear();
    }

    @Test
    public void loginLogoutAndSwitchAccount() {
        usdkBridge.login();
        idle();
        assertCalls("nativeLoginSuccess[]");
        String token = usdkBridge.getToken();
        assertFalse(token.isEmpty());

        usdkBridge.logout();
        idle();
        assertCalls("nativeLogoutSuccess[]");
        // Logout leaves an empty token, not null.
        assertEquals("", usdkBridge.getToken());

        // GameUSDK has no user after the first logout, so this one fails and its message arrives
        // as the argument.
        usdkBridge.logout();
        idle();
        assertCalls("nativeLogoutFail[nobody is logged in]");

        usdkBridge.login();
        idle();
        // Each login signs in a new user with a new random token, so it differs from the first
        // one.
        assertFalse(token.equals(usdkBridge.getToken()));
        // The login's nativeLoginSuccess is still in the list, because nothing has cleared it yet.
        NativeStandIn.calls.clear();
        // Signs the user out and calls the listener given to setSwitchAccountListener, which must
        // already be set during start; the bridge reports it as a logout.
        GameUSDK.getInstance().switchAccount();
        idle();
        assertCalls("nativeLogoutSuccess[]");
        assertEquals("", usdkBridge.getToken());
    }

    @Test
    public void payIsUnpaidUntilBillingPays() {
        // Order fields go into a map sorted by key, so the log lists them alphabetically.
        // childGameId=1001 is not among the arguments; it is the child game id read at init.
        usdkBridge.pay("order-1", "10001", "gold", 6.0f, 10, 60, 3, "s3", "r9", "hero", "1482999932458", "sig", "ext");
        idle();
        assertCalls("nativeSDKPayCallBack[order not paid]");
        // Cutting at the first "pay " drops whatever logOf returned before this line.
        assertEquals("pay {childGameId=1001, cpOrderId=order-1, ext=ext, gameCoin=60, orderTime=1482999932458, productId=10001, "
                + "productName=gold, radio=10, realPayMoney=6.0, roleId=r9, roleName=hero, serverId=3, serverName=s3, sign=sig}\n",
                logOf("GameUSDK").substring(logOf("GameUSDK").indexOf("pay ")));

        // The switch lives on the singleton, so the finally turns it off again; if it stayed on,
        // later pays in other tests would succeed.
        GameUSDK.getInstance().setBillingPaysForTest(true);
        try {
            usdkBridge.pay("order-2", "10001", "gold", 6.0f, 10, 60, 3, "s3", "r9", "hero", "1482999932459", "sig", "ext");
            idle();
            assertCalls("nativeSDKPayCallBack[success]");
        } finally {
            GameUSDK.getInstance().setBillingPaysForTest(false);
        }
    }

    @Test
    public void commitsReportTheirDataTypes() {
        // The first argument, 2, becomes dataType; the currency and power reports set their own
        // data types, 1006 and 1007.
        usdkBridge.commitRoleData(2, "3", "s3", "r9", "hero", "party", "1", 100, "warrior", 20, "0", 500, "c", "u", "10", "5");
        usdkBridge.commitCurrencyData("3", "s3", "r9", "hero", "party", "1", 100, "warrior", 20, "0", 500, "c", "u", "t", "p1", "gem", "6", "94");
        usdkBridge.commitPowerData("3", "s3", "r9", "hero", "party", "1", 100, "warrior", 20, "0", 500, "c", "u", "7", "t2");
        idle();

        // Splitting on "reportData " gives the text before the first report plus one piece per
        // report, so a length of 4 means exactly three reports, in call order.
        String[] reports = logOf("GameUSDK").split("reportData ");
        assertEquals(4, reports.length);
        // The comma after each value keeps a longer number, such as dataType=20, from matching.
        assertTrue(reports[1].contains("consumeCoin=5, dataType=2,"));
        assertTrue(reports[2].contains("dataType=1006,") && reports[2].contains("remainCoin=94,"));
        assertTrue(reports[3].contains("dataType=1007,") && reports[3].contains("ranking=7,"));
    }

    @Test
    public void featuresAnswerOneOrZero() {
        // GameUSDK supports only FEATURE_BIND_PHONE, which is 7. The bridge passes the feature
        // back with 1 for supported or done and 0 otherwise.
        usdkBridge.isFeatureSupported(7);
        usdkBridge.isFeatureSupported(3);
        usdkBridge.performFeature(7);
        usdkBridge.performFeature(3);
        usdkBridge.bindPhone();
        idle();
        assertCalls("nativeIsFeatureSupported[7, 1]", "nativeIsFeatureSupported[3, 0]",
                "nativePerformFeature[7, 1]", "nativePerformFeature[3, 0]", "nativeBindPhoneCallBack[1]");
    }

    @Test
    public void webViewAndChannelParameters() {
        // There is no idle here because the view intent is started during the call itself.
        usdkBridge.startWebView("https://h5.example/news", "news");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://h5.example/news", view.getDataString());

        // The ids go after "?" when the url has no query and after "&" when it has one; gid
        // matches the childGameId 1001 seen in the pay log.
        assertEquals("https://h5.example/news?pid=1&gid=1001", usdkBridge.appendParam2WebUrl("https://h5.example/news"));
        assertEquals("https://h5.example/news?a=b&pid=1&gid=1001", usdkBridge.appendParam2WebUrl("https://h5.example/news?a=b"));
    }

    @Test
    public void antiAddictionNeedsASignedInUser() {
        // Logging out first makes sure nobody is signed in, whatever earlier tests left on the
        // singleton. Nothing clears the list in between, so entries 0 and 2 are the logout and
        // login, and entries 1 and 3 are the two query answers.
        usdkBridge.logout();
        usdkBridge.queryAntiAddiction();
        usdkBridge.login();
        usdkBridge.queryAntiAddiction();
        idle();
        assertEquals("nativeQueryAntiAddictionFail[]", NativeStandIn.calls.get(1));
        assertEquals("nativeQueryAntiAddictionSuc[" + GameUSDK.AUTH_NOT_VERIFIED + "]", NativeStandIn.calls.get(3));
    }

    @Test
    public void agreementDialogAndPushToken() {
        usdkBridge.showAgreementDialog();
        usdkBridge.pushGetToken();
        idle();
        assertEquals(2, NativeStandIn.calls.size());
        assertEquals("nativeShowAgreementDialogSuc[]", NativeStandIn.calls.get(0));
        // The token is 36 characters of lowercase hex digits and hyphens, the shape of a random
        // UUID string.
        assertTrue(NativeStandIn.calls.get(1).matches("nativePushGetTokenSuc\\[[0-9a-f-]{36}]"));
    }

    @Test
    public void reportEventFlattensJsonAndDropsBadJson() {
        // The JSON object becomes a string map: the number 3 becomes "3", and the nested object is
        // kept as its own JSON text.
        usdkBridge.reportEvent(1, 2, "enter", "{\"lv\":3,\"o\":{\"a\":1}}");
        usdkBridge.reportEvent(1, 3, "broken", "not json");
        idle();
        String log = logOf("GameUSDK");
        assertTrue(log.contains("reportEvent 1/2 enter {"));
        assertTrue(log.contains("lv=3") && log.contains("o={\"a\":1}"));
        // Text that is not JSON is dropped before it reaches GameUSDK, so not even the event name
        // is logged.
        assertFalse(log.contains("broken"));
    }

    @Test
    public void shareByTypeThroughTheChooser() {
        // Types 1, 2 and 3 share text, an image and a link. Type 4 gives no native callback and
        // starts nothing, as the three calls and the final null show.
        usdkBridge.share("1", "desc", "title", "hello", "https://h5.example/s", "https://h5.example/i.png");
        usdkBridge.share("2", "desc", "title", "hello", "https://h5.example/s", "https://h5.example/i.png");
        usdkBridge.share("3", "desc", "title", "hello", "https://h5.example/s", "https://h5.example/i.png");
        usdkBridge.share("4", "desc", "title", "hello", "https://h5.example/s", "https://h5.example/i.png");
        idle();
        assertCalls("nativeSDKShare[1, ]", "nativeSDKShare[1, ]", "nativeSDKShare[1, ]");
        // the latest started activity comes first
        for (String text : new String[]{"title https://h5.example/s", "https://h5.example/i.png", "hello"}) {
            // Type 3's link sends the title, a space and the share url; type 2 sends the image
            // url; type 1 sends the content "hello". The desc appears in none of them.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sceneAndIds() {
        usdkBridge.reportScene("{\"scene\":\"lobby\"}");
        idle();
        assertTrue(logOf("GameUSDK").contains("reportScene {\"scene\":\"lobby\"}"));
        // The client id is made once and then cached, so two calls return the same value.
        assertNotNull(usdkBridge.getClientID());
        assertEquals(usdkBridge.getClientID(), usdkBridge.getClientID());
        assertEquals("", usdkBridge.getGIUID());
    }
}
