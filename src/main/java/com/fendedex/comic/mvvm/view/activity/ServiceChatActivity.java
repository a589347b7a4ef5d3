/*
 * Hosts the customer-service web page from UserSession.customerServiceUrl in a WebView with
 * JavaScript, DOM storage, file access and a JsBridge enabled. Links whose host matches that page
 * stay in the WebView and update currentUrl, while any other host is handed to the system with
 * ACTION_VIEW. A page's file request first passes verifyPermission, then stores the WebView
 * callback and opens a content chooser under request code 10000; onActivityResult answers that
 * callback with the picked URIs and clears it. Pause, resume and destroy are forwarded to the
 * WebView.
 */
package com.fendedex.comic.mvvm.view.activity;

import app.track.ClickTracker;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.ads.JsBridge;
import app.adapter.BaseActivity;
import app.state2.UserSession;
import app.ui.binding.ActivityServiceChatBinding;
import app.ui.util.PermissionHelper;
import com.fendedex.comic.R;

public final class ServiceChatActivity extends BaseActivity<ActivityServiceChatBinding> {
    /**
     * Holds the WebView callback between onShowFileChooser and onActivityResult; a pending one is
     * answered with null before being replaced.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public String currentUrl;

    // Returns true when every permission is already granted; otherwise starts the request and returns false
    private final Boolean verifyPermission(String[] strArr) {
        for (String permission : strArr) {
            if ("android.permission.WRITE_SETTINGS".equals(permission)) {
                if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(this)) {
                    startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS",
                            Uri.parse("package:" + getPackageName())), 43096);
                    return false;
                }
            } else if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                ActivityCompat.requestPermissions(this, strArr, 43096);
                return false;
            }
        }
        return true;
    }

    // Returns true when the url points to the same host as the customer service page
    private boolean isAllowedHost(String url) {
        if (url == null || UserSession.customerServiceUrl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        // Hosts are compared ignoring case, so "Chat.Host" matches "chat.host"; a url without a
        // host gives false.
        return host != null && host.equalsIgnoreCase(Uri.parse(UserSession.customerServiceUrl).getHost());
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 10000 is the request code used when the chooser is launched in onShowFileChooser.
        if (i == 10000) {
            if (this.filePathCallback == null) {
                return;
            }
            if (intent != null && i2 == -1) {
                intent.getData();
            }
            if (this.filePathCallback != null) {
                super.onActivityResult(i, i2, intent);
                if (i == 10000 && this.filePathCallback != null) {
                    Uri[] uriArr = null;
                    // -1 is RESULT_OK. A multi-select result fills the array from ClipData, but a
                    // non-null data string replaces it with that single URI; a cancelled pick
                    // delivers null.
                    if (i2 == -1 && intent != null) {
                        String dataString = intent.getDataString();
                        ClipData clipData = intent.getClipData();
                        if (clipData != null) {
                            int itemCount = clipData.getItemCount();
                            uriArr = new Uri[itemCount];
                            for (int i3 = 0; i3 < itemCount; i3++) {
                                ClipData.Item itemAt = clipData.getItemAt(i3);
                                Uri uri = itemAt.getUri();
                                uriArr[i3] = uri;
                            }
                        }
                        if (dataString != null) {
                            uriArr = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    ValueCallback<Uri[]> valueCallback = this.filePathCallback;
                    valueCallback.onReceiveValue(uriArr);
                    // Clearing the field lets the next chooser start without a stale callback.
                    this.filePathCallback = null;
                }
            }
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void initView() {
        // 8192 is FLAG_SECURE; clearing it allows screenshots and screen recording of this page.
        getWindow().clearFlags(8192);
        setFullScreen(true);
        this.currentUrl = UserSession.customerServiceUrl;
        getBinding().tvTitle.setText("在线客服");
        WebView webView = getBinding().wv;
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        WebView webView2 = getBinding().wv;
        webView2.getSettings().setJavaScriptEnabled(true);
        WebView webView3 = getBinding().wv;
        webView3.getSettings().setAllowFileAccess(true);
        // Page scripts reach the JsBridge object under the name "android".
        getBinding().wv.addJavascriptInterface(new JsBridge(), "android");
        getBinding().wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Delegates to the default handling, which cancels the load on a certificate
                // error.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str) {
                // A link to any other host is opened outside the app, and returning true keeps the
                // WebView from loading it.
                if (!ServiceChatActivity.this.isAllowedHost(str)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
                    return true;
                }
                // currentUrl always holds the last same-host address navigated to.
                ServiceChatActivity.this.currentUrl = str;
                ClickTracker.loadUrl(view, str);
                return false;
            }
        });
        getBinding().wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String str, String str2, JsResult jsResult) {
                return super.onJsAlert(view, str, str2, jsResult);
            }

            @Override
            public void onProgressChanged(WebView webView6, int i) {
                ClickTracker.trackProgressChanged(this, webView6);
                super.onProgressChanged(webView6, i);
            }

            @Override
            @SuppressLint({"NewApi"})
            public boolean onShowFileChooser(WebView webView6, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                String[] strArr = PermissionHelper.PERMISSIONS;
                // When a permission is still missing, the request has only just started, so false
                // tells the WebView that no chooser was shown.
                if (ServiceChatActivity.this.verifyPermission(strArr).booleanValue()) {
                    ValueCallback<Uri[]> valueCallback2 = ServiceChatActivity.this.filePathCallback;
                    if (valueCallback2 != null) {
                        valueCallback2.onReceiveValue(null);
                    }
                    ServiceChatActivity.this.filePathCallback = valueCallback;
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null) {
                        String[] acceptTypes = fileChooserParams.getAcceptTypes();
                        if (!(acceptTypes.length == 0) && !"".equals(fileChooserParams.getAcceptTypes()[0])) {
                            intent.setType(fileChooserParams.getAcceptTypes()[0]);
                        } else {
                            intent.setType("*/*");
                        }
                    } else {
                        intent.setType("*/*");
                    }
                    ServiceChatActivity.this.startActivityForResult(Intent.createChooser(intent, "File Chooser"), 10000);
                    return true;
                }
                return false;
            }
        });
        WebView webView6 = getBinding().wv;
        // 2 is LOAD_NO_CACHE, so each load fetches the page from the network.
        webView6.getSettings().setCacheMode(2);
        String str = this.currentUrl;
        // With no customer-service URL configured, the WebView stays blank.
        if (str != null) {
            ClickTracker.loadUrl(getBinding().wv, str);
        }
    }

    @Override
    public void initData() {
        getBinding().iconImage.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().wv.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().wv.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy() releases it.
        getBinding().contentLayout.removeView(getBinding().wv);
        getBinding().wv.destroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public ActivityServiceChatBinding createBinding() {
        ActivityServiceChatBinding inflate = ActivityServiceChatBinding.inflate(getLayoutInflater());
        return inflate;
    }
}
