/*
 * Wraps the inflated settings-edit layout and holds a typed reference to each view it needs, so
 * callers avoid repeated lookups. Callers either use one of the inflate overloads, which both end
 * in bind, or call bind on a layout they already inflated. bind looks up eight child ids in a
 * fixed order and fails on the first one that is absent, so a built binding always holds every
 * view non-null. All fields are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.shulin.tools.widget.RoundImageView;

/**
 * View binding for {@code res/layout/activity_set_up_edit.xml}.
 */
public final class ActivitySetUpEditBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns; bind casts the supplied view to
     * LinearLayout, so a root of another type throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final EditText etNickName;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final EditText etSign;

    public ActivitySetUpEditBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull ImageView ivBack,
            @NonNull TextView tvSave,
            @NonNull RoundImageView ivAvatar,
            @NonNull EditText etNickName,
            @NonNull TextView tvSex,
            @NonNull TextView tvId,
            @NonNull EditText etSign) {
        this.rootView = rootView;
        this.fl = fl;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.ivAvatar = ivAvatar;
        this.etNickName = etNickName;
        this.tvSex = tvSex;
        this.tvId = tvId;
        this.etSign = etSign;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetUpEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetUpEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then attaching by hand keeps root as the layout's own root.
        // With true, LayoutInflater would return the parent instead, and bind would search the
        // wrong view. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_set_up_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetUpEditBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Each lookup breaks out of this block on its first null. For example, if fl through
        // etNickName are found but tv_sex is not, id stays R.id.tv_sex, the exception reports that
        // id, and tv_id and et_sign are never searched.
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RoundImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.et_nick_name;
            EditText etNickName = rootView.findViewById(id);
            if (etNickName == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = rootView.findViewById(id);
            if (tvSex == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = rootView.findViewById(id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.et_sign;
            EditText etSign = rootView.findViewById(id);
            if (etSign == null) {
                break missingId;
            }

            return new ActivitySetUpEditBinding((LinearLayout) rootView, fl, ivBack, tvSave, ivAvatar, etNickName, tvSex, tvId, etSign);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
