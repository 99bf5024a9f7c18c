/*
 * Stand-in for a listener of the account, pay and report SDK (not rebuilt; see GameUSDK).
 */
package com.game.usdk.listener;

import com.game.usdk.model.GameUser;

public interface GameULoginListener {

    void loginSuccess(GameUser user);

    void loginFail(int errCode, String errMsg);
}
