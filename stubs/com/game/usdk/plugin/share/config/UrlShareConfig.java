/*
 * Stand-in for the share plug-in's link config (not rebuilt; see GameUSDK).
 */
package com.game.usdk.plugin.share.config;

public class UrlShareConfig extends ShareConfig {

    private String title;

    private String desc;

    private String shareUrl;

    private String thumbUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    public String getShareText() {
        return title + " " + shareUrl;
    }
}
