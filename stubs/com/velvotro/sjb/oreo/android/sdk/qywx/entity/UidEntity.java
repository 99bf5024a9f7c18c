/*
 * Stand-in for the enterprise-WeChat sign-in module's result: the signed-in user's uid.
 */
package com.velvotro.sjb.oreo.android.sdk.qywx.entity;

public class UidEntity {

    private final String uid;

    public UidEntity(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
