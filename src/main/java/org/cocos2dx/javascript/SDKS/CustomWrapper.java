/*
 * A singleton that reads the Oreo feature switches and sign-in settings from the application's
 * manifest meta-data. It fetches the bundle again through the PackageManager on every call, so
 * there is no cache to refresh. A missing key reads as false or as null rather than throwing.
 */
package org.cocos2dx.javascript.SDKS;

import android.content.pm.PackageManager;
import android.os.Bundle;

import org.cocos2dx.javascript.service.SDKClass;

/**
 * The app's settings, read from the manifest's meta-data.
 */
public class CustomWrapper {
    private static final CustomWrapper mInstance = new CustomWrapper();

    public static CustomWrapper getInstance() {
        return mInstance;
    }

    public boolean isOreoWechatEnable() {
        return getMetaData().getBoolean("OREO_WECHAT_ENABLE");
    }

    public String getOreoWechatAgentId() {
        return getMetaString("OREO_WECHAT_AGENT_ID");
    }

    public String getOreoWechatSchema() {
        return getMetaString("OREO_WECHAT_SCHEMA");
    }

    public boolean isOreoCommunityEnable() {
        return getMetaData().getBoolean("OREO_COMMUNITY_ENABLE");
    }

    // aapt stores a number as an Integer, so the value is read as an Object
    private String getMetaString(String key) {
        // String.valueOf turns a stored Integer such as 1000000 into "1000000". A missing key
        // returns null, not the text "null".
        Object value = getMetaData().get(key);
        return value == null ? null : String.valueOf(value);
    }

    private Bundle getMetaData() {
        try {
            // The context comes from SDKClass, so SDKClass.init must have run first. An unknown
            // package or absent meta-data both give Bundle.EMPTY.
            Bundle metaData = SDKClass.getContext().getPackageManager()
                    .getApplicationInfo(SDKClass.getContext().getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? Bundle.EMPTY : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }
}
