package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.RatioImageView;

public final class InfoItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView countText;

    public final RatioImageView coverImage;

    public final LinearLayout infoLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public static InfoItemBinding bind(View rootView) {
        int id;
        id = 2131231154;
        RatioImageView image = rootView.findViewById(2131231154);
        if (image != null) {
            id = 2131231265;
            TextView title = rootView.findViewById(2131231265);
            if (title != null) {
                // the root layout also serves as the info layout
                LinearLayout infoLayout = (LinearLayout) rootView;
                id = 2131232394;
                TextView value = rootView.findViewById(2131232394);
                if (value != null) {
                    id = 2131232399;
                    TextView persons = rootView.findViewById(2131232399);
                    if (persons != null) {
                        return new InfoItemBinding(infoLayout, image, title, infoLayout, value, persons);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public InfoItemBinding(LinearLayout root, RatioImageView image,
            TextView title, LinearLayout infoLayout,
            TextView value, TextView persons) {
        this.root = root;
        this.countText = persons;
        this.coverImage = image;
        this.infoLayout = infoLayout;
        this.subtitleText = value;
        this.titleText = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
