/*
 * Stand-in for the account SDK's signed-in user (not rebuilt; see GameUSDK).
 */
package com.game.usdk.model;

public class GameUser {

    private final String token;

    public GameUser(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
