/*
 * Hosts a single WebView that shows the URL from the intent, with JavaScript on, and back steps
 * through the page history before closing.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;

/** Shows one web page (the pay tutorial, rules and help pages). */
public class WebActivity extends BaseActivity {
    private WebView web;

    public static void start(Activity activity, String url) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url));
    }

    @Override
    public ViewBinding getBinding() {
        // Created once; initViews, initData and onDestroy use this instance, so they depend on
        // getBinding having run first.
        if (web == null) web = new WebView(this);
        return () -> web;
    }

    @Override
    public void initViews() {
        web.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient, links load in this view instead of going to another app.
        web.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        if (url != null) web.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (web.canGoBack()) web.goBack();
        else super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        web.destroy();
        super.onDestroy();
    }
}
