/*
 * Stand-in for the Oreo SDK's enterprise-WeChat sign-in module. The sign-in service is not
 * rebuilt: with an agent id and schema it signs in at once with a uid made for that sign-in;
 * without them it answers a failed result and an empty uid.
 */
package com.velvotro.sjb.oreo.android.sdk.qywx;

import com.velvotro.sjb.oreo.android.sdk.core.callback.OreoCommonDataCallback;
import com.velvotro.sjb.oreo.android.sdk.core.callback.OreoCommonResult;
import com.velvotro.sjb.oreo.android.sdk.qywx.entity.UidEntity;

import java.util.UUID;

public class OreoQywxSdk {

    public static final int CODE_NOT_CONFIGURED = 1;

    private final String agentId;

    private final String schema;

    public OreoQywxSdk(String agentId, String schema) {
        this.agentId = agentId;
        this.schema = schema;
    }

    public void whiteEnterpriseWeChatAuthorization(OreoCommonDataCallback<UidEntity> callback) {
        signIn(callback);
    }

    public void whiteEnterpriseWeChatScanCode(OreoCommonDataCallback<UidEntity> callback) {
        signIn(callback);
    }

    private void signIn(OreoCommonDataCallback<UidEntity> callback) {
        if (agentId == null || schema == null) {
            callback.result(OreoCommonResult.fail(CODE_NOT_CONFIGURED), new UidEntity(""));
        } else {
            callback.result(OreoCommonResult.ok(), new UidEntity(UUID.randomUUID().toString()));
        }
    }
}
