/*
 * Sets up the greenDAO database at schema version 2 and registers three DAO classes. OpenHelper
 * creates all tables when the database is first opened. DevOpenHelper handles a version change by
 * dropping every table and creating them again, which deletes all stored rows. A DaoMaster is
 * built over an open database and then produces DaoSession objects that share its registered DAO
 * configs.
 */
package com.fendedex.comic.mvvm.model.bean.dto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The helpers and the constructor pass the literal 2 rather than this constant, so changing
     * the version means editing those places as well.
     */
    public static final int SCHEMA_VERSION = 2;

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Any upgrade, from any old version, drops all three tables and then recreates them
         * through onCreate, so queued downloads and saved comics are lost.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, 2);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, 2);
        }

        /**
         * Passes false for ifNotExists, which is right only because this runs on a database with
         * no tables yet.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 2");
            DaoMaster.createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Registering each DAO class builds the config that newSession later copies; a DAO class that
     * is not registered here has no config, and DaoSession would have nothing to build it from.
     */
    public DaoMaster(Database db) {
        super(db, 2);
        registerDaoClass(ComicDownloadQueueBeanDao.class);
        registerDaoClass(DtoComicDao.class);
        registerDaoClass(DtoComicHistoryDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        ComicDownloadQueueBeanDao.createTable(db, ifNotExists);
        DtoComicDao.createTable(db, ifNotExists);
        DtoComicHistoryDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        ComicDownloadQueueBeanDao.dropTable(db, ifExists);
        DtoComicDao.dropTable(db, ifExists);
        DtoComicHistoryDao.dropTable(db, ifExists);
    }

    /**
     * Opens or creates the named database with DevOpenHelper, so opening it after a version change
     * wipes existing data.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database writableDb = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(writableDb);
        DaoSession daoSession = daoMaster.newSession();
        return daoSession;
    }

    /**
     * Uses Session identity scope by default, so within one session each key maps to a single
     * cached entity object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }
}
