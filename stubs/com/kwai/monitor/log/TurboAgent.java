/*
 * Stand-in for the Kuaishou ad monitor SDK. The ad service is not rebuilt: init keeps the config
 * and each event is logged with its value under the tag "TurboAgent".
 */
package com.kwai.monitor.log;

import android.app.Activity;
import android.util.Log;

public class TurboAgent {

    private static final String TAG = "TurboAgent";

    private static TurboConfig config;

    public static void init(TurboConfig turboConfig) {
        config = turboConfig;
        Log.d(TAG, "init appId:" + config.appId + " appName:" + config.appName);
    }

    public static void onRegister() {
        Log.d(TAG, "onRegister");
    }

    public static void onPay(int money) {
        Log.d(TAG, "onPay:" + money);
    }

    public static void onGameCreateRole(String roleName) {
        Log.d(TAG, "onGameCreateRole:" + roleName);
    }

    public static void onGameUpgradeRole(int level) {
        Log.d(TAG, "onGameUpgradeRole:" + level);
    }

    public static void onAppActive() {
        Log.d(TAG, "onAppActive");
    }

    public static void onPageResume(Activity activity) {
        Log.d(TAG, "onPageResume:" + activity.getClass().getSimpleName());
    }

    public static void onPagePause(Activity activity) {
        Log.d(TAG, "onPagePause:" + activity.getClass().getSimpleName());
    }
}
