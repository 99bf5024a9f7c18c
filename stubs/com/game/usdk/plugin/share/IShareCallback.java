/*
 * Stand-in for the account SDK's share callback (not rebuilt; see GameUSDK).
 */
package com.game.usdk.plugin.share;

public interface IShareCallback {

    void shareSuccess();

    void shareFail(int errCode, String errMsg);
}
