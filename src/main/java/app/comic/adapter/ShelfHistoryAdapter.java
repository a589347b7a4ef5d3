/*
 * Shows DtoComicHistory records as rows with a cover, the name, "最近:" followed by the chapter
 * name, and the update time formatted by LoginGuard.formatTime followed by " 看过". In edit mode a
 * check icon replaces the continue-reading layout. checkedStates holds one flag per record and is
 * rebuilt by setItems. ShelfHistoryClickListener toggles a flag in edit mode and opens the reader
 * otherwise.
 */
package app.comic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseRecyclerAdapter;
import app.image.GlideImageLoader;
import app.ui.binding.ItemShelfHistoryBinding;
import app.util.format.LoginGuard;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistory;

import java.util.ArrayList;
import java.util.List;

public final class ShelfHistoryAdapter extends BaseRecyclerAdapter {
    public ShelfHistoryAdapter(@NonNull Context context) {
        super(context, null, 2);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_shelf_history, parent, false);
        if (attachToRoot)
            parent.addView(view);
        return ItemShelfHistoryBinding.bind(view);
    }

    @Override
    public ViewBinding bindView(@NonNull View view) {
        return ItemShelfHistoryBinding.bind(view);
    }

    public boolean editMode;
    /**
     * Rebuilt by setItems and read by position in bindItem; the click listener toggles entries in
     * it.
     */
    public final List<Boolean> checkedStates = new ArrayList<>();

    @Override
    public void setItems(@NonNull List list) {
        super.setItems(list);
        checkedStates.clear();
        // Adds one false per record; the record itself is not used.
        for (Object item : list) {
            checkedStates.add(false);
        }
    }

    @Override
    public void bindItem(ViewBinding viewh, Object obj, int position) {
        ItemShelfHistoryBinding bindingH = ((ItemShelfHistoryBinding) viewh);
        final DtoComicHistory data = (DtoComicHistory) obj;
        GlideImageLoader.with(context).load(data.getCover())
                .placeholder(R.mipmap.ic_default).into(bindingH.avatarImage);
        bindingH.levelText.setText(data.getName());
        String lastChapter = "最近:" + data.getChapterName();
        bindingH.tvLast.setText(lastChapter);

        // The stored update time is divided by 1000 before LoginGuard.formatTime receives it.
        String timestamp = LoginGuard.INSTANCE.formatTime(data.getUpdateTime() / 1000) + " 看过";
        bindingH.tvTime.setText(timestamp);

        //编辑状态会改变对象的状态
        if (editMode) {
            ImageView iv = bindingH.ivCheck;
            iv.setVisibility(View.VISIBLE);
            LinearLayout ll = bindingH.llReadContinue;
            ll.setVisibility(View.GONE);
        } else {
            ImageView iv = bindingH.ivCheck;
            iv.setVisibility(View.GONE);
            LinearLayout ll = bindingH.llReadContinue;
            ll.setVisibility(View.VISIBLE);
        }
        // The icon follows the flag in both modes; the unchecked state uses ic_uncheck_gra.
        if (checkedStates.get(position)) {
            bindingH.ivCheck.setImageResource(R.mipmap.ic_checked);
        } else {
            bindingH.ivCheck.setImageResource(R.mipmap.ic_uncheck_gra);
        }
        // Each bind makes a listener that carries this row's record, position and binding.
        bindingH.headerLayout.setOnClickListener(new ShelfHistoryClickListener(this, data, position, bindingH));
    }
}
