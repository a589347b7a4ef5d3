/*
 * Item holder for an empty-reply row: it reports a layout id and wraps the inflated LinearLayout
 * in an EmptyRowBinding, with no views to set up.
 */
package app.ui.adapter.comment;

import android.view.View;
import android.widget.LinearLayout;

import app.adapter.BaseItemHolder;
import app.ui.binding.EmptyRowBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import com.fendedex.comic.R;

public final class ReplyNullAdapter extends BaseItemHolder {
    public int layoutId;

    /** 默认布局 */
    public ReplyNullAdapter(String str) {
        // Mask 2 has the default bit set, so this constructor always uses the default reply-null
        // layout.
        this(str, 0, 2);
    }

    public ReplyNullAdapter(String str, int i, int i2) {
        super(null);
        // bit 2 of the mask means no layout id was given, so the default layout is used
        this.layoutId = (i2 & 2) != 0 ? R.layout.item_comic_comment_details_reply_null : i;
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The layout root must be a LinearLayout, or this cast throws ClassCastException; the same
        // view is passed as both EmptyRowBinding constructor arguments.
        LinearLayout linearLayout = (LinearLayout) view;
        EmptyRowBinding emptyRowBinding = new EmptyRowBinding(linearLayout, linearLayout);
        Intrinsics.checkNotNullExpressionValue(emptyRowBinding, "ItemComicCommentDetailsReplyNullBinding.bind(view)");
        return emptyRowBinding;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void initView() {
    }
}
