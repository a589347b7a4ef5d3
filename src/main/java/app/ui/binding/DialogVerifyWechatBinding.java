/*
 * Binds a verification dialog: bind finds seven children of a FrameLayout root (TextViews, two
 * ImageViews and one plain View), and the constructor stores each in a final field. Lookups run in
 * order, and the first absent id ends them with a NullPointerException that names it. It shares
 * ids such as bg_header, iv_pay_icon, title and view_line with DialogPayResultBinding, and each
 * binding searches only the view it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/dialog_verify_wechat.xml}.
 */
public final class DialogVerifyWechatBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the supplied view to FrameLayout, so another root type
     * throws ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView bgHeader;

    @NonNull
    public final ImageView ivPayIcon;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView btnService;

    /**
     * Typed only as View, so a view of any class with id view_line binds here.
     */
    @NonNull
    public final View viewLine;

    public DialogVerifyWechatBinding(@NonNull FrameLayout rootView,
            @NonNull TextView bgHeader,
            @NonNull ImageView ivPayIcon,
            @NonNull ImageView ivClose,
            @NonNull TextView subTitle,
            @NonNull TextView title,
            @NonNull TextView btnService,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.bgHeader = bgHeader;
        this.ivPayIcon = ivPayIcon;
        this.ivClose = ivClose;
        this.subTitle = subTitle;
        this.title = title;
        this.btnService = btnService;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVerifyWechatBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id left at that view's id; the return inside the block
        // runs only once all seven views are found.
        missingId: {
            id = R.id.bg_header;
            TextView bgHeader = rootView.findViewById(id);
            if (bgHeader == null) {
                break missingId;
            }

            id = R.id.iv_pay_icon;
            ImageView ivPayIcon = rootView.findViewById(id);
            if (ivPayIcon == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.btn_service;
            TextView btnService = rootView.findViewById(id);
            if (btnService == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            return new DialogVerifyWechatBinding((FrameLayout) rootView, bgHeader, ivPayIcon, ivClose, subTitle, title, btnService, viewLine);
        }
        // For example, if iv_close is missing, sub_title, title, btn_service and view_line are
        // never searched, and the message gives iv_close's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
