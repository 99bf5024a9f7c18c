/*
 * Stand-in for the account, pay and report SDK: a sign-in and billing service, which is not
 * rebuilt. It answers each call through the listener it is given, at once and without UI:
 * init reads the platform id and child game id from the manifest's meta-data; login signs in a
 * user with a token made for that sign-in; billing answers unpaid unless a test sets it to pay;
 * reports and lifecycle calls are logged under the tag "GameUSDK".
 */
package com.game.usdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.game.usdk.listener.GameUAgreementListener;
import com.game.usdk.listener.GameUExitListener;
import com.game.usdk.listener.GameUGoPageListener;
import com.game.usdk.listener.GameUInitListener;
import com.game.usdk.listener.GameULoginListener;
import com.game.usdk.listener.GameULogoutListener;
import com.game.usdk.listener.GameUPayListener;
import com.game.usdk.listener.GameURealNameListener;
import com.game.usdk.listener.GameUSwitchAccountListener;
import com.game.usdk.model.GameUGameData;
import com.game.usdk.model.GameUOrder;
import com.game.usdk.model.GameUser;
import com.game.usdk.plugin.share.GameUSharePlugin;

import java.util.HashMap;
import java.util.UUID;

public class GameUSDK {

    private static final String TAG = "GameUSDK";

    /** The one feature page this SDK has: bind phone. */
    public static final int FEATURE_BIND_PHONE = 7;

    /** queryAntiAddiction's code for a user who has not verified a real name. */
    public static final int AUTH_NOT_VERIFIED = 0;

    private static final GameUSDK instance = new GameUSDK();

    private final GameUSharePlugin sharePlugin = new GameUSharePlugin();

    private Activity activity;
    private String platformId;
    private String childGameId;
    private String clientId;
    private GameUser user;
    private GameUSwitchAccountListener switchAccountListener;
    private boolean billingPays = false;

    public static GameUSDK getInstance() {
        return instance;
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    public void init(Activity activity, GameUInitListener listener) {
        platformId = getMetaString(activity, "GAMEU_PLATFORM_ID");
        childGameId = getMetaString(activity, "GAMEU_CHILD_GAME_ID");
        if (platformId == null || childGameId == null) {
            listener.initFail(-1, "GAMEU_PLATFORM_ID or GAMEU_CHILD_GAME_ID missing from the manifest");
        } else {
            listener.initSuccess();
        }
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getChildGameId() {
        return childGameId;
    }

    public String getClientId() {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
        }
        return clientId;
    }

    public void setSwitchAccountListener(GameUSwitchAccountListener listener) {
        switchAccountListener = listener;
    }

    public void login(Activity activity, GameULoginListener listener) {
        user = new GameUser(UUID.randomUUID().toString());
        listener.loginSuccess(user);
    }

    public void logout(Activity activity, GameULogoutListener listener) {
        if (user == null) {
            listener.logoutFail(-1, "nobody is logged in");
            return;
        }
        user = null;
        listener.logoutSuccess();
    }

    /**
     * What the SDK's own switch-account UI does: the signed-in user leaves and the switch
     * listener hears it.
     */
    public void switchAccount() {
        user = null;
        switchAccountListener.logoutSuccess();
    }

    public void exit(Activity activity, GameUExitListener listener) {
        listener.exitSuccess();
    }

    /**
     * Billing is not rebuilt, so an order is never paid, unless a test has set it to pay.
     */
    public void pay(Activity activity, GameUOrder order, GameUPayListener listener) {
        Log.d(TAG, "pay " + order);
        if (billingPays) {
            listener.paySuccess();
        } else {
            listener.payFail(-1, "order not paid");
        }
    }

    /** For tests only. */
    public void setBillingPaysForTest(boolean pays) {
        billingPays = pays;
    }

    public void reportData(GameUGameData data) {
        Log.d(TAG, "reportData " + data);
    }

    public void reportEvent(int eventParentId, int eventId, String eventName, HashMap<String, String> extra) {
        Log.d(TAG, "reportEvent " + eventParentId + "/" + eventId + " " + eventName + " " + extra);
    }

    public void reportScene(String scene) {
        Log.d(TAG, "reportScene " + scene);
    }

    public boolean isFeatureSupported(int featureType) {
        return featureType == FEATURE_BIND_PHONE;
    }

    public void performFeature(int featureType, GameUGoPageListener listener) {
        if (isFeatureSupported(featureType)) {
            listener.performSuccess(featureType);
        } else {
            listener.performFail(featureType, "feature not supported");
        }
    }

    public void queryAntiAddiction(Activity activity, GameURealNameListener listener) {
        if (user == null) {
            listener.onError(-1, "nobody is logged in");
        } else {
            listener.onResult(AUTH_NOT_VERIFIED, "not verified");
        }
    }

    public void showAgreementDialog(Activity activity, GameUAgreementListener listener) {
        listener.onSuccess();
    }

    public void openWebView(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public GameUSharePlugin getSharePlugin() {
        return sharePlugin;
    }

    // aapt stores a number as an Integer, so the value is read as an Object
    private static String getMetaString(Activity activity, String key) {
        try {
            Bundle metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void onStart() { Log.d(TAG, "onStart"); }

    public void onRestart() { Log.d(TAG, "onRestart"); }

    public void onResume() { Log.d(TAG, "onResume"); }

    public void onPause() { Log.d(TAG, "onPause"); }

    public void onStop() { Log.d(TAG, "onStop"); }

    public void onDestroy() { Log.d(TAG, "onDestroy"); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { Log.d(TAG, "onActivityResult " + requestCode); }

    public void onNewIntent(Intent intent) { Log.d(TAG, "onNewIntent"); }

    public void onConfigurationChanged(Configuration newConfig) { Log.d(TAG, "onConfigurationChanged"); }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { Log.d(TAG, "onRequestPermissionsResult " + requestCode); }
}
