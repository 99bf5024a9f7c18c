/*
 * Shows a small dialog holding a WebView that loads a fixed page and lets that page send type and
 * value pairs back to the caller. Each show builds a new WebView and AlertDialog and replaces the
 * stored callback, so results from any open page go to the most recent caller. The page reports by
 * calling android.jsCallAndroidArgs, which wraps the pair in an InteractionEntity and passes it
 * with an ok result.
 */
package com.velvotro.sjb.oreo.android.sdk.community.business;

import android.app.AlertDialog;
import android.content.Context;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velvotro.sjb.oreo.android.sdk.community.entity.InteractionEntity;
import com.velvotro.sjb.oreo.android.sdk.core.callback.OreoCommonDataCallback;
import com.velvotro.sjb.oreo.android.sdk.core.callback.OreoCommonResult;

import java.util.Objects;

public class InteractionWebViewDialog {

    private Context context;

    private String url = "https://h5.example/#/hotspot?game=dlapp&plat=37wan";

    private OreoCommonDataCallback<InteractionEntity> callback;

    public InteractionWebViewDialog(Context context) {
        this.context = context;
    }

    public void show(OreoCommonDataCallback<InteractionEntity> callback) {
        // context is set only by the constructor, and a null one fails here before any view is
        // built.
        Objects.requireNonNull(context, "CommunityDialog must init, invoke new CommunityDialog(Context context)");

        this.callback = callback;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        WebView webView = new WebView(context);
        webView.clearCache(true);
        webView.clearHistory();

        webView.requestFocus();
        webView.setWebChromeClient(new WebChromeClient());

        builder.setView(webView);
        AlertDialog alertDialog = builder.create();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.addJavascriptInterface(this, "android");

        webView.loadUrl(url);


        // Resized after create and before show; the width of 400 and the height of 200 are in
        // pixels.
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.height = 200;
        layoutParams.width = 400;
        alertDialog.getWindow().setAttributes(layoutParams);

        alertDialog.show();
    }

    @JavascriptInterface
    public void jsCallAndroidArgs(String type, String value) {
        InteractionEntity entity = new InteractionEntity();
        entity.setType(type);
        entity.setValue(value);
        // Runs on every call from the page, so one show can report several results to the same
        // callback.
        callback.result(OreoCommonResult.ok(),entity);

    }
}
