/*
 * A callback that receives an OreoCommonResult together with a typed data value.
 */
package com.velvotro.sjb.oreo.android.sdk.core.callback;

public interface OreoCommonDataCallback<T> {

    void result(OreoCommonResult result, T data);
}
