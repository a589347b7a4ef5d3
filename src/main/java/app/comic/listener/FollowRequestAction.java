package app.comic.listener;

import app.contract.TitleCallback;

import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that follows the comic shown on the details screen. When the activity has
 * a work id, it passes the id to followViewModel.follow, and it returns Unit in every case that
 * does not throw.
 */
public final class FollowRequestAction extends Lambda<Unit> implements Function0<Unit> {

    public final ComicDetailsActivity activity;

    public FollowRequestAction(ComicDetailsActivity comicDetailsActivity) {
        super(0);
        this.activity = comicDetailsActivity;
    }

    @Override
    public Unit invoke() {
        String workId = this.activity.workId;
        // A null work id does nothing. A present work id with an unset followViewModel raises the
        // uninitialized-property exception instead.
        if (workId != null) {
            TitleCallback followViewModel = this.activity.followViewModel;
            if (followViewModel != null) {
                followViewModel.follow(workId);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("followViewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
