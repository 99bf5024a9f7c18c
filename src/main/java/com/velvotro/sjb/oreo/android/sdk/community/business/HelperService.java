/*
 * Static meeting point between the SDK and the open GameElvesActivity, holding the current page
 * and the H5 listener. Events are delivered at once, or, when no page is open, retried once after
 * 4000 ms and dropped if there is still none.
 */
package com.velvotro.sjb.oreo.android.sdk.community.business;

import android.os.Handler;

import org.json.JSONObject;

public class HelperService {
    public static GameElvesActivity activity;

    public static H5EventListener listener;

    public static void publishEvent(final String event,final JSONObject data){
        if(activity == null){
            // new Handler() binds to the calling thread's Looper, so callers must be on a thread
            // that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity != null){
                        activity.publishEvent(event, data);
                    }
                }
            },4000);
        }else {
            activity.publishEvent(event, data);
        }
    }

    public static H5EventListener getListener(){return listener;}
}
