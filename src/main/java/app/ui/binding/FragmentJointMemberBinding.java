/*
 * Binds six views of the joint-member layout under a LinearLayout root. There is no inflate here,
 * so callers inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/fragment_joint_member.xml}.
 */
public final class FragmentJointMemberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCoupon;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvGet;

    public FragmentJointMemberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCoupon,
            @NonNull TextView tvCoupon, @NonNull TextView tvCountdown, @NonNull TextView tvDesc,
            @NonNull TextView tvCode, @NonNull TextView tvGet) {
        this.rootView = rootView;
        this.llCoupon = llCoupon;
        this.tvCoupon = tvCoupon;
        this.tvCountdown = tvCountdown;
        this.tvDesc = tvDesc;
        this.tvCode = tvCode;
        this.tvGet = tvGet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJointMemberBinding bind(@NonNull View rootView) {
        return new FragmentJointMemberBinding((LinearLayout) rootView, rootView.findViewById(R.id.ll_coupon),
                rootView.findViewById(R.id.tv_coupon), rootView.findViewById(R.id.tv_countdown),
                rootView.findViewById(R.id.tv_desc), rootView.findViewById(R.id.tv_code), rootView.findViewById(R.id.tv_get));
    }
}
