/*
 * Shows a chapter's pages as full-width images. bindItem first sizes each row from the page's
 * declared width and height, so the list has the right height before any bitmap arrives. It then
 * has Glide load the page as a bitmap into a ScaledBitmapTarget, which sizes the row again from
 * the decoded bitmap and sets it. The info layout is hidden and only the cover image is shown.
 */
package app.download.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.adapter.BaseRecyclerAdapter;
import app.image.GlideImageLoader;
import app.state2.UserSession;
import app.ui.binding.CoverItemBinding;

import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.mvvm.model.bean.ChapterDetails;

import kotlin.jvm.internal.Intrinsics;
import com.fendedex.comic.R;

public final class ComicImageAdapter extends BaseRecyclerAdapter {
    public ComicImageAdapter(Activity activity) {
        super(activity, null, 2);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int i) {
        CoverItemBinding coverItemBinding = (CoverItemBinding) viewBinding;
        ChapterDetails.Content content = (ChapterDetails.Content) obj;
        Intrinsics.checkNotNullParameter(coverItemBinding, "binding");
        Intrinsics.checkNotNullParameter(content, "data");
        coverItemBinding.coverImage.setVisibility(View.VISIBLE);
        coverItemBinding.infoLayout.setVisibility(View.GONE);
        float height = content.getHeight();
        UserSession userSession = UserSession.INSTANCE;
        // scale the height so the page fills the screen width
        int width = (int) (UserSession.screenWidth * 1.0f / content.getWidth() * height);
        // Screen width 1080 with a 720 x 1440 page gives 1080 / 720 * 1440 = 2160 pixels.
        // Multiplying by 1.0f keeps the division in float, so the ratio is not truncated to an
        // integer.
        coverItemBinding.coverImage.getLayoutParams().height = width;
        String url = content.getUrl();
        // A null url skips loading, and the row keeps the height set above.
        if (url != null) {
            ImageView imageView3 = coverItemBinding.coverImage;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.iv");
            // asBitmap is needed because ScaledBitmapTarget casts the resource it receives to
            // Bitmap.
            GlideImageLoader.with(this.context).asBitmap().load(url).into(new ScaledBitmapTarget(imageView3));
        }
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_comic_image, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        CoverItemBinding bind = CoverItemBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicImageBinding.in…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CoverItemBinding bind = CoverItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicImageBinding.bind(view)");
        return bind;
    }
}
