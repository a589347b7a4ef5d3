/*
 * Binds a panel layout containing images, a caption, a nested panel, a divider, a RecyclerView and
 * two text views. bind resolves nine ids in a fixed order and throws a NullPointerException naming
 * the first one missing. All nine views go to the constructor by position, which keeps two of the
 * images, the divider, the list and two text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

public final class RecyclerPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    /**
     * Fields are taken by position, not by parameter name. Field image1 gets the fifth argument
     * and field image2 the sixth.
     */
    public RecyclerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull View divider,
      @NonNull RecyclerView list, @NonNull TextView text1,
      @NonNull TextView text2) {
        this.rootView = rootView;
        // Traced through bind: the fifth argument is the view found under R.id.cover, so image1
        // refers to that view.
        this.image1 = image2;
        // The sixth argument is the view found under R.id.image2, so field image2 refers to that
        // view.
        this.image2 = image3;
        this.divider = divider;
        this.list = list;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // Every id must resolve before anything is built. For example, if R.id.panel is absent,
        // the exception names panel even when the remaining six views exist.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.panel;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.separator;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            // text1 is filled from R.id.label, and text2 below from R.id.text2.
            id = R.id.label;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            // The root cast runs only after all nine lookups succeed, so a wrong root type throws
            // ClassCastException rather than the missing-view error.
            return new RecyclerPanelBinding((ConstraintLayout) rootView, image, textView,
                constraintLayout, image1, image2, divider, list, text1, text2);
        }
        // getResourceName renders the failed id in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
