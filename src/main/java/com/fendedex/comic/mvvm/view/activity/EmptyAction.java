/*
 * A stateless callback that takes no arguments, does nothing and returns Unit; LauncherActivity
 * passes its one shared instance to IpLocationTask.
 */
package com.fendedex.comic.mvvm.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction instance = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
