/*
 * Runs one of two settings actions for SetUpActivity as a no-argument Kotlin function, chosen by
 * the type code given at construction. Type 0 clears local reading and search history and then
 * refreshes the shown cache size. Type 1 asks the activity's logout view model to log out. The
 * second argument must be a SetUpActivity, because both branches cast it.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.content.Context;
import android.content.SharedPreferences;

import app.comic.core.data.db.AppDatabase;
import app.contract.DismissCallback;
import app.event.EventMessage;

import com.fendedex.comic.mvvm.model.bean.dto.DaoSession;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistoryDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

/**
 * Arity 0 is passed to the Kotlin Lambda base, matching Function0; an instance is handed to a
 * dialog as the callback that runs on confirmation.
 */
public final class SetUpActionTask extends Lambda implements Function0 {
    private final int type;
    private final Object activity;

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // clear reading history and search history
                DaoSession daoSession = AppDatabase.daoSession;
                if (daoSession != null) {
                    DtoComicHistoryDao dtoComicHistoryDao = daoSession.getDtoComicHistoryDao();
                    if (dtoComicHistoryDao != null) {
                        // Deletes every history row, not only the current user's, whereas
                        // loadCacheSize counts only rows for the current uid or an empty uid.
                        dtoComicHistoryDao.deleteAll();
                    }
                }
                Context context = (SetUpActivity) this.activity;
                SharedPreferences.Editor editor = context.getSharedPreferences("search_history", 0).edit();
                editor.clear();
                // apply() updates the in-memory preferences at once, so the loadCacheSize call
                // below already reads an empty search history.
                editor.apply();
                EventBus.getDefault().post(new EventMessage<>(113, null));
                ((SetUpActivity) this.activity).loadCacheSize();
                return Unit.INSTANCE;
            case 1:
                DismissCallback viewModel = ((SetUpActivity) this.activity).viewModel;
                viewModel.logout();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public SetUpActionTask(int i, Object obj) {
        super(0);
        this.type = i;
        this.activity = obj;
    }
}
