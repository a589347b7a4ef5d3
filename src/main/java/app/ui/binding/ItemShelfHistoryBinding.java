/*
 * Keeps final references to a ConstraintLayout root and six children of a shelf history item: the
 * ivCheck and avatar images, the levelText, tvLast and tvTime texts, and the llReadContinue
 * layout. bind looks them up by id in that order and returns a filled instance, or throws naming
 * the first id not found. headerLayout refers to the root itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

/**
 * View binding for {@code res/layout/item_shelf_history.xml}.
 */
public final class ItemShelfHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken from the root passed to bind rather than found by id.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView tvLast;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final LinearLayout llReadContinue;

    public ItemShelfHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ImageView ivCheck,
            @NonNull ImageView avatarImage,
            @NonNull TextView levelText,
            @NonNull TextView tvLast,
            @NonNull TextView tvTime,
            @NonNull LinearLayout llReadContinue) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.ivCheck = ivCheck;
        this.avatarImage = avatarImage;
        this.levelText = levelText;
        this.tvLast = tvLast;
        this.tvTime = tvTime;
        this.llReadContinue = llReadContinue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShelfHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The id local changes before each findViewById, so a break out of this block leaves it on
        // the view that was absent.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.level_text;
            TextView levelText = rootView.findViewById(id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.tv_last;
            TextView tvLast = rootView.findViewById(id);
            if (tvLast == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.ll_read_continue;
            // Typed as LinearLayout; a view with this id of another class fails here with
            // ClassCastException rather than the missing-view message.
            LinearLayout llReadContinue = rootView.findViewById(id);
            if (llReadContinue == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast and for the one in the constructor
            // call.
            ConstraintLayout headerLayout = (ConstraintLayout) rootView;

            return new ItemShelfHistoryBinding((ConstraintLayout) rootView, headerLayout, ivCheck, avatarImage, levelText, tvLast, tvTime, llReadContinue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full package:type/entry name, so a missing level_text produces
        // a message ending in id/level_text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
