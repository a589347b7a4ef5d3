/*
 * Closes the given dialog when clicked, after recording the click, and serves as the delete
 * dialog's cancel action.
 */
package app.ui.download;

import android.view.View;

import app.track.ClickTracker;
import app.ui.dialog.DialogHelper;

public final class DismissListener implements View.OnClickListener {
    public final DialogHelper dialog;

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        dialog.dismiss();
    }

    public DismissListener(DialogHelper dialog) {
        this.dialog = dialog;
    }
}
