/*
 * A singleton that owns the list of SDKClass plug-ins. init stores the activity, saved state and
 * frame layout, then loads usdkBridge. loadOtherClass later adds oreoBridge using the same stored
 * values. Each lifecycle method walks the list in load order, so a plug-in loaded later only
 * receives the callbacks that come after it was loaded.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.SDKS.oreoBridge;
import org.cocos2dx.javascript.SDKS.usdkBridge;
import org.cocos2dx.javascript.service.SDKClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the SDKClass plug-ins and forwards every activity lifecycle call to those loaded so far.
 */
public class SDKWrapper {
    private static final SDKWrapper mInstance = new SDKWrapper();

    /**
     * The list keeps load order. Only init clears it, so calling loadOtherClass twice adds a
     * second oreoBridge.
     */
    private final List<SDKClass> sdkClasses = new ArrayList<>();
    private AppActivity mActivity;
    private Bundle mBundle;
    private FrameLayout mFrameLayout;

    public static SDKWrapper getInstance() {
        return mInstance;
    }

    /**
     * Loads the login, pay and statistics plug-in.
     */
    public void init(AppActivity activity, Bundle savedInstanceState, FrameLayout frameLayout) {
        mActivity = activity;
        mBundle = savedInstanceState;
        mFrameLayout = frameLayout;
        // Clearing drops the plug-ins of an earlier activity when onCreate runs again for a new
        // activity.
        sdkClasses.clear();
        load(new usdkBridge());
    }

    /**
     * Loads the other business (not login, pay or statistics); called once the account SDK is
     * initialised.
     */
    public void loadOtherClass() {
        load(new oreoBridge());
    }

    private void load(SDKClass sdkClass) {
        // The plug-in is added before its init runs, so a plug-in loaded from inside another's
        // init lands after it in the list. load uses the fields stored by init, so init must come
        // first.
        sdkClasses.add(sdkClass);
        sdkClass.init(mActivity, mBundle, mFrameLayout);
    }

    public void onStart() {
        for (SDKClass sdkClass : sdkClasses) sdkClass.onStart();
    }

    public void onRestart() {
        for (SDKClass sdkClass : sdkClasses) sdkClass.onRestart();
    }

    public void onResume() {
        for (SDKClass sdkClass : sdkClasses) sdkClass.onResume();
    }

    public void onPause() {
        for (SDKClass sdkClass : sdkClasses) sdkClass.onPause();
    }

    public void onStop() {
        for (SDKClass sdkClass : sdkClasses) sdkClass.onStop();
    }

    public void onDestroy() {
        for (SDKClass sdkClass : sdkClasses) sdkClass.onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SDKClass sdkClass : sdkClasses) sdkClass.onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        for (SDKClass sdkClass : sdkClasses) sdkClass.onNewIntent(intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (SDKClass sdkClass : sdkClasses) sdkClass.onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (SDKClass sdkClass : sdkClasses) sdkClass.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
