/*
 * Binds a vertical layout holding a verification-code input, a frame, an image and a message text.
 * bind resolves four ids in order and throws a NullPointerException naming the first one it cannot
 * find. Otherwise it passes the views to the constructor, which keeps them in the public fields
 * et, fl, image and tv.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;
import com.shulin.tools.widget.VerifyCodeView;

public final class VerifyCodeInputBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the VerifyCodeView found under R.id.et.
     */
    @NonNull
    public final VerifyCodeView et;

    /**
     * Holds the FrameLayout found under R.id.fl.
     */
    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView image;

    /**
     * Holds the TextView that bind finds under R.id.message.
     */
    @NonNull
    public final TextView tv;

    /**
     * Stored by position: codeView goes to et, frame to fl, image to image and message to tv.
     */
    public VerifyCodeInputBinding(@NonNull LinearLayout rootView,
      @NonNull VerifyCodeView codeView,
      @NonNull FrameLayout frame, @NonNull ImageView image, @NonNull TextView message) {
        this.rootView = rootView;
        this.et = codeView;
        this.fl = frame;
        this.image = image;
        this.tv = message;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyCodeInputBinding bind(@NonNull View rootView) {
        // each lookup records its id first, so a missing view is reported by its resource name
        int id;
        missingId: {
            // Assigning id before each lookup means a break leaves it naming the lookup that
            // failed. For example, a missing R.id.fl is reported even though R.id.et resolved.
            id = R.id.et;
            VerifyCodeView codeView = rootView.findViewById(id);
            if (codeView == null) {
                break missingId;
            }

            id = R.id.fl;
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            // Casting the root last means a non-LinearLayout root throws ClassCastException only
            // after every lookup has succeeded.
            return new VerifyCodeInputBinding((LinearLayout) rootView, codeView, frame, image, message);
        }
        // getResourceName renders the failed id as package:type/entry for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
