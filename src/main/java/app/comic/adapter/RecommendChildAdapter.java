/*
 * Binds recommended banner entries into card rows, styling each card by a type fixed at
 * construction. bindItem chooses the title colour and card background from type and shows the VIP
 * badge and the new-item marker from flags on BannerInfo. It also loads the cover with a
 * placeholder, fills in the title and description, and sends clicks on the card panel to a
 * BannerItemClickListener that carries the row position. bindView and inflateBinding both produce
 * the same binding for item_home_recommend_child_2.
 */
package app.comic.adapter;

import app.image.GlideImageLoader;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBinding;

import app.util.BannerIndexUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.ProfileCardBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.BannerInfo;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendChildAdapter extends BaseRecyclerAdapter {
   /**
    * A value of 1 selects white title text on the light card background; every other value selects
    * the default styling.
    */
   public final int type;

   /**
    * When bit 2 of mask is set, the given type is dropped and 0 is used instead. So mask 2 with
    * type 1 gives type 0, while mask 0 with type 1 keeps 1.
    */
   public RecommendChildAdapter(Context context, int type, int mask) {
      super(context, null, 2);
      Intrinsics.checkNotNullParameter(context, "context");
      int value = type;
      if ((mask & 2) != 0) {
         value = 0;
      }

      this.type = value;
   }

   @Override
   public ViewBinding bindView(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ProfileCardBinding binding = ProfileCardBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeRecommendChild2Binding.bind(view)");
      return binding;
   }

   @Override
   public void bindItem(ViewBinding viewBinding, Object item, int position) {
      ProfileCardBinding binding = (ProfileCardBinding)viewBinding;
      BannerInfo info = (BannerInfo)item;
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(info, "bannerInfo");
      int type = this.type;
      Context context;
      // Any type other than 1, such as the 0 from the masked constructor, gets color_title text
      // and the dark card background.
      if (type != 1) {
         binding.name.setTextColor(ContextCompat.getColor(this.context, R.color.color_title));
         binding.divider.setBackgroundResource(R.drawable.bg_recommend_card_dark);
      } else {
         TextView title = binding.name;
         context = this.context;
         int color = R.color.white;
         title.setTextColor(ContextCompat.getColor(context, color));
         binding.divider.setBackgroundResource(R.drawable.bg_recommend_card);
      }

      ImageView vipTag = binding.badge;
      Intrinsics.checkNotNullExpressionValue(vipTag, "binding.ivVipTag");
      byte visibility;
      // When the bean's VIP flag is false, the badge is removed with GONE, so it takes no space.
      if (info.isShowVipIc()) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      vipTag.setVisibility(visibility);
      context = this.context;
      GlideImageLoader.with(context).load(info.getThumb()).placeholder(R.mipmap.ic_placeholder_wide).into(binding.cover);
      TextView text = binding.name;
      Intrinsics.checkNotNullExpressionValue(text, "binding.tvTitle");
      text.setText(info.getTitle());
      text = binding.description;
      Intrinsics.checkNotNullExpressionValue(text, "binding.tvDesc");
      text.setText(info.getDesc());
      text = binding.price;
      Intrinsics.checkNotNullExpressionValue(text, "binding.ivUpdate");
      // Any non-zero is_new value shows the marker view; 0 removes it.
      if (info.is_new() != 0) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      text.setVisibility(visibility);
      // The new listener captures this bind's position for later clicks.
      binding.panel.setOnClickListener(new BannerItemClickListener(this, binding, info, position));
   }

   @Override
   public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
      // Passes false for attaching, then adds the view to the parent here only when attachToRoot
      // is true.
      View view = BannerIndexUtil.inflate(inflater, "inflater", parent, "parent", R.layout.item_home_recommend_child_2, parent, false);
      if (attachToRoot) {
         parent.addView(view);
      }

      ProfileCardBinding binding = ProfileCardBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeRecommendChild2B\u2026er, parent, attachToRoot)");
      return binding;
   }

   public RecommendChildAdapter(Context context, int type) {
      super(context, null, 2);
      Intrinsics.checkNotNullParameter(context, "context");
      this.type = type;
   }
}
