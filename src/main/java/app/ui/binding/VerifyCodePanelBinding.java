/*
 * Holds references to a vertical layout with a verification-code input, a frame, an image and a
 * message text. It has no lookup method, so a caller finds the views itself and passes them in
 * parameter order. Each field takes the parameter of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.VerifyCodeView;

public final class VerifyCodePanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final VerifyCodeView codeView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView message;

    public VerifyCodePanelBinding(@NonNull LinearLayout rootView,
      @NonNull VerifyCodeView codeView,
      @NonNull FrameLayout frame, @NonNull ImageView image, @NonNull TextView message) {
        this.rootView = rootView;
        this.codeView = codeView;
        this.frame = frame;
        this.image = image;
        this.message = message;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
