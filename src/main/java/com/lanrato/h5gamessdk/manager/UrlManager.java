/*
 * An eagerly created, process-wide singleton that adds the GameUSDK platform id and child game id
 * to a web url as the pid and gid query parameters.
 */
package com.lanrato.h5gamessdk.manager;

import android.content.Context;
import android.net.Uri;

import com.game.usdk.GameUSDK;

public class UrlManager {

    private static final UrlManager instance = new UrlManager();

    public static UrlManager getInstance() {
        return instance;
    }

    /**
     * Adds the channel parameters (the SDK's platform id and child game id) to the url's query.
     */
    public String appendParams2WebUrl(Context context, String url) {
        // Uri.Builder appends rather than replaces, so a url that already has a pid keeps it and
        // gains a second one.
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("pid", GameUSDK.getInstance().getPlatformId())
                .appendQueryParameter("gid", GameUSDK.getInstance().getChildGameId())
                .build().toString();
    }
}
