/*
 * Maps ComicDownloadQueueBean objects to rows of one SQLite table through greenDAO. Writing goes
 * through bindValues, which puts each field into a statement parameter. Reading goes through
 * readEntity, which takes columns from a cursor starting at a given offset. The chapter list
 * cannot be stored as a column directly, so a converter held by each DAO instance turns it into a
 * single text column and back. The column order set in Properties must stay the same as the bind
 * positions, the cursor offsets and the CREATE TABLE statement.
 */
package com.fendedex.comic.mvvm.model.bean.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fendedex.comic.mvvm.model.bean.dto.convert.ComicWorkIdsConvert;
import com.fendedex.comic.mvvm.model.bean.dto.convert.DownloadComicBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ComicDownloadQueueBeanDao extends AbstractDao<ComicDownloadQueueBean, String> {
    public static final String TABLENAME = "COMIC_DOWNLOAD_QUEUE_BEAN";
    /**
     * One converter per DAO instance; both bindValues overloads and both readEntity overloads rely
     * on it for the DOWNLOAD_COMICS column.
     */
    private final ComicWorkIdsConvert downloadComicsConverter;

    /**
     * Each Property's first argument is its column index: bind position is index + 1 and cursor
     * column is offset + index. WorkId at 0 is marked as the primary key.
     */
    public static class Properties {
        public static final Property ComicTitle;
        public static final Property DownloadComics;
        public static final Property Priority;
        public static final Property Thumb;
        public static final Property WorkId;

        static {
            WorkId = new Property(0, String.class, "workId", true, "WORK_ID");
            Thumb = new Property(1, String.class, "thumb", false, "THUMB");
            ComicTitle = new Property(2, String.class, "comicTitle", false, "COMIC_TITLE");
            // Integer.TYPE marks priority as a primitive int, which matches the NOT NULL column;
            // it is always bound and always read with getInt.
            Priority = new Property(3, Integer.TYPE, "priority", false, "PRIORITY");
            DownloadComics = new Property(4, String.class, "downloadComics", false, "DOWNLOAD_COMICS");
        }
    }

    public ComicDownloadQueueBeanDao(DaoConfig config) {
        super(config);
        downloadComicsConverter = new ComicWorkIdsConvert();
    }

    public ComicDownloadQueueBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        downloadComicsConverter = new ComicWorkIdsConvert();
    }

    /**
     * The key is the String workId, not the SQLite row id, so the row id given after an insert is
     * ignored and the entity's own workId is returned as its key.
     */
    @Override
    public final String updateKeyAfterInsert(ComicDownloadQueueBean entity, long rowId) {
        return entity.getWorkId();
    }

    @Override
    public String getKey(ComicDownloadQueueBean entity) {
        if (entity != null) {
            return entity.getWorkId();
        }
        return null;
    }

    /**
     * An entity counts as keyed only when workId is non-null. A null workId cannot be stored,
     * because WORK_ID is declared NOT NULL.
     */
    @Override
    public boolean hasKey(ComicDownloadQueueBean entity) {
        return entity.getWorkId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * clearBindings comes first so that a null field, which is skipped, is bound as SQL NULL
     * rather than keeping the value from a previous entity. Example: an entity with a null thumb
     * leaves parameter 2 unbound, and THUMB is written as NULL.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ComicDownloadQueueBean entity) {
        stmt.clearBindings();
        String entityWorkId = entity.getWorkId();
        if (entityWorkId != null) {
            stmt.bindString(1, entityWorkId);
        }
        String entityThumb = entity.getThumb();
        if (entityThumb != null) {
            stmt.bindString(2, entityThumb);
        }
        String entityComicTitle = entity.getComicTitle();
        if (entityComicTitle != null) {
            stmt.bindString(3, entityComicTitle);
        }
        stmt.bindLong(4, entity.getPriority());
        List<DownloadComicBean> entityDownloadComics = entity.getDownloadComics();
        if (entityDownloadComics != null) {
            // The list is turned into one string by the converter; a null list is skipped, so the
            // column becomes NULL, while an empty list is still passed to the converter.
            stmt.bindString(5, this.downloadComicsConverter.convertToDatabaseValue(entityDownloadComics));
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, but through greenDAO's Database wrapper; any
     * change to the column order must be made in both.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ComicDownloadQueueBean entity) {
        stmt.clearBindings();
        String entityWorkId = entity.getWorkId();
        if (entityWorkId != null) {
            stmt.bindString(1, entityWorkId);
        }
        String entityThumb = entity.getThumb();
        if (entityThumb != null) {
            stmt.bindString(2, entityThumb);
        }
        String entityComicTitle = entity.getComicTitle();
        if (entityComicTitle != null) {
            stmt.bindString(3, entityComicTitle);
        }
        stmt.bindLong(4, entity.getPriority());
        List<DownloadComicBean> entityDownloadComics = entity.getDownloadComics();
        if (entityDownloadComics != null) {
            stmt.bindString(5, this.downloadComicsConverter.convertToDatabaseValue(entityDownloadComics));
        }
    }

    /**
     * Reads only the key column at offset + 0 and returns null when that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        String key = null;
        if (!cursor.isNull(offset + 0)) {
            key = cursor.getString(offset + 0);
        }
        return key;
    }

    /**
     * offset lets this work on a cursor whose columns for this table start after other columns.
     * Example: with offset 3, workId is read from column 3 and the chapter list from column 7.
     */
    @Override
    public ComicDownloadQueueBean readEntity(Cursor cursor, int offset) {
        String comicTitle;
        String thumb;
        String workId;
        int i = offset + 0;
        if (cursor.isNull(i)) {
            workId = null;
        } else {
            workId = cursor.getString(i);
        }
        i = offset + 1;
        if (cursor.isNull(i)) {
            thumb = null;
        } else {
            thumb = cursor.getString(i);
        }
        i = offset + 2;
        if (cursor.isNull(i)) {
            comicTitle = null;
        } else {
            comicTitle = cursor.getString(i);
        }
        // A NULL DOWNLOAD_COMICS column gives a null list, not an empty one, because the
        // constructor stores the list it is given.
        ComicDownloadQueueBean entity = new ComicDownloadQueueBean(workId, thumb, comicTitle, cursor.getInt(offset + 3), cursor.isNull(offset + 4) ? null : this.downloadComicsConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        return entity;
    }

    /**
     * Fills an existing entity in place using the same column layout and null rules as the other
     * readEntity, replacing every field.
     */
    @Override
    public void readEntity(Cursor cursor, ComicDownloadQueueBean entity, int offset) {
        String workId;
        String thumb;
        String comicTitle;
        int i = offset + 0;
        if (cursor.isNull(i)) {
            workId = null;
        } else {
            workId = cursor.getString(i);
        }
        entity.setWorkId(workId);
        i = offset + 1;
        if (cursor.isNull(i)) {
            thumb = null;
        } else {
            thumb = cursor.getString(i);
        }
        entity.setThumb(thumb);
        i = offset + 2;
        if (cursor.isNull(i)) {
            comicTitle = null;
        } else {
            comicTitle = cursor.getString(i);
        }
        entity.setComicTitle(comicTitle);
        entity.setPriority(cursor.getInt(offset + 3));
        entity.setDownloadComics(cursor.isNull(offset + 4) ? null : this.downloadComicsConverter.convertToEntityProperty(cursor.getString(offset + 4)));
    }

    /**
     * With ifNotExists false, running this on a database that already has the table fails, so
     * callers pass true when the table may already exist.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String ifNotExistsClause;
        StringBuilder sql = new StringBuilder().append("CREATE TABLE ");
        if (ifNotExists) {
            ifNotExistsClause = "IF NOT EXISTS ";
        } else {
            ifNotExistsClause = "";
        }
        // Column order here must match the Property indices; WORK_ID is the text primary key and
        // PRIORITY is NOT NULL, matching the primitive int field.
        db.execSQL(sql.append(ifNotExistsClause).append("\"COMIC_DOWNLOAD_QUEUE_BEAN\" (").append("\"WORK_ID\" TEXT PRIMARY KEY NOT NULL ,").append("\"THUMB\" TEXT,").append("\"COMIC_TITLE\" TEXT,").append("\"PRIORITY\" INTEGER NOT NULL ,").append("\"DOWNLOAD_COMICS\" TEXT);").toString());
    }

    /**
     * With ifExists false, dropping a table that is not there fails; DevOpenHelper passes true.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = new StringBuilder().append("DROP TABLE ");
        String ifExistsClause = ifExists ? "IF EXISTS " : "";
        db.execSQL(sql.append(ifExistsClause).append("\"COMIC_DOWNLOAD_QUEUE_BEAN\"").toString());
    }
}
