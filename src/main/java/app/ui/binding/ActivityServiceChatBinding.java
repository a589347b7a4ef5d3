/*
 * Binds the activity_service_chat layout to a LinearLayout root, four required children found by
 * ID (one of them a WebView), and a second field for the root itself. inflate creates the tree and
 * calls bind. bind either builds the binding after every lookup succeeds or throws on the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/activity_service_chat.xml}.
 */
public final class ActivityServiceChatBinding implements ViewBinding {
    /**
     * Same object as contentLayout; bind passes the one cast root for both parameters.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Not looked up by ID: bind fills it with the root view itself, so it aliases rootView.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView wv;

    /**
     * Stores six references, two of which are the same LinearLayout when built through bind.
     */
    public ActivityServiceChatBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull FrameLayout fl,
            @NonNull ImageView iconImage,
            @NonNull TextView tvTitle,
            @NonNull WebView wv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fl = fl;
        this.iconImage = iconImage;
        this.tvTitle = tvTitle;
        this.wv = wv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServiceChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; when attachToParent is true, parent must be non-null
        // for addView to succeed.
        View root = inflater.inflate(R.layout.activity_service_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServiceChatBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out here with id set to the ID that failed, skipping the
        // constructor.
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wv;
            WebView wv = rootView.findViewById(id);
            if (wv == null) {
                break missingId;
            }

            // The root is cast once more rather than looked up, so this step cannot fail with the
            // missing-view error, only with ClassCastException if the root is not a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new ActivityServiceChatBinding((LinearLayout) rootView, contentLayout, fl, iconImage, tvTitle, wv);
        }
        // Produces the resource name of the missing ID, for example the wv entry if the WebView is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
