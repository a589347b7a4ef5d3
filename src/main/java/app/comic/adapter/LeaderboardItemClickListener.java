/*
 * Click handler for one leaderboard row. It holds the binding, bean and position captured when
 * LeaderboardAdapter bound the row.
 */
package app.comic.adapter;

import app.track.ClickTracker;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.SimpleTextBinding;

import com.fendedex.comic.mvvm.model.bean.LeaderboardBean;

public final class LeaderboardItemClickListener implements View.OnClickListener {
   public final LeaderboardBean bean;
   public final SimpleTextBinding binding;
   public final int position;
   public final LeaderboardAdapter owner;

   public LeaderboardItemClickListener(LeaderboardAdapter owner, SimpleTextBinding binding, LeaderboardBean bean, int position) {
      this.owner = owner;
      this.binding = binding;
      this.bean = bean;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // The click is always tracked. It is forwarded to the owner's item listener only when one is
      // set, with the captured row data.
      ClickTracker.trackViewOnClick(view);
      BaseRecyclerAdapter.OnItemClickListener<SimpleTextBinding, LeaderboardBean> listener = this.owner.listener;
      if (listener != null) {
         listener.onItemClick(view, this.binding, this.bean, this.position);
      }

   }
}
