/*
 * Loads the "url" extra into a WebView with JavaScript on and a plain WebViewClient, so links open
 * inside this view rather than in another app. Back walks the page history before closing the
 * page, and the title icon closes it directly.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.view.View;
import android.webkit.WebViewClient;

import app.adapter.BaseActivity;
import app.track.ClickTracker;
import app.ui.binding.WebPageBinding;

import com.fendedex.comic.R;

/**
 * 网页:显示传入的 url 与标题 (title)
 */
public final class WebViewActivity extends BaseActivity<WebPageBinding> {

    @Override
    public WebPageBinding createBinding() {
        return WebPageBinding.bind(getLayoutInflater().inflate(R.layout.activity_web_view, null, false));
    }

    @Override
    public void initView() {
        binding.titleText.setText(getIntent().getStringExtra("title"));
        binding.iconImage.setOnClickListener(this);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // Without a url the WebView stays blank.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v == binding.iconImage) {
            finish();
        }
    }
}
