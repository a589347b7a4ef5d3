/*
 * Holds one static greenDAO session for the local "comic.db" file. daoSession stays null until
 * init has run, so every DAO access must come after init.
 */
package app.comic.core.data.db;

import android.content.Context;

import com.fendedex.comic.mvvm.model.bean.dto.DaoMaster;
import com.fendedex.comic.mvvm.model.bean.dto.DaoSession;

/**
 * 本地数据库（greenDAO），在 Application 启动时调用 {@link #init(Context)} 打开。
 */
public final class AppDatabase {
    public static DaoSession daoSession;

    private AppDatabase() {}

    public static void init(Context context) {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored data is lost on upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "comic.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }
}
