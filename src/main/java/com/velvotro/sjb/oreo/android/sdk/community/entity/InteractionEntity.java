/*
 * A plain holder for two strings, type and value, with a getter and setter for each; both stay
 * null until they are set.
 */
package com.velvotro.sjb.oreo.android.sdk.community.entity;

/**
 * What the hotspot page sent through jsCallAndroidArgs.
 */
public class InteractionEntity {

    private String type;

    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
