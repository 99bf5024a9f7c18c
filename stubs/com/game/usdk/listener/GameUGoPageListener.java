/*
 * Stand-in for a listener of the account, pay and report SDK (not rebuilt; see GameUSDK).
 */
package com.game.usdk.listener;

public interface GameUGoPageListener {

    void performSuccess(int featureType);

    void performFail(int featureType, String msg);
}
