/*
 * No-argument Kotlin function object that, when invoked, calls reload on the view model that
 * UpdateFragment.accessViewModel returns for the error fragment's enclosing instance, then returns
 * Unit.
 */
package app.comic.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final ErrorFragment errorFragment;

    public ReloadAction(ErrorFragment errorFragment) {
        super(0);
        this.errorFragment = errorFragment;
    }

    @Override
    public Object invoke() {
        UpdateFragment.accessViewModel(this.errorFragment.this$0).reload();
        return Unit.INSTANCE;
    }
}
