/*
 * An immutable result code that can only be built through its factories: ok gives code 0, and fail
 * wraps whatever code it is given.
 */
package com.velvotro.sjb.oreo.android.sdk.core.callback;

/**
 * The result of an Oreo SDK call: code 0 is success.
 */
public class OreoCommonResult {

    private final int code;

    private OreoCommonResult(int code) {
        this.code = code;
    }

    public static OreoCommonResult ok() {
        return new OreoCommonResult(0);
    }

    /**
     * No code is rejected here, so fail(0) cannot be told apart from ok().
     */
    public static OreoCommonResult fail(int code) {
        return new OreoCommonResult(code);
    }

    public int code() {
        return code;
    }
}
