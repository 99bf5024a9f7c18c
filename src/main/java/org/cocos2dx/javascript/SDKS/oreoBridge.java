/*
 * Connects a Cocos2d-x game to an external SDK that provides a community web view and wechat-style
 * authorization, with each feature switched by a flag read from CustomWrapper. init builds the SDK
 * parameters and starts the SDK. When community is enabled, init also creates the shared
 * GameElvesHelper and subscribes to its H5 events. The static methods the game calls post web view
 * work to the UI thread, and each SDK callback is posted to the GL thread before it reaches one of
 * the two native methods. Each static method returns early, only logging, when its flag is off, so
 * the helper is touched only under the flag that guards its creation in init.
 */
package org.cocos2dx.javascript.SDKS;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.velvotro.sjb.oreo.android.sdk.community.business.H5EventListener;
import com.velvotro.sjb.oreo.android.sdk.core.callback.OreoCommonResult;
import com.velvotro.sjb.oreo.android.sdk.core.callback.OreoCommonResultCallback;
import com.velvotro.sjb.oreo.android.sdk.packaging.OreoInitializeParams;
import com.velvotro.sjb.oreo.android.sdk.packaging.OreoSdk;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SDKS.GameElves.GameElvesHelper;
import org.cocos2dx.javascript.service.SDKClass;
import org.json.JSONException;
import org.json.JSONObject;

public class oreoBridge extends SDKClass {
	/**
	 * Static helper shared by all the static entry points; it is set only in init, and only when
	 * community is enabled.
	 */
	private static GameElvesHelper _elvesHelper;

	@Override
	public void init(AppActivity context, Bundle instanceState, FrameLayout frameLayout)
	{
		super.init(context, instanceState, frameLayout);

		// The qywx credentials are added to the builder only when the wechat flag is on; otherwise
		// the SDK starts without them.
		OreoInitializeParams.Builder builder = new OreoInitializeParams.Builder()
				.content(SDKClass.getContext());

		if (CustomWrapper.getInstance().isOreoWechatEnable()){
			Log.d("oreoBridge", "init wechat: agentId:"+CustomWrapper.getInstance().getOreoWechatAgentId() + " schema:"+CustomWrapper.getInstance().getOreoWechatSchema());
			builder.qywx(CustomWrapper.getInstance().getOreoWechatAgentId(), CustomWrapper.getInstance().getOreoWechatSchema());
		}

		// The init result is only logged; nothing here waits on it or reports a failure to the
		// game.
		OreoSdk.init(builder.build(), new OreoCommonResultCallback() {
			@Override
			public void result(OreoCommonResult result) {
				Log.d("oreoBridge", "init code:"+ result.code());
			}
		});
		// 如果使用“游戏玩法”功能，请在游戏启动的时候调用
		if (CustomWrapper.getInstance().isOreoCommunityEnable()) {
			Log.d("oreoBridge", "community registerListener");

			_elvesHelper = new GameElvesHelper();

			// The helper is initialized with the frame layout before the listener is registered on
			// it.
			_elvesHelper.init(SDKClass.getContext(), getFrameLayout());//注册H5页面消息监听事件
			_elvesHelper.registerListener(new H5EventListener() {

				@Override
				public void listen(String event, JSONObject params) {
					Log.d("oreoBridge", "community listen " + event+"  "+params.toString());
					// Hops to the GL thread so the native handler runs there rather than on the
					// SDK's callback thread; params is passed as its JSON text.
					SDKClass.getContext().runOnGLThread(new Runnable() {
						@Override
						public void run() {
							oreoBridge.nativeCommunityListen(event, params.toString());
						}
					});
				}
			});
		}
	}

	public static void showCommunity(final String url){
		if (!CustomWrapper.getInstance().isOreoCommunityEnable()) {
			Log.d("oreoBridge", "community is disabled! call showCommunity failed!!");
			return;
		}

		Log.d("oreoCommunityBridge", "showCommunity "+url);

		// View work on the helper must run on the Android UI thread.
		SDKClass.getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_elvesHelper.openWebView(url);
			}
		});
	}

	public static void closeCommunity(){
		if (!CustomWrapper.getInstance().isOreoCommunityEnable()) {
			Log.d("oreoBridge", "community is disabled! call closeCommunity failed!!");
			return;
		}

		Log.d("oreoCommunityBridge", "closeCommunity ");

		SDKClass.getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_elvesHelper.closeWebView();
			}
		});
	}

	public static void pushCommunityEvent(final String url, final String event, final String params){
		if (!CustomWrapper.getInstance().isOreoCommunityEnable()) {
			Log.d("oreoBridge", "community is disabled! call pushCommunityEvent failed!!");
			return;
		}

		Log.d("oreoCommunityBridge", "pushCommunityEvent event:"+event+" params:"+params);

		SDKClass.getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Opens the web view at url before publishing. If params is not valid JSON, for
				// example "abc", the JSONException skips publishEvent, but the web view stays
				// open.
				try {
					_elvesHelper.openWebView(url);
					JSONObject object = new JSONObject(params);
					_elvesHelper.publishEvent(event, object);
				} catch (JSONException e) {
					Log.d("oreoBridge", "params type error!!");
					e.printStackTrace();
				}
			}
		});
	}

	public static void wechatAuth(){
		if (!CustomWrapper.getInstance().isOreoWechatEnable()) {
			Log.d("oreoBridge", "wechatAuth is disabled! call wechatAuth failed!!");
			return;
		}
		// Runs on the caller's thread, unlike wechatScanAuth, which first posts to the UI thread.
		// The native callback receives the uid and code for every result, so it must check the
		// code itself.
		OreoSdk.qywx().whiteEnterpriseWeChatAuthorization((oreoCommonResult, uidEntity) -> {
			Log.d("oreoBridge", "wechatAuth code:"+oreoCommonResult.code() + " uid:"+uidEntity.getUid());
			SDKClass.getContext().runOnGLThread(new Runnable() {
				@Override
				public void run() {
					oreoBridge.nativeWechatAuthOK(uidEntity.getUid(), oreoCommonResult.code());
				}
			});
		});
	}

	public static void wechatScanAuth(){
		if (!CustomWrapper.getInstance().isOreoWechatEnable()) {
			Log.d("oreoBridge", "wechatAuth is disabled! call wechatScanAuth failed!!");
			return;
		}
		Log.d("oreoBridge", "wechatScanAuth");
		SDKClass.getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Takes the same reporting path as wechatAuth; both end in nativeWechatAuthOK on
				// the GL thread.
				OreoSdk.qywx().whiteEnterpriseWeChatScanCode((oreoCommonResult, uidEntity) -> {
					Log.d("oreoBridge", "wechatScanAuth code:"+oreoCommonResult.code() + " uid:"+uidEntity.getUid());
					SDKClass.getContext().runOnGLThread(new Runnable() {
						@Override
						public void run() {
							oreoBridge.nativeWechatAuthOK(uidEntity.getUid(), oreoCommonResult.code());
						}
					});
				});
			}
		});

	}

	/**
	 * Implemented in native code; both methods are called only from the GL-thread runnables above.
	 */
	private static native void nativeCommunityListen(final String event, final String params);
	static native void nativeWechatAuthOK(final String uid, final int code);
}
