/*
 * Exposes the views of the open-note form layout: a nested part bound through HeaderBinding, four
 * EditText inputs and an open button. inflate creates the tree and passes it to bind. bind checks
 * seven ids in order, binds the nested part, and then either builds the binding or throws for the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/activity_open_note.xml}.
 */
public final class ActivityOpenNoteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout fl;

    /**
     * Binding for the nested part found under R.id.include. Its own views are reached through this
     * object rather than through fields of this class.
     */
    @NonNull
    public final HeaderBinding include;

    @NonNull
    public final EditText tvWechat;

    @NonNull
    public final EditText tvAge;

    @NonNull
    public final EditText tvCity;

    @NonNull
    public final EditText tvContent;

    @NonNull
    public final TextView tvOpen;

    /**
     * Takes the views and the nested binding as given, with no checks. bind is what ensures each
     * one exists.
     */
    public ActivityOpenNoteBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull HeaderBinding include,
            @NonNull EditText tvWechat,
            @NonNull EditText tvAge,
            @NonNull EditText tvCity,
            @NonNull EditText tvContent,
            @NonNull TextView tvOpen) {
        this.rootView = rootView;
        this.fl = fl;
        this.include = include;
        this.tvWechat = tvWechat;
        this.tvAge = tvAge;
        this.tvCity = tvCity;
        this.tvContent = tvContent;
        this.tvOpen = tvOpen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the root returned is the layout's own. When
        // attachToParent is true it is added to parent just below, before binding.
        View root = inflater.inflate(R.layout.activity_open_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenNoteBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the id being sought, so a break out of this block
        // carries the failing id to the error below. For example, a missing tv_city means fl,
        // include, tv_wechat and tv_age were found, and the error names tv_city.
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            // The nested part is first found as a plain View, so a missing include is reported by
            // id like any other view before HeaderBinding is involved.
            id = R.id.include;
            View includeView = rootView.findViewById(id);
            if (includeView == null) {
                break missingId;
            }
            // HeaderBinding.bind runs only on a non-null includeView. Anything it throws is not
            // caught here and passes straight out of this method.
            HeaderBinding include = HeaderBinding.bind(includeView);

            id = R.id.tv_wechat;
            EditText tvWechat = rootView.findViewById(id);
            if (tvWechat == null) {
                break missingId;
            }

            id = R.id.tv_age;
            EditText tvAge = rootView.findViewById(id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_city;
            EditText tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_content;
            EditText tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded and the nested part was bound. The root
            // cast to LinearLayout comes last.
            return new ActivityOpenNoteBinding((LinearLayout) rootView, fl, include, tvWechat, tvAge, tvCity, tvContent, tvOpen);
        }
        // The failing id is turned into its package:id/entry name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
