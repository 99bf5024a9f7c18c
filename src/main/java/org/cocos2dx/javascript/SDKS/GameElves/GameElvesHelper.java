/*
 * Hosts a single full-screen WebView on top of the activity's FrameLayout and relays events both
 * ways between the game and the page. init must run first because openWebView uses the stored
 * activity and layout. publishEvent pushes a named JSON event into the page, or holds it until the
 * next openWebView when no page is open. The page calls back through dispatchH5Event, which
 * forwards to the one registered H5EventListener on the UI thread. closeWebView tears the view
 * down and drops any held event.
 */
package org.cocos2dx.javascript.SDKS.GameElves;

import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.velvotro.sjb.oreo.android.sdk.community.business.H5EventListener;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SDKS.javaBridge;
import org.json.JSONObject;

public class GameElvesHelper {


    private WebView webView;
    private FrameLayout layout;
    private AppActivity _context;
    /**
     * Holds at most one pending event: a second publishEvent before openWebView overwrites the
     * first.
     */
    private EventArgs saveEventArgs;

    public void init(AppActivity context, FrameLayout frameLayout) {
        this.layout = frameLayout;
        this._context = context;
        Log.d("GameElvesHelper", "init");
    }

    public void openWebView(String url) {
        Log.d("GameElvesHelper", "openWebView url " + url);
        // Only one page at a time; a second call is ignored while a view exists, and closeWebView
        // must run before another URL can open.
        if (this.webView != null) {
            Log.d("GameElvesHelper", "游戏精灵不允许重复打开");
            return;
        }

        this.webView = new WebView(this._context);
        this.webView.setBackgroundColor(Color.BLACK);
        this.webView.requestFocus();

        // Exposes this object to page scripts as window.appInterface, so only its
        // @JavascriptInterface method, dispatchH5Event, is callable from the page.
        this.webView.addJavascriptInterface(this, "appInterface");

        this.webView.setWebChromeClient(new WebChromeClient() {
            /**
             * 当在网页中触发window.alert时候，会被调用。
             */
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        if (javaBridge.isApkDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings webSetting = this.webView.getSettings();

        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // The listener returns true for every key, so the view's own key handling never gets any
        // key; only a Back key-down acts, by closing the page.
        this.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                Log.d("GameElvesHelper", "action: " + event.getAction() + "keyCode: " + keyCode);
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            closeWebView();
                            break;
                    }

                }
                return true;
            }
        });
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layout.addView(this.webView, layoutParams);


        webView.loadUrl(url);

        // Replays the held event once the view exists; through publishEvent it reaches the page
        // about 1000 ms after loadUrl is issued, then the slot is cleared.
        if (saveEventArgs != null) {
            publishEvent(saveEventArgs.eventName, saveEventArgs.eventArgs);
            saveEventArgs = null;
        }
    }

    public void publishEvent(final String event, final JSONObject data) {

        if (this.webView == null) {
            Log.d("GameElvesHelper", "publishEvent saveEventArgs event: " + event + " data: " + data.toString());
            saveEventArgs = new EventArgs();
            saveEventArgs.eventName = event;
            saveEventArgs.eventArgs = data;
            return;
        }
        Log.d("GameElvesHelper", "publishEvent event: " + event);

        // Delivery always waits 1000 ms; the page receives the event name and the JSON text as two
        // quoted string arguments, so it must parse the data itself, e.g.
        // dispatchAppEvent("score", "{\"v\":3}").
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // closeWebView may have run during the delay; the event is dropped with the view
                if (webView == null) {
                    return;
                }
                String json = data.toString();
                // Pass both arguments as properly escaped JS string literals
                webView.evaluateJavascript("javascript:window.dispatchAppEvent(" + JSONObject.quote(event) + ", " + JSONObject.quote(json) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.d("GameElvesHelper", "evaluateJavascript onReceiveValue " + value);
                    }
                });
            }
        }, 1000);
    }


    /**
     * Page calls arrive off the UI thread, so the work is moved onto it before touching the
     * listener.
     */
    @JavascriptInterface
    public void dispatchH5Event(final String event, final String data) {
        _context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject arg = new JSONObject();
                try {
                    // If data is not valid JSON object text, the listener still gets the event
                    // with an empty object.
                    arg = new JSONObject(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("GameElvesHelper", arg.toString());

                if (getListener() != null) {
                    getListener().listen(event, arg);
                }
            }
        });
    }

    public void closeWebView() {

        // Clearing first means an event held before any page opened is discarded even when no view
        // exists.
        saveEventArgs = null;
        if (this.webView != null) {
            layout.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    public boolean isWebViewShowing() {
        if (webView == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Single listener slot: registerListener replaces any earlier one, and events from the page
     * are dropped while it is null.
     */
    private H5EventListener _listener = null;

    public H5EventListener getListener() {
        return _listener;
    }

    public void registerListener(H5EventListener pListener) {
        _listener = pListener;
    }

}
