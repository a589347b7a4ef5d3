/*
 * Wraps a TouchDismissDialog that shows a given view either pinned to the bottom or centered, with
 * a chainable API for its window settings. The constructor creates the dialog, sets the content
 * view and grabs the window's LayoutParams. setSize() and the canceledOnTouchOutside field change
 * only this object's state, which reaches the dialog when apply() runs, so apply() must come after
 * them. show() and dismiss() check isShowing first, so repeated calls do nothing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.shulin.tools.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper {
    @NotNull
    public final Context context;
    @NotNull
    public final View view;
    public final Window window;
    /**
     * Defaults to true and is copied onto the dialog only in apply(); changing it later needs
     * another apply() call.
     */
    public boolean canceledOnTouchOutside;
    /**
     * The window's own attribute object, kept so the constructor's gravity and setSize() can edit
     * it in place; it stays null when the dialog has no window.
     */
    public WindowManager.LayoutParams layoutParams;
    public TouchDismissDialog dialog;

    public DialogHelper(@NotNull Context context, @NotNull View view, int gravity) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        this.context = context;
        this.view = view;
        this.canceledOnTouchOutside = true;

        // Only Gravity.BOTTOM and Gravity.CENTER pick a theme; any other value leaves dialog null,
        // and the check just below then throws, so callers must pass one of these two.
        if (gravity == Gravity.BOTTOM) {
            dialog = new TouchDismissDialog(context, R.style.DialogStyleBottom);
        } else if (gravity == Gravity.CENTER) {
            dialog = new TouchDismissDialog(context, R.style.DialogStyleCenter);
        }

        Dialog current = this.dialog;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        current.setContentView(this.view);
        current = this.dialog;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // The gravity is written into these attributes now; apply() later passes the same object
        // to setAttributes.
        this.window = current.getWindow();
        if (this.window != null) {
            WindowManager.LayoutParams attributes = this.window.getAttributes();
            this.layoutParams = attributes;
            if (attributes != null) {
                attributes.gravity = gravity;
            }
        }

    }

    /**
     * Pushes the stored outside-touch flag and layout params to the dialog; the window must be
     * non-null here, or checkNotNull throws.
     */
    @NotNull
    public final DialogHelper apply() {
        Dialog current = this.dialog;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        current.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        Window window = this.window;
        Intrinsics.checkNotNull(window);
        window.setAttributes(this.layoutParams);
        return this;
    }

    public final void dismiss() {
        Dialog current = this.dialog;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        if (current.isShowing()) {
            current = this.dialog;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }

            current.dismiss();
        }
    }

    public final boolean isShowing() {
        Dialog current = this.dialog;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        return current.isShowing();
    }

    @NotNull
    public final DialogHelper setCancelable(boolean cancelable) {
        Dialog current = this.dialog;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        current.setCancelable(cancelable);
        return this;
    }

    /**
     * For each axis, true writes -1 (MATCH_PARENT) and false writes -2 (WRAP_CONTENT). For
     * example, setSize(true, false), as ImageSelectorDialog calls it, gives full width and content
     * height. Nothing changes on screen until apply(), and with no window both writes are skipped.
     */
    @NotNull
    public final DialogHelper setSize(boolean fullScreenWidth, boolean fullScreenHeight) {
        WindowManager.LayoutParams params;
        if (fullScreenWidth) {
            params = this.layoutParams;
            if (params != null) {
                params.width = -1;
            }
        } else {
            params = this.layoutParams;
            if (params != null) {
                params.width = -2;
            }
        }

        if (fullScreenHeight) {
            params = this.layoutParams;
            if (params != null) {
                params.height = -1;
            }
        } else {
            params = this.layoutParams;
            if (params != null) {
                params.height = -2;
            }
        }

        return this;
    }

    @NotNull
    public final DialogHelper setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
        Dialog current = this.dialog;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        current.setOnCancelListener(listener);
        return this;
    }

    @NotNull
    public final DialogHelper setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        Dialog current = this.dialog;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        current.setOnDismissListener(listener);
        return this;
    }

    /**
     * Repeated calls while the dialog is already visible are ignored.
     */
    public final void show() {
        Dialog current = this.dialog;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        if (!current.isShowing()) {
            current = this.dialog;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }

            current.show();
        }

    }
}
