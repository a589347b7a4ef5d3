/*
 * Holds references to an item layout with four images, a GifView and five text views. It has no
 * lookup method, so a caller finds the views itself and passes them to the constructor; getRoot
 * returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.mvvm.view.widget.GifView;

public final class GifItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final GifView gif;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    /**
     * Fields follow position, not parameter names: the second argument becomes image1, the third
     * image2, the fourth image3 and the fifth image4. A caller must pass the views in that order
     * whatever the parameters are called.
     */
    public GifItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image,
      @NonNull ImageView imageView, @NonNull GifView gif,
      @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5) {
        this.rootView = rootView;
        this.image1 = image2;
        this.image2 = image3;
        this.image3 = image;
        this.image4 = imageView;
        this.gif = gif;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    /**
     * Returns the first constructor argument, the view a list adapter would hand out as the item.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
