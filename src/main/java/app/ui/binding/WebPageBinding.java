/*
 * Binds a page layout with a LinearLayout root holding a back image, a title layout, a title text
 * and a WebView, all looked up without checks in bind.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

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
        // close is stored as iconImage and title, a LinearLayout, as contentLayout, while
        // titleText holds the TextView.
        this.iconImage = close;
        this.contentLayout = title;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static WebPageBinding bind(View rootView) {
        // Nothing checks the lookups, so any field is null when its ID is absent; only the root
        // cast can throw here, with ClassCastException.
        return new WebPageBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.title_bar),
                rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.title_layout),
                rootView.findViewById(R.id.tv_title),
                rootView.findViewById(R.id.web_view));
    }
}
