/*
 * Gives named access to the views of the SMS login layout: back button, one input with its clear
 * icon, a send button, a protocol text and three alternative login rows. Either inflate produces
 * the tree and hands it to bind, or bind is called on an existing tree. bind resolves the nine
 * children in order and fails on the first that is absent. getRoot returns the same LinearLayout
 * that bind received.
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

/**
 * View binding for {@code res/layout/activity_login_sms.xml}.
 */
public final class ActivityLoginSmsBinding implements ViewBinding {
    /**
     * Comes from casting the view passed to bind, so the layout must have a LinearLayout at its
     * top.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final EditText et;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvProtocol;

    /**
     * The three login rows are typed as LinearLayout. A view under those ids of any other type
     * makes the lookup's implicit cast fail with ClassCastException, not with the missing-view
     * error.
     */
    @NonNull
    public final LinearLayout llPasswordLogin;

    @NonNull
    public final LinearLayout llQqLogin;

    @NonNull
    public final LinearLayout llTouristLogin;

    /**
     * Performs no null checks of its own. The guarantees behind the NonNull annotations come from
     * bind.
     */
    public ActivityLoginSmsBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl,
            @NonNull ImageView ivBack,
            @NonNull EditText et,
            @NonNull ImageView ivClear,
            @NonNull TextView tvSend,
            @NonNull TextView tvProtocol,
            @NonNull LinearLayout llPasswordLogin,
            @NonNull LinearLayout llQqLogin,
            @NonNull LinearLayout llTouristLogin) {
        this.rootView = rootView;
        this.fl = fl;
        this.ivBack = ivBack;
        this.et = et;
        this.ivClear = ivClear;
        this.tvSend = tvSend;
        this.tvProtocol = tvProtocol;
        this.llPasswordLogin = llPasswordLogin;
        this.llQqLogin = llQqLogin;
        this.llTouristLogin = llTouristLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and attachToParent false. The result is
     * therefore not in any hierarchy until the caller places getRoot somewhere.
     */
    @NonNull
    public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here on purpose. When attachToParent is true, the root is added
        // below, so bind still receives the layout's root rather than the parent.
        View root = inflater.inflate(R.layout.activity_login_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding only if all nine ids resolve under rootView. Otherwise it throws for the
     * first one, in the order listed.
     */
    @NonNull
    public static ActivityLoginSmsBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the block with id still holding the failed lookup's id. For instance,
        // a layout lacking ll_qq_login reaches the throw with id set to R.id.ll_qq_login, because
        // all earlier lookups passed.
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

            id = R.id.et;
            EditText et = rootView.findViewById(id);
            if (et == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            TextView tvProtocol = rootView.findViewById(id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.ll_password_login;
            LinearLayout llPasswordLogin = rootView.findViewById(id);
            if (llPasswordLogin == null) {
                break missingId;
            }

            id = R.id.ll_qq_login;
            LinearLayout llQqLogin = rootView.findViewById(id);
            if (llQqLogin == null) {
                break missingId;
            }

            id = R.id.ll_tourist_login;
            LinearLayout llTouristLogin = rootView.findViewById(id);
            if (llTouristLogin == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view.
            return new ActivityLoginSmsBinding((LinearLayout) rootView, fl, ivBack, et, ivClear, tvSend, tvProtocol, llPasswordLogin, llQqLogin, llTouristLogin);
        }
        // getResourceName gives the package:id/entry form of the id, so the message points at the
        // view that is missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
