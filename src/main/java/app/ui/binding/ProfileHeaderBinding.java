package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
        return root;
    }

    public static ProfileHeaderBinding bind(View rootView) {
        int id;
        ConstraintLayout root = (ConstraintLayout) rootView;
        ConstraintLayout headerLayout = (ConstraintLayout) rootView;

        id = 2131231023;
        CardView cover = rootView.findViewById(2131231023);
        if (cover != null) {
            id = 2131231154;
            ImageView avatar = rootView.findViewById(2131231154);
            if (avatar != null) {
                id = 2131231178;
                ImageView badge = rootView.findViewById(2131231178);
                if (badge != null) {
                    id = 2131231901;
                    LinearLayout infoLayout = rootView.findViewById(2131231901);
                    if (infoLayout != null) {
                        id = 2131232312;
                        TextView name = rootView.findViewById(2131232312);
                        if (name != null) {
                            id = 2131232325;
                            TextView title = rootView.findViewById(2131232325);
                            if (title != null) {
                                id = 2131232396;
                                TextView status = rootView.findViewById(2131232396);
                                if (status != null) {
                                    return new ProfileHeaderBinding(root, headerLayout, cover, avatar, badge, infoLayout, name, title, status);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
