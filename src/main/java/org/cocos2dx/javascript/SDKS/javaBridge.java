/*
 * Checks FLAG_DEBUGGABLE in the application info of the context that SDKClass holds, so
 * SDKClass.init must have run before this is called.
 */
package org.cocos2dx.javascript.SDKS;

import android.content.pm.ApplicationInfo;

import org.cocos2dx.javascript.service.SDKClass;

public class javaBridge {

    /**
     * Whether the running app is debuggable.
     */
    public static boolean isApkDebug() {
        return (SDKClass.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
