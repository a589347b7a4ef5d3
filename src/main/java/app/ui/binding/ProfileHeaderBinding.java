/*
 * Binds a header whose ConstraintLayout root also stands in as headerLayout, with two images, an
 * info layout and three text views. bind casts the root up front, then requires a CardView and six
 * more views in a fixed order. It throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;

public final class ProfileHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout headerLayout;

    public final ImageView avatarImage;

    public final ImageView badgeImage;

    public final LinearLayout infoLayout;

    public final TextView nameText;

    public final TextView levelText;

    public final TextView statusText;

    // the card view is only required to exist and is not kept
    public ProfileHeaderBinding(
            ConstraintLayout root,
            ConstraintLayout headerLayout,
            CardView cover,
            ImageView avatarImage,
            ImageView badgeImage,
            LinearLayout infoLayout,
            TextView nameText,
            TextView levelText,
            TextView statusText) {
        // Fields are final, so a binding always refers to the views present when it was built.
        this.root = root;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.levelText = levelText;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        // Returns the same view that headerLayout holds, because bind passes the root for both.
        return root;
    }

    public static ProfileHeaderBinding bind(View rootView) {
        int id;
        // Casting before the lookups means a wrong root type fails with ClassCastException, never
        // with the missing-view message.
        ConstraintLayout root = (ConstraintLayout) rootView;
        ConstraintLayout headerLayout = (ConstraintLayout) rootView;

        // id follows the lookups in order; if everything up to ll_read_continue is found but
        // tv_level is not, the message names R.id.tv_level.
        id = R.id.cv_cover;
        CardView cover = rootView.findViewById(R.id.cv_cover);
        if (cover != null) {
            id = R.id.iv;
            ImageView avatar = rootView.findViewById(R.id.iv);
            if (avatar != null) {
                id = R.id.iv_check;
                ImageView badge = rootView.findViewById(R.id.iv_check);
                if (badge != null) {
                    id = R.id.ll_read_continue;
                    LinearLayout infoLayout = rootView.findViewById(R.id.ll_read_continue);
                    if (infoLayout != null) {
                        id = R.id.tv_level;
                        TextView name = rootView.findViewById(R.id.tv_level);
                        if (name != null) {
                            id = R.id.tv_name;
                            TextView title = rootView.findViewById(R.id.tv_name);
                            if (title != null) {
                                id = R.id.tv_time;
                                TextView status = rootView.findViewById(R.id.tv_time);
                                if (status != null) {
                                    // All seven lookups succeeded; arguments map to constructor
                                    // parameters by position only, so this order must match the
                                    // constructor's.
                                    return new ProfileHeaderBinding(root, headerLayout, cover, avatar, badge, infoLayout, name, title, status);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
