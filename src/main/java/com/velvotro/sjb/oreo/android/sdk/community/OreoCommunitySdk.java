/*
 * Singleton entry point that hands work to the community components. prepare stores the two
 * dialogs that showCommunity and htmlInteraction display, and the static context launches
 * GameElvesActivity. Listener registration and event publishing go through HelperService's static
 * fields, which GameElvesActivity also reads.
 */
package com.velvotro.sjb.oreo.android.sdk.community;

import android.content.Context;
import android.content.Intent;

import com.velvotro.sjb.oreo.android.sdk.community.business.CommunityDialog;
import com.velvotro.sjb.oreo.android.sdk.community.business.GameElvesActivity;
import com.velvotro.sjb.oreo.android.sdk.community.business.H5EventListener;
import com.velvotro.sjb.oreo.android.sdk.community.business.HelperService;
import com.velvotro.sjb.oreo.android.sdk.community.business.InteractionWebViewDialog;
import com.velvotro.sjb.oreo.android.sdk.community.entity.InteractionEntity;
import com.velvotro.sjb.oreo.android.sdk.core.callback.OreoCommonDataCallback;

import org.json.JSONObject;

public class OreoCommunitySdk {

    private CommunityDialog dialog;
    
    private InteractionWebViewDialog interactionWebViewDialog;
    
    /**
     * Created eagerly when the class loads, so instance always returns the same object.
     */
    private static OreoCommunitySdk sdk = new OreoCommunitySdk();

    /**
     * Must be set by the caller before showGameElvesActivity runs.
     */
    public static Context context;

    private OreoCommunitySdk(){

    }

    public static OreoCommunitySdk instance(){
        return sdk;
    }
    
    /**
     * Must run before showCommunity or htmlInteraction, because both call the stored dialogs
     * directly.
     */
    public void prepare(CommunityDialog dialog, InteractionWebViewDialog interactionWebViewDialog) {
    	//接受dialog
    	this.dialog = dialog;
        this.interactionWebViewDialog = interactionWebViewDialog;
    }
    
    public void showCommunity(String roleId, String serverId, Integer roleLevel, String roleName, String extra){
        //展示dialog
    	dialog.show();
    }
    
    public void htmlInteraction(OreoCommonDataCallback<InteractionEntity> callback) {
        //生成js交互dialog, 通过webview展示html内容
        interactionWebViewDialog.show(callback);
    }

    public void showGameElvesActivity(String url){
        Intent intent = new Intent(context,GameElvesActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    public void registerListener(H5EventListener listener){
        //建立HelperServer 等待WebView 页面生成Activity
        //且注册 H5EventListener ,Activity 监听到事件 通过 H5EventListener 分发处理
        HelperService.listener = listener;
    }


    public void publishEvent(String event, JSONObject data){
        // If no GameElvesActivity is open yet, HelperService tries once more after 4000 ms.
        HelperService.publishEvent(event,data);
    }
}
