/*
 * Runnable that sets a view enabled when run and does nothing if the held view is null.
 */
package app.comic.ui;

import android.view.View;

public final class EnableViewRunnable implements Runnable {
    public final View view;

    public EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        if (view != null) {
            view.setEnabled(true);
        }
    }
}
