/*
 * Binds the personal center fragment layout, whose root is itself a SpringLayout. It holds an
 * avatar, profile texts, VIP and tips views, and rows for wallet, welfare, messages, privacy mode,
 * service, feedback, version and settings. inflate builds fragment_myself and passes the root to
 * bind. bind resolves twenty-five children by id in a fixed order and stops at the first absent
 * one with a NullPointerException carrying its resource name. Only after that does it reuse the
 * root as the refresh layout, so a returned binding has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.shulin.tools.widget.RoundImageView;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

/**
 * View binding for {@code res/layout/fragment_myself.xml}.
 */
public final class FragmentMyselfBinding implements ViewBinding {
    /**
     * Same object as refreshLayout: bind passes the root, cast to SpringLayout, for both.
     */
    @NonNull
    public final SpringLayout rootView;

    /**
     * Not looked up by id: it is the root view, so it has no separate container and no missing-id
     * check.
     */
    @NonNull
    public final SpringLayout refreshLayout;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final TextView tvNackName;

    @NonNull
    public final ImageView ivVipSymbol;

    @NonNull
    public final TextView tvIdNumber;

    @NonNull
    public final TextView tvIntroduction;

    @NonNull
    public final TextView tvBind;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvMyVip3;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final ImageView ivTips;

    @NonNull
    public final ImageView ivJointMember;

    @NonNull
    public final LinearLayout llWallet;

    @NonNull
    public final TextView tvMyWalletCount;

    @NonNull
    public final LinearLayout llWelfare;

    @NonNull
    public final LinearLayout llMessage;

    /**
     * Declared as a plain View, so a view of any class under id v_unread satisfies the lookup.
     */
    @NonNull
    public final View vUnread;

    @NonNull
    public final LinearLayout llSystemInformation;

    @NonNull
    public final LinearLayout llPrivacyMode;

    @NonNull
    public final TextView tvPrivacyStatus;

    @NonNull
    public final LinearLayout llService;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final LinearLayout llTeamwork;

    @NonNull
    public final LinearLayout llVersion;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final LinearLayout llSetUp;

    /**
     * Takes all twenty-seven views. When built by bind, rootView and refreshLayout are the same
     * SpringLayout; the constructor itself does not check that.
     */
    public FragmentMyselfBinding(@NonNull SpringLayout rootView,
            @NonNull SpringLayout refreshLayout,
            @NonNull RoundImageView ivAvatar,
            @NonNull TextView tvNackName,
            @NonNull ImageView ivVipSymbol,
            @NonNull TextView tvIdNumber,
            @NonNull TextView tvIntroduction,
            @NonNull TextView tvBind,
            @NonNull TextView tvSign,
            @NonNull TextView tvMyVip3,
            @NonNull TextView tvTips,
            @NonNull ImageView ivTips,
            @NonNull ImageView ivJointMember,
            @NonNull LinearLayout llWallet,
            @NonNull TextView tvMyWalletCount,
            @NonNull LinearLayout llWelfare,
            @NonNull LinearLayout llMessage,
            @NonNull View vUnread,
            @NonNull LinearLayout llSystemInformation,
            @NonNull LinearLayout llPrivacyMode,
            @NonNull TextView tvPrivacyStatus,
            @NonNull LinearLayout llService,
            @NonNull LinearLayout llFeedback,
            @NonNull LinearLayout llTeamwork,
            @NonNull LinearLayout llVersion,
            @NonNull TextView tvUpdate,
            @NonNull LinearLayout llSetUp) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.ivAvatar = ivAvatar;
        this.tvNackName = tvNackName;
        this.ivVipSymbol = ivVipSymbol;
        this.tvIdNumber = tvIdNumber;
        this.tvIntroduction = tvIntroduction;
        this.tvBind = tvBind;
        this.tvSign = tvSign;
        this.tvMyVip3 = tvMyVip3;
        this.tvTips = tvTips;
        this.ivTips = ivTips;
        this.ivJointMember = ivJointMember;
        this.llWallet = llWallet;
        this.tvMyWalletCount = tvMyWalletCount;
        this.llWelfare = llWelfare;
        this.llMessage = llMessage;
        this.vUnread = vUnread;
        this.llSystemInformation = llSystemInformation;
        this.llPrivacyMode = llPrivacyMode;
        this.tvPrivacyStatus = tvPrivacyStatus;
        this.llService = llService;
        this.llFeedback = llFeedback;
        this.llTeamwork = llTeamwork;
        this.llVersion = llVersion;
        this.tvUpdate = tvUpdate;
        this.llSetUp = llSetUp;
    }

    /**
     * Returns the root typed as SpringLayout, the same object held in refreshLayout.
     */
    @Override
    @NonNull
    public SpringLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root. Attaching,
        // when asked for, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_myself, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root that was already added to parent stays attached.
        return bind(root);
    }

    @NonNull
    public static FragmentMyselfBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so after any break it identifies the missing view.
        int id;
        // Each check below breaks out of this block on null; the return at its end is reached only
        // when all twenty-five lookups succeed.
        missingId: {
            // The order of these checks decides which id is reported when several are missing:
            // with iv_avatar and ll_set_up both absent, the message names iv_avatar.
            id = R.id.iv_avatar;
            // The generic findViewById result is cast on assignment, so a view of another class
            // under this id throws ClassCastException instead of the missing-view error.
            RoundImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            // Each following block repeats the same steps: set id, look up the view, break on
            // null.
            id = R.id.tv_nack_name;
            TextView tvNackName = rootView.findViewById(id);
            if (tvNackName == null) {
                break missingId;
            }

            id = R.id.iv_vip_symbol;
            ImageView ivVipSymbol = rootView.findViewById(id);
            if (ivVipSymbol == null) {
                break missingId;
            }

            id = R.id.tv_id_number;
            TextView tvIdNumber = rootView.findViewById(id);
            if (tvIdNumber == null) {
                break missingId;
            }

            id = R.id.tv_introduction;
            TextView tvIntroduction = rootView.findViewById(id);
            if (tvIntroduction == null) {
                break missingId;
            }

            id = R.id.tv_bind;
            TextView tvBind = rootView.findViewById(id);
            if (tvBind == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = rootView.findViewById(id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tv_my_vip3;
            TextView tvMyVip3 = rootView.findViewById(id);
            if (tvMyVip3 == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.iv_tips;
            ImageView ivTips = rootView.findViewById(id);
            if (ivTips == null) {
                break missingId;
            }

            id = R.id.iv_joint_member;
            ImageView ivJointMember = rootView.findViewById(id);
            if (ivJointMember == null) {
                break missingId;
            }

            id = R.id.ll_wallet;
            LinearLayout llWallet = rootView.findViewById(id);
            if (llWallet == null) {
                break missingId;
            }

            id = R.id.tv_my_wallet_count;
            TextView tvMyWalletCount = rootView.findViewById(id);
            if (tvMyWalletCount == null) {
                break missingId;
            }

            id = R.id.ll_welfare;
            LinearLayout llWelfare = rootView.findViewById(id);
            if (llWelfare == null) {
                break missingId;
            }

            id = R.id.ll_message;
            LinearLayout llMessage = rootView.findViewById(id);
            if (llMessage == null) {
                break missingId;
            }

            id = R.id.v_unread;
            View vUnread = rootView.findViewById(id);
            if (vUnread == null) {
                break missingId;
            }

            id = R.id.ll_system_information;
            LinearLayout llSystemInformation = rootView.findViewById(id);
            if (llSystemInformation == null) {
                break missingId;
            }

            id = R.id.ll_privacy_mode;
            LinearLayout llPrivacyMode = rootView.findViewById(id);
            if (llPrivacyMode == null) {
                break missingId;
            }

            id = R.id.tv_privacy_status;
            TextView tvPrivacyStatus = rootView.findViewById(id);
            if (tvPrivacyStatus == null) {
                break missingId;
            }

            id = R.id.ll_service;
            LinearLayout llService = rootView.findViewById(id);
            if (llService == null) {
                break missingId;
            }

            id = R.id.ll_feedback;
            LinearLayout llFeedback = rootView.findViewById(id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.ll_teamwork;
            LinearLayout llTeamwork = rootView.findViewById(id);
            if (llTeamwork == null) {
                break missingId;
            }

            id = R.id.ll_version;
            LinearLayout llVersion = rootView.findViewById(id);
            if (llVersion == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = rootView.findViewById(id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.ll_set_up;
            LinearLayout llSetUp = rootView.findViewById(id);
            if (llSetUp == null) {
                break missingId;
            }

            // The refresh layout is the root itself rather than a child. This cast runs only after
            // every lookup, so a root that is not a SpringLayout fails with ClassCastException
            // only once all children were found.
            SpringLayout refreshLayout = (SpringLayout) rootView;

            // rootView and refreshLayout receive the same SpringLayout instance, so state set
            // through either field affects the one view.
            return new FragmentMyselfBinding((SpringLayout) rootView, refreshLayout, ivAvatar, tvNackName, ivVipSymbol, tvIdNumber, tvIntroduction, tvBind, tvSign, tvMyVip3, tvTips, ivTips, ivJointMember, llWallet, tvMyWalletCount, llWelfare, llMessage, vUnread, llSystemInformation, llPrivacyMode, tvPrivacyStatus, llService, llFeedback, llTeamwork, llVersion, tvUpdate, llSetUp);
        }
        // Turns the last tried id into its full resource name for the message, for example one
        // ending in id/ll_wallet when that row is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // concat builds the final message; the exception type is NullPointerException even though
        // nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
