/*
 * Robolectric tests of KSReporter that check which events reached the ad SDK by reading what it
 * logged under the tag TurboAgent. Each test builds a reporter the way its caller does, with the
 * constructor followed by init and a params map. Each test also drains the log before the calls it
 * checks, so earlier output such as init's line does not count.
 */
package com.lanrato.gamessdk.modules.analysis.reporter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** KSReporter as its caller uses it, with the context and params maps handed in. */
@RunWith(RobolectricTestRunner.class)
public class KSReporterTest {

    /**
     * Builds a map from alternating keys and values, e.g. params("a", 1, "b", 2) gives {a=1, b=2}.
     * An odd number of arguments throws ArrayIndexOutOfBoundsException at the last key.
     */
    private static HashMap<String, Object> params(Object... keysAndValues) {
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return params;
    }

    private static KSReporter reporter(Context context, HashMap<String, Object> initParams) {
        KSReporter reporter = new KSReporter(context);
        reporter.init(context, initParams);
        return reporter;
    }

    private static HashMap<String, Object> allInitParams() {
        return params("app_id", "60001", "app_name", "game", "app_channel", "ks");
    }

    /** The ad SDK's events since the last call. */
    private static List<String> adEvents() {
        // Clearing ShadowLog after reading is what makes the next call return only newer events.
        // Note that it also drops the logs of every other tag.
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TurboAgent")) events.add(item.msg);
        ShadowLog.clear();
        return events;
    }

    /**
     * Reporting turns on only when app_id, app_name and app_channel are all present and the
     * context is the Application. Removing any one key, or passing an Activity, leaves neither an
     * init line nor a register event.
     */
    @Test
    public void initTurnsReportingOnOnlyWithEveryParamAndAnApplication() {
        Context app = RuntimeEnvironment.getApplication();
        reporter(app, allInitParams()).reportRegEvent(params("account_type", 3));
        assertEquals(List.of("init appId:60001 appName:game", "onRegister"), adEvents());

        for (String missing : new String[]{"app_id", "app_name", "app_channel"}) {
            HashMap<String, Object> initParams = allInitParams();
            initParams.remove(missing);
            reporter(app, initParams).reportRegEvent(params("account_type", 3));
            assertEquals(missing, List.of(), adEvents());
        }
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        reporter(activity, allInitParams()).reportRegEvent(params("account_type", 3));
        assertEquals(List.of(), adEvents());
    }

    @Test
    public void registerIsReportedUnlessTheAccountTypeIsZero() {
        KSReporter reporter = reporter(RuntimeEnvironment.getApplication(), allInitParams());
        adEvents();
        // Account type 1 reports onRegister and type 0 reports nothing, so exactly one event
        // appears.
        reporter.reportRegEvent(params("account_type", 1));
        reporter.reportRegEvent(params("account_type", 0));
        assertEquals(List.of("onRegister"), adEvents());
    }

    @Test
    public void payReportsTheWholeYuanAmount() {
        KSReporter reporter = reporter(RuntimeEnvironment.getApplication(), allInitParams());
        adEvents();
        // The yuan string becomes a whole number: 6.5 is reported as 6 and 0.5 as 1.
        reporter.reportPayEvent(params("money", "6.5"));
        reporter.reportPayEvent(params("money", "0.5"));
        assertEquals(List.of("onPay:6", "onPay:1"), adEvents());

        // A non-numeric amount fails to parse, and the NumberFormatException message goes through
        // reportPayResult's failure line. No onPay reaches the ad SDK.
        reporter.reportPayEvent(params("money", "six"));
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("ThirdDataReporter");
        assertEquals("KSReporter pay report failed:For input string: \"six\"", reports.get(reports.size() - 1).msg);
        assertEquals(List.of(), adEvents());
    }

    @Test
    public void roleEventsCarryTheNameAndLevel() {
        KSReporter reporter = reporter(RuntimeEnvironment.getApplication(), allInitParams());
        adEvents();
        // role_info is a Bundle. A create reads roleName from it and an update reads roleLevel.
        // Without role_info, a create still reports an empty name, while an update reports
        // nothing.
        Bundle role = new Bundle();
        role.putString("roleName", "hero");
        role.putString("roleLevel", "12");
        reporter.reportRoleCreateEvent(params("role_info", role));
        reporter.reportRoleCreateEvent(params());
        reporter.reportRoleUpdateEvent(params("role_info", role));
        reporter.reportRoleUpdateEvent(params());
        assertEquals(List.of("onGameCreateRole:hero", "onGameCreateRole:", "onGameUpgradeRole:12"), adEvents());
    }

    @Test
    public void pageEventsOnlyForAnActivity() {
        // With the Application as context, only onLaunchApp reaches the SDK, as onAppActive.
        // Resume and pause become page events only for an Activity, named by its simple class
        // name, and they do so even without init.
        KSReporter appReporter = reporter(RuntimeEnvironment.getApplication(), allInitParams());
        adEvents();
        appReporter.onLaunchApp();
        appReporter.onResume();
        appReporter.onPause();
        assertEquals(List.of("onAppActive"), adEvents());

        KSReporter activityReporter = new KSReporter(Robolectric.buildActivity(Activity.class).get());
        activityReporter.onResume();
        activityReporter.onPause();
        assertEquals(List.of("onPageResume:Activity", "onPagePause:Activity"), adEvents());
    }
}
