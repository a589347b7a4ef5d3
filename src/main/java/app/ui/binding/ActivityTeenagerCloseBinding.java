/*
 * Binds the screen for turning teenager mode off: bind looks up four children of a LinearLayout
 * root, including a VerifyCodeView, and the constructor keeps each in a final field. A missing id
 * ends the lookups at once with a NullPointerException that names it, so every field of a built
 * binding is non-null.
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

/**
 * View binding for {@code res/layout/activity_teenager_close.xml}.
 */
public final class ActivityTeenagerCloseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView image;

    /**
     * Looked up by id et; its class comes from the imported widget library.
     */
    @NonNull
    public final VerifyCodeView et;

    @NonNull
    public final TextView tv;

    public ActivityTeenagerCloseBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull ImageView image,
            @NonNull VerifyCodeView et,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.fl = fl;
        this.image = image;
        this.et = et;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeenagerCloseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.et;
            VerifyCodeView et = rootView.findViewById(id);
            if (et == null) {
                break missingId;
            }

            // The field tv is filled from the view with id message.
            id = R.id.message;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            return new ActivityTeenagerCloseBinding((LinearLayout) rootView, fl, image, et, tv);
        }
        // id still holds the failed lookup here. If image is missing, the message names image, and
        // et and message are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
