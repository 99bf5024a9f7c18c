/*
 * Stand-in for the account SDK's log switch (not rebuilt; see GameUSDK).
 */
package com.game.usdk.xutils.tools.log;

public class LoggerU {

    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
