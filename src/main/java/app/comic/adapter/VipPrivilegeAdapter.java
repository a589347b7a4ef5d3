package app.comic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.ItemVipPrivilegeBinding;

import com.fendedex.comic.mvvm.model.bean.VipPrivilege;

import u.p.b.j;

public final class VipPrivilegeAdapter extends BaseRecyclerAdapter {
   public VipPrivilegeAdapter(Context context) {
      super(context, null, 2);
      j.e(context, "context");
   }

   @Override
   public r.x.a bindView(View view) {
      j.e(view, "view");
      ItemVipPrivilegeBinding binding = ItemVipPrivilegeBinding.bind(view);
      j.d(binding, "ItemVipPrivilegeBinding.bind(view)");
      return binding;
   }

   @Override
   public void bindItem(r.x.a viewBinding, Object item, int position) {
      ItemVipPrivilegeBinding binding = (ItemVipPrivilegeBinding)viewBinding;
      VipPrivilege privilege = (VipPrivilege)item;
      j.e(binding, "binding");
      j.e(privilege, "data");
      ImageView pendant = binding.ivSvipPendant;
      j.d(pendant, "binding.ivSvipPendant");
      byte visibility;
      if (position >= 6) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      pendant.setVisibility(visibility);
      Number icon = privilege.getIcon();
      if (icon != null) {
         binding.imageA.setImageResource(icon.intValue());
      }

      TextView title = binding.tvTitle;
      j.d(title, "binding.tvTitle");
      title.setText(privilege.getTitle());
      if (privilege.getVipStatus() == 0) {
         binding.tvTitle.setTextColor(r.h.b.a.b(this.context, 2131034196));
      } else {
         binding.tvTitle.setTextColor(r.h.b.a.b(this.context, 2131034125));
      }

   }

   @Override
   public r.x.a inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
      View view = b.e.a.a.a.Q(inflater, "inflater", parent, "parent", 2131427590, parent, false);
      if (attachToRoot) {
         parent.addView(view);
      }

      ItemVipPrivilegeBinding binding = ItemVipPrivilegeBinding.bind(view);
      j.d(binding, "ItemVipPrivilegeBinding.\u2026er, parent, attachToRoot)");
      return binding;
   }
}
