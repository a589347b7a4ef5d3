/*
 * Binds one row per VIP privilege: an icon, a title, and a title colour that depends on the
 * privilege's VIP status. A pendant image also shows, but only on later rows. Whether the pendant
 * shows depends on the row position alone, not on the bean, so item order matters.
 */
package app.comic.adapter;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBinding;

import app.util.BannerIndexUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.ImageLineTextBinding;

import com.fendedex.comic.mvvm.model.bean.VipPrivilege;

import kotlin.jvm.internal.Intrinsics;
import com.fendedex.comic.R;

public final class VipPrivilegeAdapter extends BaseRecyclerAdapter {
   public VipPrivilegeAdapter(Context context) {
      super(context, null, 2);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   @Override
   public ViewBinding bindView(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ImageLineTextBinding binding = ImageLineTextBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "ItemVipPrivilegeBinding.bind(view)");
      return binding;
   }

   @Override
   public void bindItem(ViewBinding viewBinding, Object item, int position) {
      ImageLineTextBinding binding = (ImageLineTextBinding)viewBinding;
      VipPrivilege privilege = (VipPrivilege)item;
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(privilege, "data");
      ImageView pendant = binding.imageB;
      Intrinsics.checkNotNullExpressionValue(pendant, "binding.ivSvipPendant");
      byte visibility;
      // Positions 6 and above show the pendant, and 0 through 5 remove it with GONE. With 8 items,
      // only rows 6 and 7 show it.
      if (position >= 6) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      pendant.setVisibility(visibility);
      Number icon = privilege.getIcon();
      // A null icon leaves the image view as it is.
      if (icon != null) {
         binding.imageA.setImageResource(icon.intValue());
      }

      binding.text.setText(privilege.getTitle());
      // Status 0 gives grey text; any other status, such as 1, gives gold text.
      if (privilege.getVipStatus() == 0) {
         binding.text.setTextColor(ContextCompat.getColor(this.context, R.color.color_666));
      } else {
         binding.text.setTextColor(ContextCompat.getColor(this.context, R.color.color_vip_gold));
      }

   }

   @Override
   public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
      // Passes false for attaching, then adds the view to the parent here only when attachToRoot
      // is true.
      View view = BannerIndexUtil.inflate(inflater, "inflater", parent, "parent", R.layout.item_vip_privilege, parent, false);
      if (attachToRoot) {
         parent.addView(view);
      }

      ImageLineTextBinding binding = ImageLineTextBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "ItemVipPrivilegeBinding.\u2026er, parent, attachToRoot)");
      return binding;
   }
}
