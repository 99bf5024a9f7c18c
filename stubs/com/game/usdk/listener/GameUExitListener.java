/*
 * Stand-in for a listener of the account, pay and report SDK (not rebuilt; see GameUSDK).
 */
package com.game.usdk.listener;

public interface GameUExitListener {

    void exitSuccess();
}
