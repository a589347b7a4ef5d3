/*
 * Builds and immediately shows a centered confirmation dialog from the default layout, with
 * clear-history text from a resource. Confirm logs the click, dismisses the dialog and then calls
 * listener.onClearHistory if a listener is set; cancel only dismisses.
 */
package app.share;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import app.ads.StringCodec;
import app.track.ClickTracker;
import app.ui.binding.DialogDefaultBinding;
import app.ui.dialog.DialogHelper;
import app.ui.download.DismissListener;

import com.fendedex.comic.R;

/**
 * 搜索页最近搜索的菜单：确认后由 listener 清空搜索历史
 */
public final class SearchMenu {
    public final DialogHelper dialog;
    /**
     * It is read when confirm is tapped, so it can be assigned after construction while the dialog
     * is already showing.
     */
    public OnOptionListener listener;

    public SearchMenu(Activity activity) {
        DialogDefaultBinding binding = DialogDefaultBinding.bind(activity.getLayoutInflater().inflate(R.layout.include_dialog_default, null, false));
        binding.tvContent.setText(StringCodec.decodeWithSalt(activity.getString(R.string.clear_search_history), "lf"));
        dialog = new DialogHelper(activity, binding.getRoot(), Gravity.CENTER);
        dialog.apply();
        binding.bConfirm.setOnClickListener(view -> {
            ClickTracker.trackViewOnClick(view);
            dialog.dismiss();
            if (listener != null) {
                listener.onClearHistory();
            }
        });
        binding.bCancel.setOnClickListener(new DismissListener(dialog));
        dialog.show();
    }

    /**
     * A single callback, fired only after the confirm button has dismissed the dialog.
     */
    public interface OnOptionListener {
        void onClearHistory();
    }
}
