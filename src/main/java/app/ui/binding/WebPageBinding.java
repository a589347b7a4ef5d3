package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
    public final LinearLayout root;

    public final LinearLayout contentLayout;

    public final ImageView iconImage;

    public final TextView titleText;

    public final WebView webView;

    // the bar layout is accepted but not kept as a field
    public WebPageBinding(LinearLayout root, FrameLayout bar,
            ImageView close, LinearLayout title, TextView titleText,
            WebView webView) {
        this.root = root;
        this.iconImage = close;
        this.contentLayout = title;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
