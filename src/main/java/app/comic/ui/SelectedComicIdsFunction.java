/*
 * Collects the checked comics from ShelfCollectionFragment's adapter. If any are checked, it joins
 * their ids into one string and passes it to the fragment's viewModel.batchUnfollow. It reads the
 * same parallel checkedStates and items lists that the history delete uses.
 */
package app.comic.ui;

import app.comic.adapter.ShelfCollectionAdapter;
import app.contract.ProgressCallback;

import com.fendedex.comic.mvvm.model.bean.Comic;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 将已选漫画的 id 用逗号拼接后提交
 */
public final class SelectedComicIdsFunction extends Lambda implements Function0 {
    public final ShelfCollectionFragment fragment;

    public SelectedComicIdsFunction(ShelfCollectionFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ShelfCollectionAdapter adapter = this.fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        // 获取已选内容
        ArrayList selected = new ArrayList();
        int size = adapter.checkedStates.size();

        // 找出已选内容
        for (int i = 0; i < size; i++) {
            if (adapter.checkedStates.get(i).booleanValue()) {
                selected.add(adapter.items.get(i));
            }
        }

        // 提交所有选择的id
        if (!selected.isEmpty()) {
            // The first id seeds the builder and each later id gets a leading comma; for example,
            // ids 12, 7 and 30 give "12,7,30" with no trailing comma, and a null id becomes
            // "null".
            StringBuilder builder = new StringBuilder(String.valueOf(((Comic) selected.get(0)).getId()));
            int index = 1;

            for (int count = selected.size(); index < count; ++index) {
                builder.append(",");
                builder.append(((Comic) selected.get(index)).getId());
            }

            // An unset viewModel throws only after the ids are joined; when nothing is checked,
            // this block is skipped and no request is sent.
            ProgressCallback viewModel = this.fragment.viewModel;
            if (viewModel != null) {
                String id = builder.toString();
                Intrinsics.checkNotNullExpressionValue(id, "builder.toString()");
                viewModel.batchUnfollow(id);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }

        return Unit.INSTANCE;
    }
}
