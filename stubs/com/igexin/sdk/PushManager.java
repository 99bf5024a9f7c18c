/*
 * Stand-in for the push service's client. The push service is not rebuilt: initialize makes this
 * device's client id, which getClientid returns (null before initialize).
 */
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {

    private static final PushManager instance = new PushManager();

    private String clientId;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
        }
    }

    public String getClientid(Context context) {
        return clientId;
    }
}
