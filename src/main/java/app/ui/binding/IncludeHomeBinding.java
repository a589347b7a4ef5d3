/*
 * Creates or binds a layout with a ConstraintLayout root and keeps ten looked-up child views in
 * public final fields. Callers either pass an inflater to one of the inflate methods, which build
 * the view tree and then call bind, or pass an existing root straight to bind. bind checks the IDs
 * in a fixed order and throws a NullPointerException naming the first absent one, so a returned
 * object has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.widget.GifView;

/**
 * View binding for {@code res/layout/include_home.xml}.
 */
public final class IncludeHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final TextView text1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final TextView text2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final TextView text3;

    @NonNull
    public final GifView gif;

    @NonNull
    public final TextView text5;

    @NonNull
    public final ImageView ivRecharge;

    @NonNull
    public final TextView tvRecharge;

    public IncludeHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView image1,
            @NonNull TextView text1,
            @NonNull ImageView image2,
            @NonNull TextView text2,
            @NonNull ImageView image3,
            @NonNull TextView text3,
            @NonNull GifView gif,
            @NonNull TextView text5,
            @NonNull ImageView ivRecharge,
            @NonNull TextView tvRecharge) {
        this.rootView = rootView;
        this.image1 = image1;
        this.text1 = text1;
        this.image2 = image2;
        this.text2 = text2;
        this.image3 = image3;
        this.text3 = text3;
        this.gif = gif;
        this.text5 = text5;
        this.ivRecharge = ivRecharge;
        this.tvRecharge = tvRecharge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_home, parent, false);
        // Attaching by hand after inflation keeps root pointing at the layout's own top view,
        // which is the view bind needs to cast to ConstraintLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so the new view is already in parent when the
        // lookups run; the lookups search only under root.
        return bind(root);
    }

    @NonNull
    public static IncludeHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image1;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.image3;
            ImageView image3 = rootView.findViewById(id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.gif;
            GifView gif = rootView.findViewById(id);
            if (gif == null) {
                break missingId;
            }

            id = R.id.text5;
            TextView text5 = rootView.findViewById(id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.ivRecharge;
            ImageView ivRecharge = rootView.findViewById(id);
            if (ivRecharge == null) {
                break missingId;
            }

            id = R.id.tvRecharge;
            TextView tvRecharge = rootView.findViewById(id);
            if (tvRecharge == null) {
                break missingId;
            }

            return new IncludeHomeBinding((ConstraintLayout) rootView, image1, text1, image2, text2, image3, text3, gif, text5, ivRecharge, tvRecharge);
        }
        // Builds the error text from the full resource name of the last ID tried; for example, an
        // absent R.id.gif is reported by its package:id/gif name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
