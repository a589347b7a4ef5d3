/*
 * Binds a recommendation's banner carousel. It sets the heading, copies and rotates the banner
 * list, feeds the thumbnails to the Banner view, and gives the backdrop view the same thumbnails
 * shifted by one. Page and click listeners are then wired to read that same rotated list. Images
 * load through GlideImageLoader, with rounded corners on the backdrop only. BannerPageListener
 * reads its text views back through getBinding, so the binding must be the BannerPageBinding made
 * in createBinding.
 */
package app.home.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.adapter.BaseItemHolder;
import app.banner.pager.ImageLoader;
import app.image.GlideImageLoader;
import app.ui.binding.BannerPageBinding;
import app.util.StatisticsHelper;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.Recommend;
import com.shulin.tools.widget.banner.Banner;
import com.shulin.tools.widget.banner.BannerBackdropView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;
import com.fendedex.comic.R;

public final class BannerSection extends BaseItemHolder {
    /**
     * Layout resource returned by getLayoutId, fixed in the constructor.
     */
    public int layoutId;

    public BannerSection(Recommend data, int layoutId, int flag) {
        super(data);
        // When bit 2 of flag is set, the layoutId argument is replaced by the list-banner layout;
        // for example, flag 2 or 3 overrides it and flag 1 keeps it.
        if ((flag & 2) != 0) {
            layoutId = R.layout.item_home_recommend_list_banner;
        }
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public ViewBinding createBinding(View view) {
        BannerPageBinding bind = BannerPageBinding.bind(view);
        return bind;
    }

    @Override
    public void initView() {

        ((BannerPageBinding)getBinding()).bannerView.setOnItemClickListener(null);
        final Recommend data = (Recommend) this.data;

        // With null data nothing is bound, and with a null or empty list only the heading is set.
        // Because the item click listener was cleared just above, taps cannot reach an earlier
        // list in either case.
        if (data != null) {
            TextView tvTitle = ((BannerPageBinding) this.getBinding()).countView;
            tvTitle.setText(data.getTitle());

            final List<BannerInfo> list = data.getList();
            // The list is copied before being handed with the type token to
            // StatisticsHelper.convert; a null result skips the carousel.
            final List<BannerInfo> banners = StatisticsHelper.convert(list != null ? new ArrayList<>(list) : null, new BannerListTypeToken());
            if (banners != null) {
                if (true != banners.isEmpty()) {
                    // Moves the first banner to the end, so [A, B, C] becomes [B, C, A]; the page
                    // and click listeners both index this rotated list.
                    BannerInfo first = banners.get(0);
                    banners.remove(0);
                    banners.add(first);
                    // Thumbnail URLs in rotated order, one per banner.
                    final ArrayList<String> list2 = new ArrayList<String>();
                    for (final BannerInfo o2 : banners) {
                        list2.add(o2.getThumb());
                    }

                    ((BannerPageBinding) this.getBinding()).bannerView.setImageLoader(new ImageLoader() {

                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // The context argument is ignored; the section's own context is used
                            // for loading.
                            GlideImageLoader.with(BannerSection.this.getContext()).load(path).into( imageView);
                        }
                    });
                    Banner bannerView = ((BannerPageBinding) this.getBinding()).bannerView;
                    BannerBackdropView bbv = ((BannerPageBinding) getBinding()).backdropView;
                    bannerView.setBackdropView(bbv, new ImageLoader() {

                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // The backdrop image is rounded with RoundedCornersTransformation,
                            // radius 5 and margin 20.
                            GlideImageLoader.with(BannerSection.this.getContext()).load(path).transform(new RoundedCornersTransformation(5, 20)).into( imageView);
                        }
                    });

                    // Scales, shifts and fades neighbouring pages so they stack behind the current one.
                    ((BannerPageBinding) this.getBinding()).bannerView.setPageTransformer((page, position) -> {
                        ViewGroup viewGroup = ((BannerPageBinding) this.getBinding()).bannerView;
                        float width = viewGroup.getWidth();
                        float f2 = width * 0.85f;
                        // Scale shrinks as position grows: 0.8 at 0, 0.6 at 1 and 1.0 at -1.
                        page.setScaleX(0.8f - 0.2f * position);
                        page.setScaleY(0.8f - 0.2f * position);
                        float f3 = -f2;

                        // Inside the band from -1 to 1.01, a page is shifted back by 85% of the
                        // view width per unit of position; at position 1 with a width of 1000, the
                        // shift is -850.
                        if (position > -1 && position < 1.01) {
                            page.setTranslationX(f3 * position);
                        } else if (position <= -1) {
                            // Past -1, one extra width is taken off per unit; position -2 with a
                            // width of 1000 gives 1700 - 1000 = 700.
                            page.setTranslationX(f3 * position - Math.abs(1 + position) * width);
                        } else if (position >= 1.01) {
                            // Past 1.01, one width is added per unit beyond 1; position 2 with a
                            // width of 1000 gives 1000 - 1700 = -700.
                            page.setTranslationX((position - 1) * width + f3 * position);
                        }

                        if (position > -1) {
                            // Alpha falls with position: 0.6 at 0, 0.8 at -0.5 and 0.2 at 1, while
                            // pages at -1 or below stay opaque.
                            page.setAlpha((1.5f - position) / 2.5f);
                        } else {
                            page.setAlpha(1f);
                        }
                        // Higher positions get a lower Z, so later pages are drawn beneath earlier
                        // ones.
                        page.setTranslationZ(-position);
                    });
                    ((BannerPageBinding) this.getBinding()).bannerView.setOnPageChangeListener(new BannerPageListener(banners, this));
                    ((BannerPageBinding) this.getBinding()).bannerView.setSpeed(618);
                    ((BannerPageBinding) this.getBinding()).bannerView.setDuration(2000L);
                    ((BannerPageBinding) this.getBinding()).bannerView.setImages(list2);

                    // The backdrop shows the banner images shifted back by one.
                    final ArrayList<String> list3 = new ArrayList<String>();
                    // Rotating the thumbnails right by one turns [b, c, a] back into [a, b, c],
                    // the order the banners arrived in.
                    list3.add(list2.get(list2.size() - 1));
                    int last = list2.size() - 1;
                    // Copies every thumbnail except the last; with one banner the loop does
                    // nothing and list3 holds only that thumbnail.
                    for (int i = 0; i < last; i++) {
                        list3.add(list2.get(i));
                    }
                    ((BannerPageBinding) this.getBinding()).backdropView.setImageUrls(list3);
                    ((BannerPageBinding) this.getBinding()).bannerView.setOnItemClickListener(new BannerItemClickListener(banners));
                    ((BannerPageBinding) this.getBinding()).bannerView.start();
                }
            }
        }
    }
}
