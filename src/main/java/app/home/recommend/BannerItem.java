/*
 * Header banner item for the home list. It pads its frame below the status bar and wires the
 * banner pager to an image loader, the shared backdrop view, an indicator, a click handler and a
 * "new" label painter. It ties the pager to the activity lifecycle and then loads one thumbnail
 * per banner and starts auto-play. The click handler and the label painter index `banners` by
 * position, so they rely on the image list following the same order.
 */
package app.home.recommend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ads.AdNavigator;
import app.ads.StringCodec;
import app.adapter.BaseItemHolder;
import app.banner.pager.ImageLoaderSubscript;
import app.ui.binding.ItemBannerBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.shulin.tools.widget.banner.BannerBackdropView;
import com.shulin.tools.widget.banner.BannerSubscript;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.fragment.app.FragmentActivity;

public final class BannerItem extends BaseItemHolder {
    public final FragmentActivity activity;
    public List<BannerInfo> banners;
    /**
     * Must be assigned before initView runs, because initView hands it to the pager and then calls
     * setImageLoader on it directly.
     */
    public BannerBackdropView backdrop;
    /**
     * Public and mutable, so a caller can swap the layout before it is inflated; getLayoutId
     * returns whatever value it holds at that point.
     */
    public int layoutId = R.layout.item_banner;

    public BannerItem(FragmentActivity activity, List<BannerInfo> banners) {
        super(banners);
        this.activity = activity;
        this.banners=banners;
    }

    /**
     * @return R.layout.xxx 资源 id
     */
    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * @return 与 item 绑定的 ViewBinding
     */
    @Override
    public ViewBinding createBinding(View view) {
        ItemBannerBinding bind = ItemBannerBinding.bind(view);
        return bind;

    }

    /**
     * 初始化 view
     */
    @Override
    public void initView() {
        ItemBannerBinding binding = (ItemBannerBinding) getBinding();

        // top padding = status bar height, or -1 when the dimension is missing
        View fl = binding.fl;
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        fl.setPadding(0, identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        binding.bannerView.setImageLoader(new BannerImageLoader());
        binding.bannerView.backdropView = backdrop;
        backdrop.setImageLoader(new RoundedBannerImageLoader());
        binding.bannerView.setIndicatorView(binding.indicatorView);
        binding.bannerView.setOnItemClickListener(new BannerSubscript.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is used directly as an index into `banners`, which matches the
                // image list built below entry for entry.
                BannerInfo bannerInfo;
                if (banners != null) {
                    bannerInfo = banners.get(position);
                    AdNavigator.openBanner(bannerInfo);
                }
            }
        });

        binding.bannerView.setImageLoaderSubscript(new ImageLoaderSubscript() {
            @Override
            public void displayVipIcon(Context context, Object path, ImageView imageView, int pos) {
            }

            @Override
            public void displayNewLabel(Context context, Object path, TextView textView, int pos) {
                // Guards against a position beyond the list, for example pos 5 with 5 banners, so
                // the label is left untouched instead of throwing.
                if (banners != null && pos < banners.size()) {
                    BannerInfo bannerInfo = banners.get(pos);
                    int is_new = bannerInfo.is_new();
                    textView.setBackgroundResource(R.drawable.banner_label_back);
                    String name = context.getString(R.string.banner_label_text);
                    // The label resource is passed through decodeWithSalt with the fixed salt
                    // before it is shown; if getString yields null, an empty string is used.
                    textView.setText(name != null ? StringCodec.decodeWithSalt(name, "lf") : "");
                    // Only is_new equal to 0 hides the label; any other value, including negative
                    // ones, shows it.
                    textView.setVisibility(is_new == 0 ? View.GONE : View.VISIBLE);

                }

            }
        });

        // Registers the pager as a lifecycle observer of the hosting activity.
        activity.getLifecycle().addObserver(binding.bannerView);
        if (banners != null) {

            List<String> txt = new ArrayList<>();
            for(BannerInfo bannerInfo: banners) {
                // requireNonNull throws on a banner without a thumbnail, so one bad entry aborts
                // the rest of the setup.
                txt.add(Objects.requireNonNull(bannerInfo.getThumb()));
            }

            binding.bannerView.setDuration(3500);
            binding.bannerView.setSpeed(800);
            binding.bannerView.setImages(txt);

            BannerSubscript bannerSubscript = binding.bannerView;

            // The autoPlay flag makes a repeated initView on the same pager start the timer only
            // once.
            if (!bannerSubscript.autoPlay){
                bannerSubscript.startTimer();
                bannerSubscript.autoPlay = true;
            }
        }

    }

    /**
     * Meant to be paired with resumeBanner by the host, for example when the list scrolls the
     * header away and back.
     */
    public void pauseBanner() {
        ItemBannerBinding binding = (ItemBannerBinding) getBinding();
        binding.bannerView.onPause();
        binding.bannerView.getMCurrentItem();
        binding.bannerView.getCurrentPosition();
    }

    public void resumeBanner() {
        ItemBannerBinding binding = (ItemBannerBinding) getBinding();
        binding.bannerView.onResume();
    }
}
