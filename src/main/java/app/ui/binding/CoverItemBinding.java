package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CoverItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView badgeImage;

    public final FrameLayout contentFrame;

    public final ImageView coverImage;

    public final RelativeLayout infoLayout;

    public static CoverItemBinding bind(View rootView) {
        int id;
        id = 2131231154;
        ImageView coverImage = rootView.findViewById(2131231154);
        if (coverImage != null) {
            id = 2131231876;
            RelativeLayout infoLayout = rootView.findViewById(2131231876);
            if (infoLayout != null) {
                id = 2131231908;
                FrameLayout contentFrame = rootView.findViewById(2131231908);
                if (contentFrame != null) {
                    id = 2131232019;
                    ImageView badgeImage = rootView.findViewById(2131232019);
                    if (badgeImage != null) {
                        return new CoverItemBinding((ConstraintLayout) rootView, coverImage,
                                infoLayout, contentFrame, badgeImage);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CoverItemBinding(ConstraintLayout root, ImageView coverImage,
            RelativeLayout infoLayout, FrameLayout contentFrame,
            ImageView badgeImage) {
        this.root = root;
        this.coverImage = coverImage;
        this.infoLayout = infoLayout;
        this.contentFrame = contentFrame;
        this.badgeImage = badgeImage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
