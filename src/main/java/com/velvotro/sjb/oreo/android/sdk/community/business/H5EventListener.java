/*
 * Callback for events raised by the web page, which receives the event name and the parsed data.
 */
package com.velvotro.sjb.oreo.android.sdk.community.business;

import org.json.JSONObject;

public interface H5EventListener {

    void listen(String event, JSONObject data);
}
