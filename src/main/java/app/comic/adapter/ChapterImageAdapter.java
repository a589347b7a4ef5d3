/*
 * Binds chapter content rows in a RecyclerView, where each row is either an ad slot or a page
 * image sized to the screen width. For an ad row, bindItem shows the ad container and starts a
 * native ad load only when the global ad config enables it; otherwise it hides the whole row. For
 * an image row, it sets a provisional height from the content's reported size, then loads the
 * bitmap through Glide into an ImageViewTarget, which resizes the view again to the real bitmap.
 * In ad rows, a tap on the badge goes to VipActivityClickListener.
 */
package app.comic.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.ads.AdLoader;
import app.adapter.BaseRecyclerAdapter;
import app.image.GlideImageLoader;
import app.state2.UserSession;
import app.ui.binding.CoverItemBinding;
import app.util.BannerIndexUtil;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;

import com.fendedex.comic.mvvm.model.bean.AdDisplay;
import com.fendedex.comic.mvvm.model.bean.ChapterDetails;

import kotlin.jvm.internal.Intrinsics;
import com.fendedex.comic.R;

public final class ChapterImageAdapter extends BaseRecyclerAdapter {
    public final Activity activity;
    public ADSuyiNativeAdInfo nativeAdInfo;

    public ChapterImageAdapter(Activity activity) {
        super(activity, null, 2);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The view is always inflated unattached and added to parent by hand only when
        // attachToRoot is true, so both cases bind the same view.
        View view = BannerIndexUtil.inflate(inflater, "inflater", parent, "parent", R.layout.item_comic_image, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        CoverItemBinding bind = CoverItemBinding.bind(view);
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

    @Override
    public void bindItem(ViewBinding viewBinding, Object data, int position) {
        CoverItemBinding binding = (CoverItemBinding) viewBinding;
        ChapterDetails.Content content = (ChapterDetails.Content) data;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(content, "data");
        // Type 1 is an ad slot, anything else is a page image
        if (content.getType() == 1) {
            UserSession session = UserSession.INSTANCE;
            // Both checks must pass: ad status 1 in the session's ad config and getAd945684964
            // equal to 1. Any other value falls through to hiding the row.
            if (UserSession.adConfig.getAdStatus() == 1) {
                AdDisplay adDisplay = UserSession.adConfig.getAdDisplay();
                Intrinsics.checkNotNull(adDisplay);
                if (adDisplay.getAd945684964() == 1) {
                    ImageView iv = binding.coverImage;
                    Intrinsics.checkNotNullExpressionValue(iv, "binding.iv");
                    iv.setVisibility(View.GONE);
                    RelativeLayout llAd = binding.infoLayout;
                    Intrinsics.checkNotNullExpressionValue(llAd, "binding.llAd");
                    llAd.setVisibility(View.VISIBLE);
                    Activity activity = this.activity;
                    FrameLayout frameLayout = binding.contentFrame;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.lyAd");
                    // CoverAdListener receives the load callbacks together with this adapter and
                    // the binding of the row being bound.
                    AdLoader.loadNativeAd(activity, frameLayout, 14, new CoverAdListener(this, binding));
                    binding.badgeImage.setOnClickListener(new VipActivityClickListener(this));
                    // Returning here keeps the image branch below from overriding the visibilities
                    // set for the ad.
                    return;
                }
            }
            binding.coverImage.setVisibility(View.GONE);
            binding.infoLayout.setVisibility(View.GONE);
            return;
        }
        binding.coverImage.setVisibility(View.VISIBLE);
        binding.infoLayout.setVisibility(View.GONE);
        float height = content.getHeight();
        UserSession session3 = UserSession.INSTANCE;
        // The provisional height keeps the content's aspect ratio at full screen width: a 1080px
        // screen and an 800x1200 page give 1080 / 800 * 1200 = 1620px, reserving space before the
        // bitmap arrives.
        int screenWidth = (int) (UserSession.screenWidth * 1.0f / content.getWidth() * height);
        binding.coverImage.getLayoutParams().height = screenWidth;
        String url = content.getUrl();
        // A null URL leaves the view at that height and requests no image.
        if (url != null) {
            ImageView view = binding.coverImage;
            Intrinsics.checkNotNullExpressionValue(view, "binding.iv");
            GlideImageLoader.with(this.context).asBitmap().load(url).into(new ImageViewTarget(view));
        }
    }
}
