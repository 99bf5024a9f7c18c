/*
 * Robolectric tests of the start path. Building AppActivity runs SDKWrapper.init, which loads
 * usdkBridge and, once the SDK is initialised, oreoBridge. NativeStandIn records the calls made to
 * the game, and forwarding is checked in the GameUSDK log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.javascript.SDKS.usdkBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** The start through AppActivity and SDKWrapper, and the lifecycle forwarding. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Before
    public void setUp() {
        // NativeStandIn.calls is static and shared by all tests, so it is emptied before each one.
        NativeStandIn.calls.clear();
    }

    static ActivityController<AppActivity> start() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Idling the main looper runs any tasks posted during startup before the test checks any
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Joins every message under the tag, each ending in a newline, so a contains check can require
     * a whole line's end.
     */
    static String logOf(String tag) {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) log.append(item.msg).append('\n');
        return log.toString();
    }

    /**
     * With the test meta-data, the init state is 0, the platform id is 1 and the child game id is
     * 1001. The game is told of success once, and oreoBridge logs init code 0.
     */
    @Test
    public void startInitialisesTheSdkAndLoadsOreoBridge() {
        start();

        assertEquals(0, usdkBridge.getSDKInitState());
        assertEquals("1", usdkBridge.getPID());
        assertEquals("1001", usdkBridge.getGID());
        assertEquals(Arrays.asList("nativeSDKInitSuccess[]"), NativeStandIn.calls);
        assertTrue(logOf("oreoBridge").contains("init code:0"));
    }

    @Test
    public void startWithoutTheChildGameIdKeepsStateOne() throws Exception {
        // Removing GAMEU_CHILD_GAME_ID before start leaves the init state at 1. Nothing is sent to
        // the game, and oreoBridge never loads.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.remove("GAMEU_CHILD_GAME_ID");

        start();

        assertEquals(1, usdkBridge.getSDKInitState());
        assertTrue(NativeStandIn.calls.isEmpty());
        assertTrue(logOf("oreoBridge").isEmpty());
    }

    @Test
    public void lifecycleReachesTheSdk() {
        ActivityController<AppActivity> controller = start();
        controller.pause().stop().restart().start().resume();
        controller.get().onActivityResult(5, 0, null);
        controller.newIntent(new Intent());
        controller.get().onRequestPermissionsResult(9, new String[0], new int[0]);
        controller.configurationChange();
        controller.pause().stop().destroy();

        String log = logOf("GameUSDK");
        for (String call : new String[]{"onStart", "onRestart", "onResume", "onPause", "onStop", "onActivityResult 5",
                "onNewIntent", "onRequestPermissionsResult 9", "onConfigurationChanged", "onDestroy"}) {
            // Matching the call plus a newline makes sure each call name ends its log line, so a
            // longer message that merely begins with the name does not count.
            assertTrue(call, log.contains(call + "\n"));
        }
    }
}
