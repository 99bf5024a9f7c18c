/*
 * Full-screen WebView page, opened with a url extra, that exchanges events with its web page in
 * both directions. While open, it registers itself in HelperService.activity so that
 * HelperService.publishEvent can call publishEvent, which runs window.dispatchAppEvent in the
 * page. The page answers by calling appInterface.dispatchH5Event. That passes the parsed event to
 * the listener held in HelperService and closes the activity, so each opened page delivers one
 * event back.
 */
package com.velvotro.sjb.oreo.android.sdk.community.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velvotro.sjb.oreo.android.sdk.community.R;

import org.json.JSONObject;

public class GameElvesActivity extends Activity {
    WebView webView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        setContentView(R.layout.activity_js_interaction);
        // Registered before the page loads, so events published while it loads are already sent to
        // this WebView.
        HelperService.activity = this;
        getUrl();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        // 离开页面（如返回键）后不再向已销毁的webview分发事件
        if (HelperService.activity == this) {
            HelperService.activity = null;
        }
        super.onDestroy();
    }

    /**
     * 获取显示的url
     */
    private void getUrl() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        webView = findViewById(R.id.js_interaction_webview);
        webView.clearCache(true);
        webView.clearHistory();
        webView.requestFocus();
        // The page reaches dispatchH5Event through the JavaScript name appInterface.
        webView.addJavascriptInterface(this, "appInterface");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);


        webView.loadUrl(url);
    }

    /**
     * dispatch javascript中的event
     */
    public void publishEvent(String event, JSONObject data) {
        // The data reaches the page as a quoted JSON string, so dispatchAppEvent receives text to
        // parse rather than an object.
        String str = data.toString();
        // 以 JSON 字符串字面量传入，避免内容中的引号破坏脚本
        webView.evaluateJavascript("javascript:window.dispatchAppEvent(" + JSONObject.quote(event) + ", " + JSONObject.quote(str) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
            }
        });
    }

    /**
     * JavaScript调用此方法
     */
    @JavascriptInterface
    public void dispatchH5Event(String name, String arguments) {
        JSONObject obj = new JSONObject();
        try {
            // If arguments is not valid JSON, the listener still gets the event name with an empty
            // object.
            obj = new JSONObject(arguments);
        } catch (Exception e) {
        }
        if(HelperService.getListener() != null)HelperService.getListener().listen(name,obj);

        // Cleared before finish, so later publishEvent calls wait for a new instance instead of
        // reaching this closing page.
        HelperService.activity = null;
        finish();
    }
}
