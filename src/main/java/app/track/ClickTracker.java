package app.track;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.StatisticsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自动埋点钩子:控件点击、Fragment 显隐时生成事件,补上公共参数后只记录到本地日志(Logcat),不上传;
 * 另代为执行被挂钩的 WebView 加载。
 */
public final class ClickTracker {

    private static final String TAG = "ClickTracker";

    private ClickTracker() {
    }

    /** 记录一次控件点击:控件类型、资源 id 名、文字和所在页面 */
    public static void trackViewOnClick(View view) {
        if (view == null) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("elementType", view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                try {
                    event.put("elementId", view.getResources().getResourceEntryName(view.getId()));
                } catch (Resources.NotFoundException ignored) {
                    // id 由代码生成,没有资源名
                }
            }
            if (view instanceof TextView) {
                event.put("elementContent", ((TextView) view).getText().toString());
            }
            event.put("screenName", view.getContext().getClass().getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        record("AppClick", event);
    }

    /** Fragment 的 onHiddenChanged:hidden 为 false 时页面变为可见 */
    public static void trackHiddenChanged(Fragment fragment, boolean hidden) {
        trackFragmentVisible(fragment, !hidden);
    }

    /** Fragment 的 setUserVisibleHint */
    public static void trackUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
        trackFragmentVisible(fragment, isVisibleToUser);
    }

    private static void trackFragmentVisible(Fragment fragment, boolean visible) {
        JSONObject event = new JSONObject();
        try {
            event.put("screenName", fragment.getClass().getName());
            event.put("visible", visible);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        record("FragmentVisibility", event);
    }

    /** 被挂钩的 WebView.loadDataWithBaseURL,照原参数加载 */
    public static void loadDataWithBaseURL(WebView webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    private static void record(String eventName, JSONObject event) {
        StatisticsHelper.addCommonParams(event);
        Log.d(TAG, eventName + " " + event);
    }
}
