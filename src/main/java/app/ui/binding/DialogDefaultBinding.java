/*
 * Binds the default dialog: a LinearLayout root with a content text and two text buttons, which
 * bind locates and the constructor stores once in final fields. bind checks the three ids in order
 * and throws a NullPointerException naming the first one absent, so a built binding never holds a
 * null view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/include_dialog_default.xml}.
 */
public final class DialogDefaultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    /**
     * bCancel and bConfirm are typed as TextView, so any view whose class extends TextView binds
     * under these ids.
     */
    @NonNull
    public final TextView bCancel;

    @NonNull
    public final TextView bConfirm;

    public DialogDefaultBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContent,
            @NonNull TextView bCancel,
            @NonNull TextView bConfirm) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.bCancel = bCancel;
        this.bConfirm = bConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDefaultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.b_cancel;
            TextView bCancel = rootView.findViewById(id);
            if (bCancel == null) {
                break missingId;
            }

            id = R.id.b_confirm;
            TextView bConfirm = rootView.findViewById(id);
            if (bConfirm == null) {
                break missingId;
            }

            return new DialogDefaultBinding((LinearLayout) rootView, tvContent, bCancel, bConfirm);
        }
        // If b_cancel is missing, id holds R.id.b_cancel here and b_confirm is not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
