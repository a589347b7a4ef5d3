/*
 * Binds task rows: an icon with a default placeholder, a title carrying the progress count, a
 * description with an optional coloured highlight, and an action button. The button's background
 * and text colour follow the task's completion status. Clicking the button goes through
 * TaskItemClickListener to the adapter's item listener with the row's binding, item and bind
 * index. bindItem casts to the ImageThreeTextBinding that inflateBinding and bindView produce.
 */
package app.comic.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.BaseRecyclerAdapter;
import app.image.GlideImageLoader;
import app.ui.binding.ImageThreeTextBinding;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.Task;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.text.Spanned;

public final class TaskAdapter extends BaseRecyclerAdapter {

    public TaskAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int i) {
        ImageThreeTextBinding imageThreeTextBinding = (ImageThreeTextBinding) viewBinding;
        Task.Item item = (Task.Item) obj;
        Intrinsics.checkNotNullParameter(imageThreeTextBinding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        GlideImageLoader.with(this.context).load(item.getIcon()).placeholder(R.mipmap.ic_task_default).into(imageThreeTextBinding.icon);
        // Title and counts are joined with no separator: title "Read", complete 3 and max 5 give
        // "Read3/5".
        String title = item.getTitle() + String.valueOf(item.getComplete_num()) + "/" + item.getMax_num();
        imageThreeTextBinding.thirdText.setText(title);
        String desc = item.getDesc();
        // A null description leaves firstText as it was, so a reused row keeps the previous task's
        // text.
        if (desc != null) {
            String highlight = item.getHighlight();
            if (highlight != null) {
                // colour the highlighted part of the description
                int i2 = StringsKt.indexOf(desc, highlight, 0, false);
                // The search is case-sensitive and finds only the first match. Description "Earn
                // 20 coins" with highlight "20" gives index 5 and a span from 5 to 7, with the end
                // exclusive.
                if (i2 >= 0) {
                    imageThreeTextBinding.firstText.setHighlightColor(ContextCompat.getColor(this.context, R.color.transparent_highlight));
                    SpannableString spannableString = new SpannableString(item.getDesc());
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.color_task_highlight)), i2, item.getHighlight().length() + i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    imageThreeTextBinding.firstText.setText(spannableString);
                } else {
                    imageThreeTextBinding.firstText.setText(item.getDesc());
                }
            } else {
                imageThreeTextBinding.firstText.setText(desc);
            }
        }
        int complete_status = item.getComplete_status();
        // Status 0 and 1 both get white text, on the enabled and receive backgrounds. Status 2
        // gets the done background with color_999 text. Any other value keeps the button's
        // previous styling.
        if (complete_status != 0) {
            if (complete_status == 1) {
                imageThreeTextBinding.secondText.setBackgroundResource(R.drawable.bg_btn_receive);
                imageThreeTextBinding.secondText.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            } else if (complete_status == 2) {
                imageThreeTextBinding.secondText.setBackgroundResource(R.drawable.bg_btn_done);
                imageThreeTextBinding.secondText.setTextColor(ContextCompat.getColor(this.context, R.color.color_999));
            }
        } else {
            imageThreeTextBinding.secondText.setBackgroundResource(R.drawable.bg_btn_enabled);
            imageThreeTextBinding.secondText.setTextColor(ContextCompat.getColor(this.context, R.color.white));
        }
        // The button label comes from the item's msg, independent of the status styling above.
        imageThreeTextBinding.secondText.setText(item.getMsg());
        imageThreeTextBinding.secondText.setOnClickListener(new TaskItemClickListener(this, imageThreeTextBinding, item, i));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attach false, then added to the parent by hand only when attachToRoot is
        // true.
        View inflate = layoutInflater.inflate(R.layout.item_task, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        ImageThreeTextBinding bind = ImageThreeTextBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemTaskBinding.inflate(…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageThreeTextBinding bind = ImageThreeTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemTaskBinding.bind(view)");
        return bind;
    }
}
