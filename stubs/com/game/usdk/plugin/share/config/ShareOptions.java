/*
 * Stand-in for the share plug-in's options (not rebuilt; see GameUSDK).
 */
package com.game.usdk.plugin.share.config;

public class ShareOptions {

    private final int scene;

    private final int type;

    private final ShareConfig config;

    private ShareOptions(Builder builder) {
        scene = builder.scene;
        type = builder.type;
        config = builder.config;
    }

    public int getScene() {
        return scene;
    }

    public int getType() {
        return type;
    }

    public ShareConfig getConfig() {
        return config;
    }

    public static class Builder {
        private int scene;
        private int type;
        private ShareConfig config;

        public Builder scene(int scene) {
            this.scene = scene;
            return this;
        }

        public Builder type(int type, ShareConfig config) {
            this.type = type;
            this.config = config;
            return this;
        }

        public ShareOptions build() {
            return new ShareOptions(this);
        }
    }
}
