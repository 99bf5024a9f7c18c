/*
 * Immutable init settings for OreoSdk, built through the nested Builder. The content method sets
 * the context, and qywx sets the agent id and schema. build then copies them into final
 * package-private fields, which OreoSdk.init reads directly.
 */
package com.velvotro.sjb.oreo.android.sdk.packaging;

import android.content.Context;

public class OreoInitializeParams {

    final Context context;

    final String qywxAgentId;

    final String qywxSchema;

    private OreoInitializeParams(Builder builder) {
        context = builder.context;
        qywxAgentId = builder.qywxAgentId;
        qywxSchema = builder.qywxSchema;
    }

    public static class Builder {
        private Context context;
        private String qywxAgentId;
        private String qywxSchema;

        public Builder content(Context context) {
            this.context = context;
            return this;
        }

        /**
         * The enterprise-WeChat sign-in settings.
         */
        public Builder qywx(String agentId, String schema) {
            this.qywxAgentId = agentId;
            this.qywxSchema = schema;
            return this;
        }

        /**
         * build does no checks, so any field that was never set stays null and reaches
         * OreoSdk.init as null.
         */
        public OreoInitializeParams build() {
            return new OreoInitializeParams(this);
        }
    }
}
