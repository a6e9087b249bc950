/*
 * Loads the launching intent's URL into the layout's WebView under a fixed title, and Web2Activity
 * inherits all of this. BaseActivity calls initView before initData, so the WebViewClient is
 * installed before the first load starts.
 */
package com.zenvabex.yi.guan.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.zenvabex.yi.guan.R;

/**
 * Shows the page of the "url" extra.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        // Links and redirects open here rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("详情");
    }
}
