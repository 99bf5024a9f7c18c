/*
 * A callback that receives only an OreoCommonResult, with no data value.
 */
package com.velvotro.sjb.oreo.android.sdk.core.callback;

public interface OreoCommonResultCallback {

    void result(OreoCommonResult result);
}
