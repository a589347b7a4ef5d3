/*
 * Opens a SQLite database either through the normal SQLiteOpenHelper path or, when inSDCard is
 * set, from a file in a shared directory on external storage. The constructor resolves and caches
 * that directory in StoragePaths.storageDir, creating it and the database file if needed, and
 * records the file in dbFile. Both getters open dbFile directly when it is set, and both run
 * onCreate on every open, not only when the database is first created.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

/**
 * 数据库辅助类,自动调用onCreate方法来创建数据表面
 */
public abstract class DbHelper extends SQLiteOpenHelper {
    public File dbFile;

    /**
     * 创建数据库ＳＤ卡
     */
    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, boolean inSDCard) {
        super(context, name, null, version);
        File file = null;
        if (inSDCard) {
            // The directory is resolved only once and shared through the static field, so later
            // helpers reuse it for any database name.
            if (StoragePaths.storageDir == null) {
                String externalPath = "sample_app" + StoragePaths.separator + "database";
                // 外部存储不可用时直接抛出异常
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // throw null raises a NullPointerException, so construction fails.
                    throw null;
                }
                File externalStorageDir = Environment.getExternalStorageDirectory();
                File dir = new File(externalStorageDir, externalPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                StoragePaths.storageDir = dir;
            }
            File storageDir = StoragePaths.storageDir;
            file = new File(storageDir, name);
            try {
                if (!file.exists()) {
                    // A creation error is only printed, and dbFile is still set afterwards.
                    file.createNewFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // dbFile stays null when inSDCard is false, which selects the inherited open path in both
        // getters.
        this.dbFile = file;
    }

    /**
     * 打开可读的数据库(有数据库文件时直接打开该文件)
     */
    @Override
    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db = null;
        if (this.dbFile == null) {
            db = super.getReadableDatabase();
        } else {
            // Opening by path skips the helper's version handling, so onUpgrade is not run on this
            // path.
            db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }
        onCreate(db);
        return db;
    }

    /**
     * 打开可写的数据库(有数据库文件时直接打开该文件)
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = null;
        if (this.dbFile == null) {
            db = super.getWritableDatabase();
        } else {
            db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }
        onCreate(db);
        return db;
    }

    /**
     * Because both getters call this on every open, a subclass that does not override it makes
     * every open fail with a NullPointerException, and an override must tolerate tables that
     * already exist.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        throw null;
    }

}
