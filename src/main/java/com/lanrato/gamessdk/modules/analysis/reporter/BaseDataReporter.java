/*
 * Sets the contract every channel reporter follows: build it with a context, call init with its
 * settings map, then pass event maps to the report methods. The lifecycle hooks default to doing
 * nothing. The default reportPayEvent only logs, and reportPayResult logs the outcome; both log
 * under ThirdDataReporter and prefix the subclass's simple name, so log lines show which channel
 * wrote them.
 */
package com.lanrato.gamessdk.modules.analysis.reporter;

import android.content.Context;

import com.gamesdk.baselibs.utils.Logger;

import java.util.HashMap;

/**
 * Base of the third-party data reporters: each one reports the SDK's events to its own channel.
 */
public abstract class BaseDataReporter {

    protected Context context;

    /**
     * Whether role events are reported; set by a reporter's init.
     */
    protected boolean isReportRoleInfo = false;

    public BaseDataReporter(Context context) {
        this.context = context;
    }

    protected abstract boolean isReportData();

    public abstract void init(Context context, HashMap params);

    public abstract void reportRegEvent(HashMap params);

    public void reportPayEvent(HashMap params) {
        Logger.printLog("ThirdDataReporter", getClass().getSimpleName() + " reportPayEvent:" + params);
    }

    public abstract void reportRoleCreateEvent(HashMap params);

    public abstract void reportRoleUpdateEvent(HashMap params);

    public abstract void reportCustomEvent(HashMap params);

    public void onLaunchApp() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * The amount this channel reports; 0 when it reports no pay data. This project has no
     * per-channel setting, so the whole amount is reported.
     */
    protected float getReportMoneyByType(float money) {
        return money;
    }

    /**
     * A null errMsg means success and is logged at debug level with the amount. Any non-null
     * message, even an empty one, is logged at error level as a failure.
     */
    protected void reportPayResult(HashMap params, int money, String errMsg) {
        if (errMsg == null) {
            Logger.printLog("ThirdDataReporter", getClass().getSimpleName() + " pay reported, money:" + money);
        } else {
            Logger.printErrorLog("ThirdDataReporter", getClass().getSimpleName() + " pay report failed:" + errMsg);
        }
    }
}
