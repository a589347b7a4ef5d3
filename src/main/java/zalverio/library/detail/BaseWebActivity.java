/*
 * Hosts a web page in a WebView that is created at runtime inside a fixed layout, with subclasses
 * supplying the URL, a bridge controller and a web config. onCreate builds the views first. Only
 * if a WebView exists does it wire the back button and then create the controller and config,
 * which are passed together to WebViewHelper.setup. loadUrl loads the subclass URL at most once
 * per initData call. Back presses go to the controller first, then to the page history. onDestroy
 * tears everything down before the superclass runs.
 */
package zalverio.library.detail;

import app.track.ClickTracker;
import com.fendedex.comic.R;
import zalverio.library.listener.SingleClickListener;
import zalverio.library.utils.Toaster;
import zalverio.library.web.WebViewHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class BaseWebActivity extends androidx.fragment.app.FragmentActivity implements DownloadListener {

    public WebView webView;
    public View loadingView;
    public FrameLayout contentLayout;
    public FrameLayout fullViewContainer;
    public RelativeLayout backLayout;
    public RelativeLayout titleBar;
    public TextView titleView;
    public ProgressBar progressBar;

    /**
     * Set true by initData and cleared by the first loadUrl, so later loadUrl calls do nothing
     * until initData runs again.
     */
    private boolean pendingLoad;

    public BridgeController controller;
    public WebConfig webConfig;

    public abstract String getWebUrl();

    public abstract BridgeController createController();

    public abstract WebConfig createWebConfig();

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_admad_detail);

        // initView finishes the activity when the WebView cannot be built, and the return below
        // keeps setupBackListener and initData from running with a null webView.
        initView();
        if (webView == null) {
            return;
        }
        setupBackListener();
        initData();
    }

    @Override
    public void onBackPressed() {
        // The controller gets the first chance at a back press, and a true result means it
        // consumed it, so neither page history nor the activity is touched.
        if (controller != null && controller.handleBackPressed()) {
            return;
        }
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The controller sees every result before the superclass dispatches it to fragments.
        if (controller != null) {
            controller.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void initView() {
        contentLayout = (FrameLayout) this.findViewById(R.id.admad_library_content);
        loadingView = this.findViewById(R.id.admad_library_json_loading);

        FrameLayout webLayout = (FrameLayout) this.findViewById(R.id.admad_library_layout_webView);
        fullViewContainer = (FrameLayout) this.findViewById(R.id.admad_library_video_fullView);

        try {
            // The WebView is built with the application context, not this activity; if the
            // constructor throws, the catch leaves webView null, which the check below handles.
            webView = new WebView(this.getApplicationContext());
            FrameLayout.LayoutParams webViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webLayout.addView(webView, webViewParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (webView == null) {
            Toaster.show("设备暂不支持WebView");
            this.finish();
            return;
        }
        titleView = (TextView) findViewById(R.id.admad_library_title);
        titleBar = (RelativeLayout) findViewById(R.id.admad_library_rl_title);
        progressBar = (ProgressBar) findViewById(R.id.admad_library_pb_progress);
        backLayout = (RelativeLayout) findViewById(R.id.admad_library_backlayout);
    }

    private void setupBackListener() {

        backLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    public void initData() {

        // The flag is raised before setup, so a loadUrl triggered during setup can still load.
        pendingLoad = true;
        controller = createController();
        webConfig = createWebConfig();

        // Controller and config must exist before this call because both are handed to the helper
        // along with this activity as download listener.
        WebViewHelper.setup(webView, webConfig, controller, this);
    }

    // 网页只加载一次
    public void loadUrl() {
        if (pendingLoad && webView != null) {
            // The flag is cleared before loading, so a load that throws below is printed and not
            // retried.
            pendingLoad = false;

            try {
                ClickTracker.loadUrl(webView, getWebUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {

        // Full-screen views are removed and the WebView destroyed before the config is released
        // and the controller dropped, all ahead of super.onDestroy.
        if (fullViewContainer != null) {
            fullViewContainer.removeAllViews();
        }

        WebViewHelper.destroyWebView(webView);

        webView = null;

        if (webConfig!=null){
            webConfig.release();
            webConfig=null;
        }

        controller = null;

        super.onDestroy();
    }

}
