/*
 * Reports game events (app launch, page resume and pause, registration, payment, role creation and
 * level-up) to the TurboAgent SDK, on top of BaseDataReporter. init must run first, with an
 * Application context and non-empty app_id, app_name and app_channel. Any failed check sets
 * reporterType to 0, which stops registration reporting. Only a full success turns on role
 * reporting. Payments pass through the base class's getReportMoneyByType, are sent as whole
 * numbers, and the outcome goes back through reportPayResult.
 */
package com.lanrato.gamessdk.modules.analysis.reporter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.gamesdk.baselibs.utils.Logger;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

import java.util.HashMap;

/**
 * 快手广告上报工具类
 */
public class KSReporter extends BaseDataReporter {

    /**
     * Value 3 means reporting is on, and init drops it to 0 when a setting is missing. It starts
     * at 3, so isReportData is true even before init runs.
     */
    private int reporterType = 3;

    public KSReporter(Context context) {
        super(context);

    }

    @Override
    protected boolean isReportData() {
       return 3 == reporterType;
    }

    @Override
    public void init(Context context,HashMap params) {

        String appId = (String)params.get("app_id");

        String appName = (String)params.get("app_name");

		String appChannel = (String)params.get("app_channel");

        //如果appId为空，忽略数据上报
        if (TextUtils.isEmpty(appId)) {
            Logger.printErrorLog("ThirdDataReporter","appId 为空，忽略数据上报");
            reporterType = 0;
            return;
        }

        //如果appName为空，忽略数据上报
        if (TextUtils.isEmpty(appName)) {
            Logger.printErrorLog("ThirdDataReporter","appName 为空，忽略数据上报");
            reporterType = 0;
            return;
        }

		// app_channel is required here, although it is only checked and is not passed to
		// TurboAgent.
		if (TextUtils.isEmpty(appChannel)) {
			Logger.printErrorLog("ThirdDataReporter","referer 为空，忽略数据上报");
			reporterType = 0;
			return;
		}

        Logger.i("KSReporter init() --> appid:" + appId + ",appName:" + appName);

        // TurboAgent is initialised only from an Application context; any other context turns
        // reporting off instead.
        if (context instanceof Application) {
			TurboAgent.init(TurboConfig.TurboConfigBuilder
					.create(context)
					.setAppId(appId)
					.setAppName(appName)
					.setEnableDebug(true)
					.build());
		} else {
        	Logger.printErrorLog("ThirdDataReporter", "context is NOT Applicaiton! 忽略数据上报");
			reporterType = 0;
			return;
		}

       // This class sets the flag only here, after every check and TurboAgent.init have passed.
       isReportRoleInfo = true;
    }

    @Override
    public void reportRegEvent(HashMap params) {
        //账号类型
        int accountType = (Integer)params.get("account_type");

        Logger.printLog("ThirdDataReporter", "KSReporter reportRegEvent:" + accountType);

        //accountType 为 0 时忽略上报
        if (!isReportData() || accountType == 0) {
            Logger.printErrorLog("ThirdDataReporter", "reportRegEvent ks ignore!,accountType:" + accountType);
            return;
        }

        // Type 3 is logged as mobile and anything else as account; TurboAgent.onRegister itself
        // takes no arguments.
        String regTypeStr = accountType == 3 ? "mobile" : "account";

        Logger.d("KSReporter reportRegEvent --> regTypeStr:" + regTypeStr);
        
        TurboAgent.onRegister();

    }

    @Override
    public void reportPayEvent(HashMap params) {
    	super.reportPayEvent(params);

        try {
        	
        	// Defaults to 1 yuan when the params carry no money entry.
        	float money = 1;

        	if(params.containsKey("money")){
        		//单位 元
        		String moneyStr = (String)params.get("money");

        		money = Float.parseFloat(moneyStr);
        	}
			
        	Logger.i("KSReporter reportPayEvent, ROI is config, money:" + money);

        	// The base class maps the amount for this reporter type, and a result of 0 means this
        	// channel does not report payments.
        	money = getReportMoneyByType(money);

        	if (money == 0) {
        		Logger.printErrorLog("ThirdDataReporter", "该渠道不上报充值数据！渠道：" + getClass().getSimpleName());
				return;
			}

        	// Amounts under 1 are raised to 1 and others are truncated, so 0.5 becomes 1 and 6.8
        	// becomes 6.
        	money = money < 1 ? 1 : (int)money;
        	
        	Logger.i("KSReporter reportPayEvent, final money:" + money);
        	
        	TurboAgent.onPay((int)money);

        	reportPayResult(params, (int)money, null);

		} catch (Exception e) {
			// A non-numeric money string ends up here, and the result is reported with amount 0
			// and the exception message.
			e.printStackTrace();
			
			reportPayResult(params, 0, e.getMessage());
		}
    }

    @Override
    public void reportRoleCreateEvent(HashMap params) {

    	Logger.i("KSReporter reportRoleCreateEvent()");
    	
    	if (!isReportRoleInfo) {
    		return;
		}

    	Bundle roleInfoBundle = null;
    	
    	if (params.containsKey("role_info")) {
    		roleInfoBundle = (Bundle)params.get("role_info");
    	}
        
        // A missing role_info bundle or roleName is sent as an empty name.
        TurboAgent.onGameCreateRole(roleInfoBundle != null ? roleInfoBundle.getString("roleName","") : "");
    }

    @Override
    public void reportRoleUpdateEvent(HashMap params) {
    	
    	if (!isReportRoleInfo) {
    		return;
		}
    	
    	Bundle roleInfoBundle = null;
    	
    	if (params.containsKey("role_info")) {
    		roleInfoBundle = (Bundle)params.get("role_info");
		}

    	// Without role_info there is no level to send, so nothing is reported.
    	if (roleInfoBundle == null) {
    		return;
		}

        //升级后的等级，ks只接受Integer类型
        int roleLevel = 0;
        
        try {
        	// roleLevel is held as a string. If it is absent the level is 0, and non-numeric text
        	// such as 12a skips the report entirely.
        	roleLevel = Integer.parseInt(roleInfoBundle.getString("roleLevel","0"));
        	
        } catch (Exception e) {
        	return;
		}

        Logger.i("KSReporter reportRoleUpdateEvent()，level:" + roleLevel);

        TurboAgent.onGameUpgradeRole(roleLevel);

    }

    @Override
    public void reportCustomEvent(HashMap params) {

    }

    @Override
    public void onLaunchApp() {
    	super.onLaunchApp();

		Logger.i("KSReporter onLaunchApp()");

		TurboAgent.onAppActive();
    }

    @Override
    public void onResume() {
        super.onResume();

		// context comes from the base class, and page tracking needs an Activity, so other
		// contexts skip it.
		if (context instanceof Activity) {
			Logger.i("KSReporter onResume()");

			TurboAgent.onPageResume((Activity)context);
		}
        
    }

    @Override
    public void onPause() {
        super.onPause();
        if (context instanceof Activity) {
			Logger.i("KSReporter onPause()");

			TurboAgent.onPagePause((Activity)context);
		}
    }
}
