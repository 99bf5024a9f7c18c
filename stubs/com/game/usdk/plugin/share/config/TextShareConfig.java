/*
 * Stand-in for the share plug-in's text config (not rebuilt; see GameUSDK).
 */
package com.game.usdk.plugin.share.config;

public class TextShareConfig extends ShareConfig {

    private String content;

    private String desc;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String getShareText() {
        return content;
    }
}
