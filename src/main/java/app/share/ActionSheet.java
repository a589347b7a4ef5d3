/*
 * Builds and immediately shows a bottom confirmation dialog from the shared default dialog layout,
 * with text taken from string resources passed through StringCodec. Confirm dismisses the dialog
 * first and then runs callback if one is set; cancel only dismisses.
 */
package app.share;

import android.app.Activity;
import android.view.Gravity;

import app.ads.StringCodec;
import app.ui.binding.DialogDefaultBinding;
import app.ui.dialog.DialogHelper;
import app.ui.download.DismissListener;

import com.fendedex.comic.R;

import kotlin.jvm.functions.Function0;

/**
 * 底部的删除确认:创建即弹出,点确定执行 callback
 */
public final class ActionSheet {
    /**
     * It is read at click time, not at construction, so it only has to be set before the user taps
     * confirm.
     */
    public Function0<?> callback;

    public ActionSheet(Activity activity) {
        DialogDefaultBinding binding = DialogDefaultBinding.bind(activity.getLayoutInflater().inflate(R.layout.include_dialog_default, null, false));
        binding.tvContent.setText(StringCodec.decodeWithSalt(activity.getString(R.string.confirm_delete), "lf"));
        binding.bConfirm.setText(StringCodec.decodeWithSalt(activity.getString(R.string.confirm), "lf"));
        DialogHelper dialog = new DialogHelper(activity, binding.getRoot(), Gravity.BOTTOM);
        dialog.apply();
        binding.bConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.invoke();
            }
        });
        binding.bCancel.setOnClickListener(new DismissListener(dialog));
        dialog.show();
    }
}
