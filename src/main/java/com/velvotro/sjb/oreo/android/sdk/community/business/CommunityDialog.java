/*
 * Shows a web page in an AlertDialog. Each call to show builds a fresh WebView with JavaScript and
 * DOM storage enabled, loads the fixed community url and makes that WebView the dialog's only
 * view.
 */
package com.velvotro.sjb.oreo.android.sdk.community.business;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Objects;

public class CommunityDialog {

    private Context context;

    private String url = "https://h5.example/#/community?game=dlapp&plat=37wan";

    public CommunityDialog(Context context) {
        this.context = context;
    }

    public void show() {
        // A null context fails here with a NullPointerException carrying this message, before any
        // view is built.
        Objects.requireNonNull(context, "CommunityDialog must init, invoke new CommunityDialog(Context context)");

        WebView webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.loadUrl(url);

        new AlertDialog.Builder(context).setView(webView).create().show();
    }
}
