/*
 * Key listener for a VerifyCodeView that turns a delete key press into removing the last typed
 * character. It updates the view's input buffer and last input time, notifies its text listener
 * and redraws.
 */
package app.ui.dialog;

import android.view.KeyEvent;
import android.view.View;

import com.shulin.tools.widget.VerifyCodeView;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyCodeKeyListener implements View.OnKeyListener {
    public final VerifyCodeView view;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        VerifyCodeView owner = view;
        // 67 is the delete (backspace) key: drop the last entered character
        if (keyCode == 67) {
            Intrinsics.checkNotNullExpressionValue(event, "event");
            // Action 0 is KeyEvent.ACTION_DOWN, so only the press deletes, not the release, and an
            // empty buffer is left alone. Example: "1234" becomes "123", and the listener receives
            // "123".
            if (event.getAction() == 0 && owner.inputBuilder.length() > 0) {
                owner.lastInputTime = System.currentTimeMillis();
                StringBuilder inputBuilder = owner.inputBuilder;
                inputBuilder.deleteCharAt(inputBuilder.length() - 1);
                if (owner.getOnTextChangeListener() != null) {
                    VerifyCodeView.OnTextChangeListener listener = owner.getOnTextChangeListener();
                    Intrinsics.checkNotNull(listener);
                    String text = owner.inputBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(text, "stringBuilder.toString()");
                    listener.onTextChange(text);
                }
                owner.invalidate();
            }
        }

        // Returns false for every key, so the event still reaches the view's other key handling.
        return false;
    }

    public VerifyCodeKeyListener(final VerifyCodeView view) {
        this.view = view;
    }
}
