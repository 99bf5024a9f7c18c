package com.velvotro.sjb.oreo.android.sdk.community;

public final class R {
    public static final class layout {
        public static final int activity_js_interaction = com.velvotro.sjb.oreo.android.sdk.packaging.R.layout.activity_js_interaction;
    }
    public static final class id {
        public static final int js_interaction_webview = com.velvotro.sjb.oreo.android.sdk.packaging.R.id.js_interaction_webview;
    }
}
