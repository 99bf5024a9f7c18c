/*
 * A static entry point that wires the Oreo modules together. init stores the context on
 * OreoCommunitySdk and hands its instance a new CommunityDialog and InteractionWebViewDialog. It
 * then builds the OreoQywxSdk from the params and reports code 0 to the callback. qywx returns
 * that instance and stays null until init has run.
 */
package com.velvotro.sjb.oreo.android.sdk.packaging;

import com.velvotro.sjb.oreo.android.sdk.community.OreoCommunitySdk;
import com.velvotro.sjb.oreo.android.sdk.community.business.CommunityDialog;
import com.velvotro.sjb.oreo.android.sdk.community.business.InteractionWebViewDialog;
import com.velvotro.sjb.oreo.android.sdk.core.callback.OreoCommonResult;
import com.velvotro.sjb.oreo.android.sdk.core.callback.OreoCommonResultCallback;
import com.velvotro.sjb.oreo.android.sdk.qywx.OreoQywxSdk;

public class OreoSdk {

    private static OreoQywxSdk qywx;

    /**
     * Sets up the community module on the given context and keeps the enterprise-WeChat settings.
     */
    public static void init(OreoInitializeParams params, OreoCommonResultCallback callback) {
        OreoCommunitySdk.context = params.context;
        OreoCommunitySdk.instance().prepare(new CommunityDialog(params.context), new InteractionWebViewDialog(params.context));
        qywx = new OreoQywxSdk(params.qywxAgentId, params.qywxSchema);
        // The callback runs synchronously on the caller's thread, and only after every step above
        // has finished. If a step throws, the callback is never called.
        callback.result(OreoCommonResult.ok());
    }

    /**
     * The enterprise-WeChat sign-in module, set up by init.
     */
    public static OreoQywxSdk qywx() {
        return qywx;
    }
}
