package app.ui.dialog;

import android.view.KeyEvent;
import android.view.View;

import com.shulin.tools.widget.VerifyCodeView;

import u.p.b.j;

public final class VerifyCodeKeyListener implements View.OnKeyListener {
    public final VerifyCodeView view;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        VerifyCodeView owner = view;
        // 67 is the delete (backspace) key: drop the last entered character
        if (keyCode == 67) {
            j.d(event, "event");
            if (event.getAction() == 0 && owner.inputBuilder.length() > 0) {
                owner.lastInputTime = System.currentTimeMillis();
                StringBuilder inputBuilder = owner.inputBuilder;
                inputBuilder.deleteCharAt(inputBuilder.length() - 1);
                if (owner.getOnTextChangeListener() != null) {
                    VerifyCodeView.OnTextChangeListener listener = owner.getOnTextChangeListener();
                    j.c(listener);
                    String text = owner.inputBuilder.toString();
                    j.d(text, "stringBuilder.toString()");
                    listener.onTextChanged(text);
                }
                owner.invalidate();
            }
        }

        return false;
    }

    public VerifyCodeKeyListener(final VerifyCodeView view) {
        this.view = view;
    }
}
