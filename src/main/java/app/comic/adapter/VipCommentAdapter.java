/*
 * Renders member comment rows. The avatar, nickname and text come from three public lists filled
 * from outside and are looked up by row position, not taken from the bound item. Each list is used
 * only while the relevant list is non-empty, and while in use it must have an entry for every
 * position that gets bound.
 */
package app.comic.adapter;

import androidx.viewbinding.ViewBinding;

import app.util.BannerIndexUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.RoundImageTextBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.fendedex.comic.R;

public final class VipCommentAdapter extends BaseRecyclerAdapter {
   /**
    * Entry n is the comment text shown at row position n.
    */
   public List<String> contents;
   public List<Integer> icons;
   public List<String> nickNames;

   public VipCommentAdapter(Context context) {
      super(context, null, 2);
      Intrinsics.checkNotNullParameter(context, "context");
      this.nickNames = new ArrayList<>();
      this.contents = new ArrayList<>();
      this.icons = new ArrayList<>();
   }

   @Override
   public ViewBinding bindView(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      RoundImageTextBinding binding = RoundImageTextBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "ItemVipCommentBinding.bind(view)");
      return binding;
   }

   @Override
   public void bindItem(ViewBinding viewBinding, Object item, int position) {
      RoundImageTextBinding binding = (RoundImageTextBinding)viewBinding;
      String data = (String)item;
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(data, "data");
      // The guard tests nickNames, so icons must hold a drawable id for every position whenever
      // nicknames are present.
      if (!this.nickNames.isEmpty()) {
         binding.roundImage.setImageResource(((Number)this.icons.get(position)).intValue());
      }

      // Only rows 1 and 4 set the tag image; other positions do not touch that view here.
      if (position == 1 || position == 4) {
         binding.image.setImageResource(R.mipmap.ic_vip_comment_tag);
      }

      if (!this.nickNames.isEmpty()) {
         binding.text.setText(this.nickNames.get(position));
      }

      if (!this.contents.isEmpty()) {
         // Long comments are cut to 3 lines, with a coloured expand suffix after the cut.
         binding.stretchText.setContent(this.contents.get(position));
         binding.stretchText.setMax(3);
         binding.stretchText.setSuffix("展开");
         binding.stretchText.setSuffixColor(R.color.color_stretch_suffix);
      }

   }

   @Override
   public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
      View view = BannerIndexUtil.inflate(inflater, "inflater", parent, "parent", R.layout.item_vip_comment, parent, false);
      if (attachToRoot) {
         parent.addView(view);
      }

      RoundImageTextBinding binding = RoundImageTextBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "ItemVipCommentBinding.in\u2026er, parent, attachToRoot)");
      return binding;
   }
}
