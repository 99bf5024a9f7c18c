/*
 * Bridges the game's script engine to the GameUSDK platform SDK. Each public static entry point
 * posts its work to the Android UI thread with runOnUiThread and calls the SDK there. The SDK
 * listener then posts back with runOnGLThread before invoking the matching native method, so
 * results reach the engine on its GL thread. Static fields cache what the SDK hands back: the
 * platform and child game ids after init, the login token after login, and an init state flag.
 * init registers the switch-account listener and then starts SDK initialization, and the lifecycle
 * overrides forward activity events to GameUSDK.
 */
package org.cocos2dx.javascript.SDKS;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.game.usdk.GameUSDK;
import com.game.usdk.listener.GameUAgreementListener;
import com.game.usdk.listener.GameUExitListener;
import com.game.usdk.listener.GameUGoPageListener;
import com.game.usdk.listener.GameUInitListener;
import com.game.usdk.listener.GameULoginListener;
import com.game.usdk.listener.GameULogoutListener;
import com.game.usdk.listener.GameUPayListener;
import com.game.usdk.listener.GameURealNameListener;
import com.game.usdk.listener.GameUSwitchAccountListener;
import com.game.usdk.model.GameUGameData;
import com.game.usdk.model.GameUOrder;
import com.game.usdk.model.GameUser;
import com.game.usdk.plugin.share.IShareCallback;
import com.game.usdk.plugin.share.config.ImageShareConfig;
import com.game.usdk.plugin.share.config.ShareOptions;
import com.game.usdk.plugin.share.config.TextShareConfig;
import com.game.usdk.plugin.share.config.UrlShareConfig;
import com.game.usdk.xutils.tools.log.LoggerU;
import com.lanrato.h5gamessdk.manager.UrlManager;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Iterator;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.javascript.service.SDKClass;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only init and the lifecycle overrides are instance methods; every other member is static, so the
 * cached state below is shared by the whole process rather than held per instance.
 */
public class usdkBridge extends SDKClass{
    /**
     * Login token from the last successful login. It is empty before any login and is reset to
     * empty by logoutSuccess, both in logout and in the switch-account listener.
     */
    private static String sdk_token = "";
    /**
     * Platform id read from GameUSDK in initSuccess. It stays empty until initialization succeeds,
     * and a failed init leaves it untouched.
     */
    private static String sdk_pid = "";
    /**
     * Child game id read in initSuccess, empty until then. pay does not use it and asks GameUSDK
     * again instead.
     */
    private static String sdk_gid = "";
    private static String gi_uid = "";
    /**
     * Starts at 1, so getSDKInitState reports the failure value both while initialization is still
     * pending and after initFail; only initSuccess sets it to 0.
     */
    private static int sdk_init_state = 1;//初始化状态:0 初始化成功 1初始化失败

    @Override
    public void init(final AppActivity context, Bundle savedInstanceState, FrameLayout fb){


        // Base setup runs first; the listener registration and initSDK that follow both reach the
        // activity through getContext().
        super.init(context, savedInstanceState, fb);

        //设置切换账号监听
        usdkBridge.setSwitchAccountListener();

        // 初始化sdk
        usdkBridge.initSDK();

    }
    /**
     * 初始化SDK.
     * 获取 pid、获取 cGameId
     */
    public static void initSDK() {
        // initSDK returns at once; the outcome arrives later through the listener, on whatever
        // thread the SDK uses for callbacks.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // onCreate receives the activity and the bundle from getBundle() right before
                // init. This pairs with the onDestroy forwarding at the end of the class.
                GameUSDK.getInstance().onCreate(getContext(), getBundle());
                GameUSDK.getInstance().init(getContext(), new GameUInitListener() {
                    @Override
                    public void initSuccess() {
                        // The ids are read only after the SDK reports success, so getPID and
                        // getGID return empty strings until this point.
                        sdk_pid = GameUSDK.getInstance().getPlatformId();
                        Log.i("GameUSDK", "获取到 pid:" + sdk_pid);
                        sdk_gid = GameUSDK.getInstance().getChildGameId();
                        Log.i("GameUSDK", "获取到 cGameId:" + sdk_gid);
                        // Turns off the SDK's own debug logging; the two Log.i calls above still
                        // print the ids.
                        LoggerU.setDebug(false);
                        //初始化其他业务（不包括登录，支付或者统计接入）
                        SDKWrapper.getInstance().loadOtherClass();

                        //用户完成初始化后，再初始化个推SDK
                        PushManager.getInstance().initialize(getContext());

                        // The flag is set before the engine callback is posted, so a script that
                        // calls getSDKInitState from its nativeSDKInitSuccess handler sees 0.
                        sdk_init_state = 0;
                        // Posts back to the GL thread so nativeSDKInitSuccess runs on the engine
                        // thread, like every native callback in this class.
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("usdkBridge", "初始化成功回调");
                                nativeSDKInitSuccess();
                            }
                        });
                    }

                    @Override
                    public void initFail(int errCode, String errMsg) {
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // Failure only resets the flag and logs; no native callback is
                                // sent, so the engine learns of a failed init only by polling
                                // getSDKInitState.
                                sdk_init_state = 1;
                                Log.i("usdkBridge", "初始化失败");
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * Returns 0 after a successful init and 1 otherwise; see sdk_init_state for why a pending init
     * also reads as 1.
     */
    public static int getSDKInitState() {
        return sdk_init_state;
    }

    /**
     * Asynchronous: the method returns immediately, and the result arrives later as
     * nativeLoginSuccess or nativeLoginFail.
     */
    public static void login() {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameUSDK.getInstance().login(getContext(), new GameULoginListener() {
                    @Override
                    public void loginSuccess(GameUser user) {
                        // The token is stored before the success callback is posted, which lets
                        // the engine read it through getToken from inside nativeLoginSuccess.
                        sdk_token = user.getToken();
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("usdkBridge", "login success");
                                nativeLoginSuccess();
                            }
                        });
                    }

                    @Override
                    public void loginFail(int errCode, String errMsg) {
                        // errCode is not forwarded; the engine receives only the message text.
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                nativeLoginFail(errMsg);
                            }
                        });
                    }
                });
            }
        });


    }

    /**
     * Returns an empty string until a login succeeds, and again after any logout success.
     */
    public static String getToken(){

        return sdk_token;
    }


    public static String getClientID(){

        // Read straight from GameUSDK on the calling thread each time, not cached like the
        // platform and child game ids.
        return GameUSDK.getInstance().getClientId();

    }

    public static String getPID(){
        // Empty until initSuccess has run.
        return sdk_pid;
    }

    public static String getGID(){
        return sdk_gid;
    }

    public static String getGIUID(){

        return gi_uid;
    }


    /**
     * The cached token is cleared only on success. A failed logout keeps it and sends
     * nativeLogoutFail with the SDK's message, dropping errCode.
     */
    public static void logout() {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameUSDK.getInstance().logout(getContext(), new GameULogoutListener() {
                    @Override
                    public void logoutSuccess() {
                        sdk_token = "";
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                nativeLogoutSuccess();
                            }
                        });

                    }

                    @Override
                    public void logoutFail(int errCode, String errMsg) {
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                nativeLogoutFail(errMsg);
                            }
                        });
                    }
                });
            }
        });

    }

    //退出SDK
    public static void showExit() {
        // Only exitSuccess is overridden, and it is the only path in this class that ends the app.
        // No result is sent to the engine.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameUSDK.getInstance().exit(getContext(), new GameUExitListener() {
                    @Override
                    public void exitSuccess() {
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // finish closes the activity, and System.exit(0) then ends the
                                // whole process, so nothing queued after this runs.
                                getContext().finish();
                                System.exit(0);
                            }
                        });

                    }
                });

            }
        });

    }
    /*gi接口模型参数*/

    //strOrderID自己和服务器端同步的订单号：，例：201701010001001111    //订单编号要唯一，请CP方保持订单号唯一
    //strGoodsID商品的id  例如：10001
    //strGoodsName商品名称  例如：金币1000
    //fRMBPrice现实价格,单位元：例如：0.01
    //iRadio兑换游戏币的比例
    //iGameCoin游戏币数量：       如果商品是游戏币直接填0就可以了
    //iServerID游戏区服id：       例如：1
    //strServerName游戏区服名字  例如：赛利亚1区
    //strRoleID角色id：           例如：1或用户id：201xxx1
    //strRoleName角色名字：        例如：滴答
    //strTimeMill订单响应的毫秒数，及13位时间：1482999932458
    //strSign签名
    //strExt自定义字段             例如：CP透传字段
    public static void pay(final String strOrderID, final String strGoodsID, final String strGoodsName, final float fRMBPrice, final int iRadio, final int iGameCoin, final int iServerID, final String strServerName, final String strRoleID, final String strRoleName,
                           final String strTimeMill, final String strSign, final String strExt){
        // The order is built on the UI thread from the arguments exactly as passed. For example,
        // fRMBPrice 0.01 goes to setRealPayMoney as 0.01, and iGameCoin 0 goes to setGameCoin as
        // 0.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //order订单参数设定
                GameUOrder order = new GameUOrder();
                order.setCpOrderId(strOrderID);
                order.setProductId(strGoodsID);//商品id
                order.setProductName(strGoodsName);//商品名
                order.setRealPayMoney(fRMBPrice);//商品金额
                order.setRadio(iRadio);//充值元宝比例
                order.setGameCoin(iGameCoin);//能获得的元宝
                order.setServerId(iServerID);//区服id
                order.setServerName(strServerName);//区服名
                order.setRoleId(strRoleID);//玩家角色id
                order.setRoleName(strRoleName);//角色名
                order.setOrderTime(strTimeMill);//毫秒时间戳
                order.setSign(strSign);//签名
                order.setExt(strExt);//透传参数
                // The child game id is fetched from GameUSDK at pay time rather than taken from
                // the cached sdk_gid.
                order.setChildGameId(GameUSDK.getInstance().getChildGameId());//子游戏id
                GameUSDK.getInstance().pay(getContext(), order, new GameUPayListener() {
                    @Override
                    public void paySuccess() {
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // Success is sent as the literal string "success", and failure
                                // sends the SDK's resultMsg through the same callback. The engine
                                // tells them apart only by comparing text, and errCode is dropped.
                                nativeSDKPayCallBack("success");
                            }
                        });

                    }

                    @Override
                    public void payFail(int errCode, final String resultMsg) {
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                nativeSDKPayCallBack(resultMsg);
                            }
                        });
                    }
                });
            }
        });


    }
    /**
     * 上报角色数据
     * 角色创建上报: 进入过角色相关的画面都可以上报,创建角色的时候必传
     * @param dataType         数据类型
     * @param strServerID       区服id
     * @param strServerName     区服名称
     * @param strRoleID      角色ID
     * @param strRoleName    角色名
     * @param strPartyName 仙盟
     * @param strVipLevel  VIP等级，如果没有可不填
     * @param i_balance 当前仙晶，请务必准确填写,统计货币流通需要
     * @param strRoleType  角色职业,如：战士
     * @param irole_level  角色等级
     * @param strRoleBronLevel  角色转生等级
     * @param irole_power  角色战力
     * @param strRoleCTime 角色创建时间,例：20160921143402
     * @param strRoleUpTime 角色最后一次升级的时间,例：20160921143402
     * @param strTotalCoin  玩家总仙晶,如果为充值游戏默认为0
     * @param strConsumeCoin  玩家消费的仙晶,如果为充值游戏默认为0
     */
    public static void commitRoleData(final int dataType, final String strServerID,final String strServerName, final String strRoleID, final String strRoleName, final String strPartyName,
                                      final String strVipLevel, final int i_balance, final String strRoleType, final int irole_level, final String strRoleBronLevel, final int irole_power, final String strRoleCTime, final String strRoleUpTime,
                                      final String strTotalCoin, final String strConsumeCoin){

        // Builds one GameUGameData from the arguments and hands it to reportData. dataType comes
        // from the caller here, unlike the currency and power reports, which fix their own type
        // codes. Nothing is sent back to the engine.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameUGameData data = new GameUGameData();
                data.setDataType(dataType);
                data.setZoneId(strServerID);
                data.setZoneName(strServerName);
                data.setRoleId(strRoleID);
                data.setRoleName(strRoleName);
                data.setPartyName(strPartyName);
                data.setVipLevel(strVipLevel);
                data.setBalance(i_balance);
                data.setRoleType(strRoleType);
                data.setRoleLevel(irole_level);
                data.setRoleBronLevel(strRoleBronLevel);
                data.setPower(irole_power);
                data.setRoleCTime(strRoleCTime);
                data.setRoleLevelMTime(strRoleUpTime);
                data.setTotleCoin(strTotalCoin);
                data.setConsumeCoin(strConsumeCoin);
                GameUSDK.getInstance().reportData(data);
            }
        });


    }

    /**
     * 仙晶信息上报
     * @param strServerID       区服id
     * @param strServerName     区服名称
     * @param strRoleID      角色ID
     * @param strRoleName    角色名
     * @param strPartyName 仙盟
     * @param strVipLevel  VIP等级，如果没有可不填
     * @param i_balance 当前仙晶，请务必准确填写,统计货币流通需要
     * @param strRoleType  角色职业,如：战士
     * @param irole_level  角色等级
     * @param strRoleBronLevel  角色转生等级
     * @param irole_power  角色战力
     * @param strRoleCTime 角色创建时间,例：20160921143402
     * @param strRoleUpTime 角色最后一次升级的时间,例：20160921143402
     * @param strConsumeTime  消费时间2016-09-08 13:57:49
     * @param strProductID  商品id
     * @param strProductName  商品名称
     * @param strProductPrice  商品价格
     * @param strRemainCoin  剩余仙晶，即消耗完仙晶后的剩余数，消耗仙晶必传
     */
    public static void commitCurrencyData(final String strServerID,final String strServerName, final String strRoleID, final String strRoleName, final String strPartyName,
                                          final String strVipLevel, final int i_balance, final String strRoleType, final int irole_level, final String strRoleBronLevel, final int irole_power, final String strRoleCTime, final String strRoleUpTime,
                                          final String strConsumeTime, final String strProductID, final String strProductName, final String strProductPrice, final String strRemainCoin){

        // Sends the same role fields as commitRoleData, but not the total and consumed coin
        // fields, and adds the purchase details. Nothing is reported back.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameUGameData data = new GameUGameData();
                // The type code 1006 is fixed for this report instead of coming from the caller.
                data.setDataType(1006);
                data.setZoneId(strServerID);
                data.setZoneName(strServerName);
                data.setRoleId(strRoleID);
                data.setRoleName(strRoleName);
                data.setPartyName(strPartyName);
                data.setVipLevel(strVipLevel);
                data.setBalance(i_balance);
                data.setRoleType(strRoleType);
                data.setRoleLevel(irole_level);
                data.setRoleBronLevel(strRoleBronLevel);
                data.setPower(irole_power);
                data.setRoleCTime(strRoleCTime);
                data.setRoleLevelMTime(strRoleUpTime);

                // These consumption and product fields are set only in this report.
                data.setConsumeTime(strConsumeTime);
                data.setProductId(strProductID);
                data.setProductName(strProductName);
                data.setProductPrice(strProductPrice);
                data.setRemainCoin(strRemainCoin);
                GameUSDK.getInstance().reportData(data);
            }
        });


    }
    /**
     * 战力信息上报
     * @param strServerID       区服id
     * @param strServerName     区服名称
     * @param strRoleID      角色ID
     * @param strRoleName    角色名
     * @param strPartyName 仙盟
     * @param strVipLevel  VIP等级，如果没有可不填
     * @param i_balance 当前仙晶，请务必准确填写,统计货币流通需要
     * @param strRoleType  角色职业,如：战士
     * @param irole_level  角色等级
     * @param strRoleBronLevel  角色转生等级
     * @param irole_power  角色战力
     * @param strRoleCTime 角色创建时间,例：20160921143402
     * @param strRoleUpTime 角色最后一次升级的时间,例：20160921143402
     * @param strRanking  角色成员表排行
     * @param strPowerChangeTime   修改人物战力时间，以服务器时间为准
     */
    public static void commitPowerData(final String strServerID, final String strServerName, final String strRoleID, final String strRoleName, final String strPartyName,
                                       final String strVipLevel, final int i_balance, final String strRoleType, final int irole_level, final String strRoleBronLevel, final int irole_power, final String strRoleCTime, final String strRoleUpTime,
                                           final String strRanking, final String strPowerChangeTime){
        // Fire and forget on the UI thread, like the other two reports. No native callback is
        // sent.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameUGameData data = new GameUGameData();
                // The type code 1007 is fixed for this report. Ranking and power-change time are
                // its only fields beyond the shared role set.
                data.setDataType(1007);
                data.setZoneId(strServerID);
                data.setZoneName(strServerName);
                data.setRoleId(strRoleID);
                data.setRoleName(strRoleName);
                data.setPartyName(strPartyName);
                data.setVipLevel(strVipLevel);
                data.setBalance(i_balance);
                data.setRoleType(strRoleType);
                data.setRoleLevel(irole_level);
                data.setRoleBronLevel(strRoleBronLevel);
                data.setPower(irole_power);
                data.setRoleCTime(strRoleCTime);
                data.setRoleLevelMTime(strRoleUpTime);
                data.setRanking(strRanking);
                data.setPowerChangeTime(strPowerChangeTime);
                GameUSDK.getInstance().reportData(data);
            }
        });


    }

    public static void isFeatureSupported(final int iFeaType){

        // The answer comes back through nativeIsFeatureSupported, not a return value. The engine
        // gets the same feature type back with 1 when the SDK says it is supported and 0
        // otherwise.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The check runs on the UI thread. iFeaType is echoed in both branches, so replies
                // can be matched to requests when several are pending.
                if(GameUSDK.getInstance().isFeatureSupported(iFeaType)){
                    getContext().runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            nativeIsFeatureSupported(iFeaType, 1);
                        }
                    });



                }else{
                    getContext().runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            nativeIsFeatureSupported(iFeaType, 0);
                        }
                    });

                }
            }
        });


    }

    /**
     * 功能跳转接口
     * @param iFeaType 功能类型
     */
    public static void performFeature(final int iFeaType){

        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both callbacks report the requested iFeaType rather than the featureType the SDK
                // passes in, and the failure message is dropped. The engine sees only 1 for
                // success and 0 for failure.
                GameUSDK.getInstance().performFeature(iFeaType, new GameUGoPageListener() {
                    @Override
                    public void performSuccess(int featureType) {
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                nativePerformFeature(iFeaType, 1);
                            }
                        });

                    }

                    @Override
                    public void performFail(int featureType, String msg) {
                        //跳转页面失败
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                nativePerformFeature(iFeaType, 0);
                            }
                        });


                    }
                });
            }
        });

    }

    //绑定手机号
    public static void bindPhone(){
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same flow as performFeature, with the feature fixed to
                // GameUSDK.FEATURE_BIND_PHONE. The answer goes through nativeBindPhoneCallBack as
                // just 1 or 0.
                GameUSDK.getInstance().performFeature(GameUSDK.FEATURE_BIND_PHONE, new GameUGoPageListener() {
                    @Override
                    public void performSuccess(int featureType) {
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                nativeBindPhoneCallBack(1);
                            }
                        });

                    }

                    @Override
                    public void performFail(int featureType, String msg) {
                        //跳转页面失败
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                nativeBindPhoneCallBack(0);
                            }
                        });


                    }
                });
            }
        });
    }

    // 打开 WEB 界面，strTitle 未使用
    public static void startWebView(final String strURL, final String strTitle){

        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Fire and forget: the URL goes to the SDK's web view, and no result is reported.
                GameUSDK.getInstance().openWebView(strURL);
            }
        });

    }

    /**
     * 将渠道拼接到 WEB 界面的 url 上
     * @param strURL
     */
    public static String appendParam2WebUrl(final String strURL){

      // Runs on the calling thread, unlike most entry points, and returns whatever UrlManager
      // builds from the activity and strURL.
      return   UrlManager.getInstance().appendParams2WebUrl(getContext(), strURL);
    }

    /**
     * 设置切换账号监听
     *
     */
    public static void setSwitchAccountListener() {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Registered from init before initSDK starts. An SDK-side account switch clears
                // the token and reports through the same nativeLogoutSuccess and nativeLogoutFail
                // callbacks as an explicit logout, so the engine cannot tell the two apart.
                GameUSDK.getInstance().setSwitchAccountListener(new GameUSwitchAccountListener() {

                    @Override
                    public void logoutSuccess() {
                        sdk_token = "";
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                nativeLogoutSuccess();
                            }
                        });
                    }

                    @Override
                    public void logoutFail(int errCode, String errMsg) {
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                nativeLogoutFail(errMsg);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 检测用户实名状态
     */
    public static void queryAntiAddiction(){
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // authCode is passed to the engine unchanged. On error,
                // nativeQueryAntiAddictionFail is sent with no arguments, and the code and message
                // reach only the log.
                GameUSDK.getInstance().queryAntiAddiction(getContext(), new GameURealNameListener() {
                    @Override
                    public void onResult(final int authCode, String authMsg) {
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("GameUSDK", "queryAntiAddiction cod:" + authCode);
                                nativeQueryAntiAddictionSuc(authCode);
                            }
                        });
                    }

                    @Override
                    public void onError(final int errCode, final String errMsg) {
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("GameUSDK", "onError,code=" + errCode + ",msg:" + errMsg);
                                nativeQueryAntiAddictionFail();
                            }
                        });

                    }
                });
            }
        });
    }

    public static void showAgreementDialog() {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only onSuccess is overridden, so the engine hears back only when the dialog
                // reports success.
                GameUSDK.getInstance().showAgreementDialog(getContext(), new GameUAgreementListener() {
                    @Override
                    public void onSuccess() {
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                nativeShowAgreementDialogSuc();
                            }
                        });
                    }
                });
            }
        });
    }

    public static void pushGetToken() {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //用户完成初始化后， 调用个推SDK 的 getClientid，获取cid
                final String cid = PushManager.getInstance().getClientid(getContext());

                getContext().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        nativePushGetTokenSuc(cid);
                    }
                });
            }
        });
    }

    /**
     * extra must be a JSON object string. Each top-level key is copied into a string map using
     * toString on its value, so nested objects and arrays arrive as their JSON text. For example,
     * {"lv":3,"tag":"a"} becomes lv to "3" and tag to "a". No native callback is sent.
     */
    public static void reportEvent(int eventParentId, int eventId, String eventName, String extra) {
        getContext().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    Log.d("usdkBridge", "reportEvent eventParentId:"+eventParentId+" eventId:"+eventId+" eventName:"+eventName+" extra:"+extra);
                    JSONObject jsonObj = new JSONObject(extra);
                    HashMap<String, String> extraMap = new HashMap<String, String>();
                    Iterator<?> it = jsonObj.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        extraMap.put(key, jsonObj.get(key).toString());
                    }
                    GameUSDK.getInstance().reportEvent(eventParentId, eventId, eventName, extraMap);
                } catch (JSONException e) {
                    // Malformed JSON is logged here, and the event is dropped without calling the
                    // SDK.
                    Log.d("usdkBridge", "params type error!!");
                    e.printStackTrace();
                }
            }
        });
    }

    public static void share(String shareType, String desc, String title, String content, String url, String imageUrl){
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("usdkBridge", "share shareType:"+shareType+" desc:"+desc+" title:"+title+" content:"+content+" url:"+url+" imageUrl:"+imageUrl);

                // options is assigned in each handled case. The default branch returns before it
                // is used, which lets the compiler accept it as definitely assigned at the share
                // call.
                ShareOptions options;
                // 1 文本 2 图片 3 链接
                switch (Integer.parseInt(shareType)) {
                    // shareType goes through Integer.parseInt, so it must be a decimal string such
                    // as "1". Text shares use content and desc, image shares use only imageUrl,
                    // and link shares use title, desc, url and imageUrl as the thumbnail.
                    case 1: {
                        TextShareConfig config = new TextShareConfig();
                        config.setContent(content);
                        config.setDesc(desc);
                        // All three cases build options with the same fixed scene and type values;
                        // only the config object differs.
                        options = new ShareOptions.Builder().scene(2).type(2, config).build();
                        break;
                    }
                    case 2: {
                        ImageShareConfig config = new ImageShareConfig();
                        config.setImageUrl(imageUrl);
                        options = new ShareOptions.Builder().scene(2).type(2, config).build();
                        break;
                    }
                    case 3: {
                        UrlShareConfig config = new UrlShareConfig();
                        config.setTitle(title);
                        config.setDesc(desc);
                        config.setShareUrl(url);
                        config.setThumbUrl(imageUrl);
                        options = new ShareOptions.Builder().scene(2).type(2, config).build();
                        break;
                    }
                    default:
                        // An unknown numeric type is logged and dropped without any native
                        // callback.
                        Log.d("usdkBridge", "share not support shareType:" + shareType);
                        return;
                }
                // 开始分享
                GameUSDK.getInstance().getSharePlugin().share(getContext(), options, new IShareCallback() {
                    @Override
                    public void shareSuccess() {
                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // Success is reported as 1 with an empty message. Failure passes
                                // the SDK's own errCode and errMsg through this same callback.
                                nativeSDKShare(1, "");
                            }
                        });
                    }

                    @Override
                    public void shareFail(final int errCode, final String errMsg) {

                        getContext().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                nativeSDKShare(errCode, errMsg);
                            }
                        });
                    }
                });
            }
        });
    }

    public static void reportScene(String params) {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // params is passed to the SDK unchanged on the UI thread, and nothing is reported
                // back.
                GameUSDK.getInstance().reportScene(params);
            }
        });
    }

    // ------所有的回调声明在这下面------
    private static native void nativeSDKInitSuccess();    // 1、渠道初始化成功后回调
    /**
     * Every call site in this class invokes these native methods from inside a runOnGLThread
     * runnable.
     */
    private static native void nativeLoginSuccess();    // 2、登录成功后回调
    private static native void nativeLoginFail(final String msg);       // 3、登录失败回调
    private static native void nativeLogoutSuccess();       // 6、登出成功回调
    private static native void nativeLogoutFail(final String msg);       // 7、登出失败回调
    private static native void nativeSDKPayCallBack(final String msg);       // 8、支付回调
    private static native void nativeQueryAntiAddictionSuc(final int authCode);       // 9、查询实名信息回调
    private static native void nativeQueryAntiAddictionFail();       // 10、查询实名信息回调
    private static native void nativeIsFeatureSupported(final int featureType, final int supported);       // 11、查询是否支持某种服务功能，1 是  0 否
    private static native void nativeShowAgreementDialogSuc();       // 12、实名协议弹框回调
    private static native void nativePushGetTokenSuc(final String cid);       // 13、推送 cid 回调
    private static native void nativePerformFeature(final int featureType, final int result);       // 14、功能跳转接口回调，1 是  0 否
    private static native void nativeSDKShare(final int errCode, final String errMsg);       // 15、分享回调
    /**
     * Receives 1 from performSuccess and 0 from performFail of the bind-phone request.
     */
    private static native void nativeBindPhoneCallBack(final int result);

    /**
     * 生命周期接管
     */
    @Override
    public void onStart() {
        // Each lifecycle override forwards straight to GameUSDK without calling the SDKClass
        // version.
        GameUSDK.getInstance().onStart();
    }

    @Override
    public void onRestart() {
        GameUSDK.getInstance().onRestart();
    }

    @Override
    public void onResume() {
        GameUSDK.getInstance().onResume();
    }

    @Override
    public void onPause() {
        GameUSDK.getInstance().onPause();
    }

    @Override
    public void onStop() {
        GameUSDK.getInstance().onStop();
    }

    @Override
    public void onDestroy() {
        // Pairs with the onCreate call in initSDK. That call runs when initialization starts, not
        // in the activity's own onCreate.
        GameUSDK.getInstance().onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code, result code and intent are forwarded to the SDK unchanged.
        GameUSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        GameUSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        GameUSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded to the SDK exactly as received, arrays included.
        GameUSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
