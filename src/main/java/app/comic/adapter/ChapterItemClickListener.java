/*
 * Click handler for one chapter row of CatalogAdapter. It holds the binding, chapter and position
 * captured when the row was bound.
 */
package app.comic.adapter;

import app.track.ClickTracker;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.CardGroupBinding;

import com.fendedex.comic.mvvm.model.bean.ChapterList;

public final class ChapterItemClickListener implements View.OnClickListener {
   public final CardGroupBinding binding;
   public final ChapterList chapter;
   public final int position;
   public final CatalogAdapter owner;

   public ChapterItemClickListener(CatalogAdapter owner, CardGroupBinding binding, ChapterList chapter, int position) {
      this.owner = owner;
      this.binding = binding;
      this.chapter = chapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // Each click is recorded with ClickTracker first. It reaches the owner's item listener only
      // when one is set; otherwise nothing else happens.
      ClickTracker.trackViewOnClick(view);
      BaseRecyclerAdapter.OnItemClickListener<CardGroupBinding, ChapterList> listener = this.owner.listener;
      if (listener != null) {
         listener.onItemClick(view, this.binding, this.chapter, this.position);
      }

   }
}
