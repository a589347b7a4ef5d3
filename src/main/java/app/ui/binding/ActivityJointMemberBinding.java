/*
 * Binds the joint member layout, a FrameLayout root holding one required child, flContent. inflate
 * creates the tree and hands its root to bind, which throws with the id's resource name if
 * fl_content cannot be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/activity_joint_member.xml}.
 */
public final class ActivityJointMemberBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    public ActivityJointMemberBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJointMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJointMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout's own root comes back; the parent, if any, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_joint_member, parent, false);
        if (attachToParent) {
            // parent must be non-null here when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJointMemberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root of another class throws
            // ClassCastException.
            return new ActivityJointMemberBinding((FrameLayout) rootView, flContent);
        }
        // There is only one lookup, so a failure always reports fl_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
