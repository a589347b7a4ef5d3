package app.track;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the analytics SDK's auto-track hooks (clicks, page resume/pause, fragment visibility,
 * web page progress), which the build once injected into the app's code: it records nothing. The hooked
 * WebView loads are still performed.
 */
public final class ClickTracker {

    public static void trackViewOnClick(View view) {
    }

    public static void trackResume(Fragment fragment) {
    }

    public static void trackPause(Fragment fragment) {
    }

    public static void trackHiddenChanged(Fragment fragment, boolean hidden) {
    }

    public static void trackUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
    }

    public static void trackProgressChanged(WebChromeClient client, WebView webView) {
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void loadDataWithBaseURL(WebView webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
}
