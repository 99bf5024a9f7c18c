/*
 * Stand-in for the account SDK's share plug-in (not rebuilt; see GameUSDK): it hands the share to
 * Android's ACTION_SEND chooser and answers shareSuccess.
 */
package com.game.usdk.plugin.share;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.game.usdk.plugin.share.config.ShareOptions;

public class GameUSharePlugin {

    public void share(Activity activity, ShareOptions options, IShareCallback callback) {
        Log.d("GameUSDK", "share scene:" + options.getScene() + " type:" + options.getType());
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, options.getConfig().getShareText());
        activity.startActivity(Intent.createChooser(send, null));
        callback.shareSuccess();
    }
}
