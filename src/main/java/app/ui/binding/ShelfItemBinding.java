/*
 * Binds an item whose ConstraintLayout root also fills headerLayout, exposing an ImageView, a
 * RatioImageView and two text views. bind casts the root, then checks five child lookups in order
 * and builds the binding only when all are found. Otherwise it throws with the first missing
 * resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RatioImageView;
import com.fendedex.comic.R;

public final class ShelfItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout headerLayout;

    public final ImageView avatarImage;

    public final RatioImageView coverImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public static ShelfItemBinding bind(View rootView) {
        int id;
        ConstraintLayout root = (ConstraintLayout) rootView;
        // headerLayout and root are the same object, so changes made through either one affect a
        // single view.
        ConstraintLayout headerLayout = (ConstraintLayout) rootView;

        // id records each lookup before it runs; with cv_cover, iv and iv_cover present but
        // tv_name absent, the exception names R.id.tv_name.
        id = R.id.cv_cover;
        CardView cover = rootView.findViewById(R.id.cv_cover);
        if (cover != null) {
            id = R.id.iv;
            ImageView avatar = rootView.findViewById(R.id.iv);
            if (avatar != null) {
                id = R.id.iv_cover;
                RatioImageView image = rootView.findViewById(R.id.iv_cover);
                if (image != null) {
                    id = R.id.tv_name;
                    TextView title = rootView.findViewById(R.id.tv_name);
                    if (title != null) {
                        id = R.id.tv_subtitle;
                        TextView value = rootView.findViewById(R.id.tv_subtitle);
                        if (value != null) {
                            // Reached only when all five lookups are non-null; arguments bind by
                            // position to the constructor.
                            return new ShelfItemBinding(root, headerLayout, cover, avatar, image, title, value);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // the card view is only required to exist and is not kept
    public ShelfItemBinding(ConstraintLayout root,
            ConstraintLayout headerLayout, CardView cover,
            ImageView avatar, RatioImageView image,
            TextView title, TextView value) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.avatarImage = avatar;
        this.coverImage = image;
        this.titleText = title;
        this.subtitleText = value;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
