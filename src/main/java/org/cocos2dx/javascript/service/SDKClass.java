/*
 * Keeps the activity, saved state and root layout in static fields. Every plug-in's init therefore
 * overwrites the same three values, and any class can read them through the static getters. Each
 * getter returns null until the first init.
 */
package org.cocos2dx.javascript.service;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.AppActivity;

/**
 * Base of the SDK plug-ins that SDKWrapper loads. It keeps the activity, its saved state and the
 * root layout; the lifecycle methods do nothing here.
 */
public class SDKClass {
    private static AppActivity mActivity;
    private static Bundle mBundle;
    private static FrameLayout mFrameLayout;

    /**
     * A subclass that overrides init must call super.init, or these shared fields are never set.
     * CustomWrapper and javaBridge both read their context from here.
     */
    public void init(AppActivity context, Bundle savedInstanceState, FrameLayout frameLayout) {
        mActivity = context;
        mBundle = savedInstanceState;
        mFrameLayout = frameLayout;
    }

    public static AppActivity getContext() {
        return mActivity;
    }

    public static Bundle getBundle() {
        return mBundle;
    }

    public static FrameLayout getFrameLayout() {
        return mFrameLayout;
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
