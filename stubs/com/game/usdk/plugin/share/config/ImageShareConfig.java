/*
 * Stand-in for the share plug-in's image config (not rebuilt; see GameUSDK).
 */
package com.game.usdk.plugin.share.config;

public class ImageShareConfig extends ShareConfig {

    private String imageUrl;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getShareText() {
        return imageUrl;
    }
}
