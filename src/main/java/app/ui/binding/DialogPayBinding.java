/*
 * Binds the payment dialog: bind finds nine children of a FrameLayout root, among them a
 * RecyclerView and a plain View, and the constructor keeps each in a final field. Lookups run in a
 * fixed order, and the first absent id ends them with a NullPointerException that names it. As a
 * result, a built binding always holds every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/dialog_pay.xml}.
 */
public final class DialogPayBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the supplied view to FrameLayout, so a root of another type
     * throws ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed only as View, so a view of any class with id bg_view binds here.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView ivDialogClose;

    /**
     * Bound as a TextView from id line, so the layout must give that id a TextView or subclass;
     * another class throws ClassCastException at the lookup.
     */
    @NonNull
    public final TextView line;

    @NonNull
    public final RecyclerView recycleview;

    @NonNull
    public final TextView tvPrice;

    /**
     * title and tvTitle are two separate views, found by ids title and tv_title.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;

    public DialogPayBinding(@NonNull FrameLayout rootView,
            @NonNull View bgView,
            @NonNull ImageView ivDialogClose,
            @NonNull TextView line,
            @NonNull RecyclerView recycleview,
            @NonNull TextView tvPrice,
            @NonNull TextView title,
            @NonNull TextView tvPay,
            @NonNull TextView tvHint,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.ivDialogClose = ivDialogClose;
        this.line = line;
        this.recycleview = recycleview;
        this.tvPrice = tvPrice;
        this.title = title;
        this.tvPay = tvPay;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that view's id, and every later
        // lookup is skipped.
        missingId: {
            id = R.id.bg_view;
            View bgView = rootView.findViewById(id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.iv_dialog_close;
            ImageView ivDialogClose = rootView.findViewById(id);
            if (ivDialogClose == null) {
                break missingId;
            }

            id = R.id.line;
            TextView line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.recycleview;
            RecyclerView recycleview = rootView.findViewById(id);
            if (recycleview == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = rootView.findViewById(id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogPayBinding((FrameLayout) rootView, bgView, ivDialogClose, line, recycleview, tvPrice, title, tvPay, tvHint, tvTitle);
        }
        // For example, if every view but tv_hint is found, id is R.id.tv_hint, tv_title is never
        // searched, and the message ends with tv_hint's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
