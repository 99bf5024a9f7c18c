/*
 * Stand-in for the base of the share plug-in's configs (not rebuilt; see GameUSDK).
 */
package com.game.usdk.plugin.share.config;

public abstract class ShareConfig {

    /**
     * What is sent: the text, or the url for an image or a link.
     */
    public abstract String getShareText();
}
