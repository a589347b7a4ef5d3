/*
 * Maps DtoComicHistory entities to the DTO_COMIC_HISTORY table with greenDAO. Each row has an
 * autoincrement integer key, five nullable text columns and a required update time. On insert,
 * bindValues leaves a null id unbound so SQLite assigns one, and updateKeyAfterInsert copies that
 * row id back into the entity. readKey and readEntity read the seven columns back by offset, in
 * the same order createTable declares them.
 */
package com.fendedex.comic.mvvm.model.bean.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DtoComicHistoryDao extends AbstractDao<DtoComicHistory, Long> {
    public static final String TABLENAME = "DTO_COMIC_HISTORY";

    public static class Properties {
        public static final Property ChapterId;
        public static final Property ChapterName;
        public static final Property Cover;
        public static final Property Id;
        public static final Property Name;
        public static final Property Uid;
        public static final Property UpdateTime;

        static {
            // The primary key is the integer "_id" column and matches the Long key type of the
            // DAO.
            Id = new Property(0, Long.class, "id", true, "_id");
            Uid = new Property(1, String.class, "uid", false, "UID");
            Name = new Property(2, String.class, "name", false, "NAME");
            Cover = new Property(3, String.class, "cover", false, "COVER");
            ChapterId = new Property(4, String.class, "chapterId", false, "CHAPTER_ID");
            ChapterName = new Property(5, String.class, "chapterName", false, "CHAPTER_NAME");
            // Long.TYPE marks the primitive long, which matches the NOT NULL UPDATE_TIME column
            // and the long field.
            UpdateTime = new Property(6, Long.TYPE, "updateTime", false, "UPDATE_TIME");
        }
    }

    public DtoComicHistoryDao(DaoConfig config) {
        super(config);
    }

    public DtoComicHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Copies the row id SQLite assigned into the entity and returns it as the key. Example: a
     * record with id null inserted as row 42 ends up with getId() returning 42.
     */
    @Override
    public final Long updateKeyAfterInsert(DtoComicHistory entity, long rowId) {
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(DtoComicHistory entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    /**
     * Expects a non-null entity. A null id means the record has not been inserted yet.
     */
    @Override
    public boolean hasKey(DtoComicHistory entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Clears old bindings so that any null field stays SQL NULL. A null id leaves index 1 unbound,
     * which lets the autoincrement key pick a value. Example: uid "u1", name null and updateTime 5
     * binds indexes 1 (if an id exists), 2 and 7, and leaves NAME NULL.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DtoComicHistory entity) {
        stmt.clearBindings();
        Long entityId = entity.getId();
        if (entityId != null) {
            stmt.bindLong(1, entityId.longValue());
        }
        String entityUid = entity.getUid();
        if (entityUid != null) {
            stmt.bindString(2, entityUid);
        }
        String entityName = entity.getName();
        if (entityName != null) {
            stmt.bindString(3, entityName);
        }
        String entityCover = entity.getCover();
        if (entityCover != null) {
            stmt.bindString(4, entityCover);
        }
        String entityChapterId = entity.getChapterId();
        if (entityChapterId != null) {
            stmt.bindString(5, entityChapterId);
        }
        String entityChapterName = entity.getChapterName();
        if (entityChapterName != null) {
            stmt.bindString(6, entityChapterName);
        }
        // Always bound, because the value is a primitive and the column is NOT NULL.
        stmt.bindLong(7, entity.getUpdateTime());
    }

    /**
     * Identical to the overload above, for greenDAO's statement wrapper. Keep the two in step.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DtoComicHistory entity) {
        stmt.clearBindings();
        Long entityId = entity.getId();
        if (entityId != null) {
            stmt.bindLong(1, entityId.longValue());
        }
        String entityUid = entity.getUid();
        if (entityUid != null) {
            stmt.bindString(2, entityUid);
        }
        String entityName = entity.getName();
        if (entityName != null) {
            stmt.bindString(3, entityName);
        }
        String entityCover = entity.getCover();
        if (entityCover != null) {
            stmt.bindString(4, entityCover);
        }
        String entityChapterId = entity.getChapterId();
        if (entityChapterId != null) {
            stmt.bindString(5, entityChapterId);
        }
        String entityChapterName = entity.getChapterName();
        if (entityChapterName != null) {
            stmt.bindString(6, entityChapterName);
        }
        stmt.bindLong(7, entity.getUpdateTime());
    }

    /**
     * The key is the first column after offset, read as a long and boxed. A NULL column gives
     * null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        Long key = null;
        if (!cursor.isNull(offset + 0)) {
            key = Long.valueOf(cursor.getLong(offset + 0));
        }
        return key;
    }

    /**
     * Builds a new entity in column order. Each nullable column is checked with isNull. updateTime
     * is read directly because the column is NOT NULL.
     */
    @Override
    public DtoComicHistory readEntity(Cursor cursor, int offset) {
        DtoComicHistory entity = new DtoComicHistory(
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.getLong(offset + 6));
        return entity;
    }

    /**
     * Refreshes an existing entity in place, with the same order and null handling as the overload
     * above.
     */
    @Override
    public void readEntity(Cursor cursor, DtoComicHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChapterId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChapterName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.getLong(offset + 6));
    }

    /**
     * Example: with ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "DTO_COMIC_HISTORY"
     * ("_id" INTEGER PRIMARY KEY AUTOINCREMENT , and the remaining six columns follow in property
     * order.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String ifNotExistsClause = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append(ifNotExistsClause).append("\"DTO_COMIC_HISTORY\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"UID\" TEXT,").append("\"NAME\" TEXT,").append("\"COVER\" TEXT,").append("\"CHAPTER_ID\" TEXT,").append("\"CHAPTER_NAME\" TEXT,").append("\"UPDATE_TIME\" INTEGER NOT NULL );").toString());
    }

    /**
     * Without IF EXISTS, dropping a table that is not there makes execSQL fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = new StringBuilder().append("DROP TABLE ");
        String ifExistsClause = ifExists ? "IF EXISTS " : "";
        db.execSQL(sql.append(ifExistsClause).append("\"DTO_COMIC_HISTORY\"").toString());
    }
}
