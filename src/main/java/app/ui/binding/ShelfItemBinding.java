package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RatioImageView;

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
        ConstraintLayout headerLayout = (ConstraintLayout) rootView;

        id = 2131231023;
        CardView cover = rootView.findViewById(2131231023);
        if (cover != null) {
            id = 2131231154;
            ImageView avatar = rootView.findViewById(2131231154);
            if (avatar != null) {
                id = 2131231188;
                RatioImageView image = rootView.findViewById(2131231188);
                if (image != null) {
                    id = 2131232325;
                    TextView title = rootView.findViewById(2131232325);
                    if (title != null) {
                        id = 2131232394;
                        TextView value = rootView.findViewById(2131232394);
                        if (value != null) {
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
