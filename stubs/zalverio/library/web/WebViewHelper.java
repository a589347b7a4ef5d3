// Stand-in for the admobile SDK's web view helper: sets a web view up (JavaScript, DOM storage), joins a landing page's view
// to its activity (progress, title, downloads) and its WebConfig (page loads), and destroys a web view.
package zalverio.library.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import zalverio.library.detail.BaseWebActivity;
import zalverio.library.detail.BridgeController;
import zalverio.library.detail.WebConfig;

public final class WebViewHelper {
    private WebViewHelper() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public static void setup(WebView webView, WebConfig webConfig, BridgeController controller, BaseWebActivity activity) {
        initWebView(webView);
        webView.setDownloadListener(activity);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                activity.loadingView.setVisibility(View.VISIBLE);
                webConfig.onPageStart(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                activity.loadingView.setVisibility(View.GONE);
                webConfig.onPageFinish(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                activity.progressBar.setProgress(newProgress);
                activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                activity.titleView.setText(title);
            }
        });
    }

    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
