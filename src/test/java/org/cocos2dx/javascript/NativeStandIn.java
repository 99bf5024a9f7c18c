/*
 * Robolectric shadow classes that replace the static native methods of usdkBridge and oreoBridge,
 * so tests can see the calls the Java side makes to the game's scripts. Every replacement goes
 * through record. Tests read the static calls list and must clear it themselves.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.javascript.SDKS.oreoBridge;
import org.cocos2dx.javascript.SDKS.usdkBridge;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The engine's side of the bridges' native methods (the game's scripts): each call is logged
 * under the tag "native" and recorded as name[arguments].
 */
public class NativeStandIn {

    /**
     * This class never clears the list. AppActivityTest clears it before each test, and
     * OreoBridgeTest clears it after start.
     */
    public static final List<String> calls = new ArrayList<>();

    /**
     * A call with no arguments gives empty brackets, e.g. nativeLoginSuccess[]. Ints appear as
     * digits, e.g. nativeSDKShare[0, ok].
     */
    static void record(String name, Object... args) {
        String call = name + Arrays.toString(args);
        Log.d("native", call);
        calls.add(call);
    }

    @Implements(usdkBridge.class)
    public static class Usdk {
        @Implementation protected static void nativeSDKInitSuccess() { record("nativeSDKInitSuccess"); }
        @Implementation protected static void nativeLoginSuccess() { record("nativeLoginSuccess"); }
        @Implementation protected static void nativeLoginFail(String msg) { record("nativeLoginFail", msg); }
        @Implementation protected static void nativeLogoutSuccess() { record("nativeLogoutSuccess"); }
        @Implementation protected static void nativeLogoutFail(String msg) { record("nativeLogoutFail", msg); }
        @Implementation protected static void nativeSDKPayCallBack(String msg) { record("nativeSDKPayCallBack", msg); }
        @Implementation protected static void nativeQueryAntiAddictionSuc(int authCode) { record("nativeQueryAntiAddictionSuc", authCode); }
        @Implementation protected static void nativeQueryAntiAddictionFail() { record("nativeQueryAntiAddictionFail"); }
        @Implementation protected static void nativeIsFeatureSupported(int featureType, int supported) { record("nativeIsFeatureSupported", featureType, supported); }
        @Implementation protected static void nativeShowAgreementDialogSuc() { record("nativeShowAgreementDialogSuc"); }
        @Implementation protected static void nativePushGetTokenSuc(String cid) { record("nativePushGetTokenSuc", cid); }
        @Implementation protected static void nativePerformFeature(int featureType, int result) { record("nativePerformFeature", featureType, result); }
        @Implementation protected static void nativeSDKShare(int errCode, String errMsg) { record("nativeSDKShare", errCode, errMsg); }
        @Implementation protected static void nativeBindPhoneCallBack(int result) { record("nativeBindPhoneCallBack", result); }
    }

    /**
     * oreoBridge's two callbacks: community page events with their raw data, and the WeChat
     * sign-in result with a user id and a code.
     */
    @Implements(oreoBridge.class)
    public static class Oreo {
        @Implementation protected static void nativeCommunityListen(String event, String params) { record("nativeCommunityListen", event, params); }
        @Implementation protected static void nativeWechatAuthOK(String uid, int code) { record("nativeWechatAuthOK", uid, code); }
    }
}
