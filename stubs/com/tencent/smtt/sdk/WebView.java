// Stand-in for Tencent's X5 (TBS) web view SDK: the view and the one member the app's code reads. No page is loaded here.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    public WebView(Context context) {
        super(context);
    }

    /**
     * Always null in this stub, unlike the X5 WebView, which gives the current page's URL.
     */
    public String getUrl() {
        return null;
    }
}
