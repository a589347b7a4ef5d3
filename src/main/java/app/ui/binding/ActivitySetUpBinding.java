/*
 * Binds the activity_set_up layout to a LinearLayout root and fourteen required children. Those
 * include a RoundImageView, a Switch and a plain View. Both inflate overloads feed the inflated
 * tree into bind, which resolves every child by ID in a fixed order. It calls the constructor only
 * once all lookups have succeeded and otherwise throws for the first missing ID. Each field is
 * final and never null on a constructed binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.shulin.tools.widget.RoundImageView;

/**
 * View binding for {@code res/layout/activity_set_up.xml}.
 */
public final class ActivitySetUpBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout clEdit;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvUid;

    @NonNull
    public final ConstraintLayout clSafe;

    /**
     * The platform Switch class; the lookup casts to it, so the layout element with ID s_auto_buy
     * must be a Switch or one of its subclasses.
     */
    @NonNull
    public final Switch sAutoBuy;

    /**
     * Declared as plain View, so any element with ID v_auto_buy satisfies the lookup regardless of
     * its class.
     */
    @NonNull
    public final View vAutoBuy;

    @NonNull
    public final ConstraintLayout clCache;

    @NonNull
    public final TextView tvCache;

    @NonNull
    public final ConstraintLayout clFeedback;

    @NonNull
    public final ConstraintLayout clAbout;

    @NonNull
    public final TextView tvLogout;

    /**
     * Straight assignment of fifteen references in the same order as the lookups; no checks happen
     * here.
     */
    public ActivitySetUpBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull ImageView ivBack,
            @NonNull ConstraintLayout clEdit,
            @NonNull RoundImageView ivAvatar,
            @NonNull TextView tvNickName,
            @NonNull TextView tvUid,
            @NonNull ConstraintLayout clSafe,
            @NonNull Switch sAutoBuy,
            @NonNull View vAutoBuy,
            @NonNull ConstraintLayout clCache,
            @NonNull TextView tvCache,
            @NonNull ConstraintLayout clFeedback,
            @NonNull ConstraintLayout clAbout,
            @NonNull TextView tvLogout) {
        this.rootView = rootView;
        this.fl = fl;
        this.ivBack = ivBack;
        this.clEdit = clEdit;
        this.ivAvatar = ivAvatar;
        this.tvNickName = tvNickName;
        this.tvUid = tvUid;
        this.clSafe = clSafe;
        this.sAutoBuy = sAutoBuy;
        this.vAutoBuy = vAutoBuy;
        this.clCache = clCache;
        this.tvCache = tvCache;
        this.clFeedback = clFeedback;
        this.clAbout = clAbout;
        this.tvLogout = tvLogout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload without a parent, so the root is created detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; attaching depends on attachToParent and needs a non-null
        // parent when that flag is true.
        View root = inflater.inflate(R.layout.activity_set_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetUpBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives all fourteen checks one exit. id is reassigned before each
        // lookup, so after a break it names the failing view.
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

            id = R.id.cl_edit;
            ConstraintLayout clEdit = rootView.findViewById(id);
            if (clEdit == null) {
                break missingId;
            }

            // RoundImageView is an external widget type; a plain ImageView with this ID would fail
            // the cast.
            id = R.id.iv_avatar;
            RoundImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_uid;
            TextView tvUid = rootView.findViewById(id);
            if (tvUid == null) {
                break missingId;
            }

            id = R.id.cl_safe;
            ConstraintLayout clSafe = rootView.findViewById(id);
            if (clSafe == null) {
                break missingId;
            }

            id = R.id.s_auto_buy;
            Switch sAutoBuy = rootView.findViewById(id);
            if (sAutoBuy == null) {
                break missingId;
            }

            id = R.id.v_auto_buy;
            View vAutoBuy = rootView.findViewById(id);
            if (vAutoBuy == null) {
                break missingId;
            }

            id = R.id.cl_cache;
            ConstraintLayout clCache = rootView.findViewById(id);
            if (clCache == null) {
                break missingId;
            }

            id = R.id.tv_cache;
            TextView tvCache = rootView.findViewById(id);
            if (tvCache == null) {
                break missingId;
            }

            id = R.id.cl_feedback;
            ConstraintLayout clFeedback = rootView.findViewById(id);
            if (clFeedback == null) {
                break missingId;
            }

            id = R.id.cl_about;
            ConstraintLayout clAbout = rootView.findViewById(id);
            if (clAbout == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = rootView.findViewById(id);
            if (tvLogout == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups returned non-null; the cast requires a
            // LinearLayout root.
            return new ActivitySetUpBinding((LinearLayout) rootView, fl, ivBack, clEdit, ivAvatar, tvNickName, tvUid, clSafe, sAutoBuy, vAutoBuy, clCache, tvCache, clFeedback, clAbout, tvLogout);
        }
        // The resource name makes the error readable, for example naming tv_logout if only that
        // final lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
