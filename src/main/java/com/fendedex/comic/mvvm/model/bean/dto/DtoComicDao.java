/*
 * Maps DtoComic entities to the DTO_COMIC table with greenDAO. Each row has a text primary key
 * plus the Comic and the chapter list, each stored as JSON text. bindValues writes an entity into
 * insert and update statements. readKey and readEntity read rows back by column offset.
 * createTable and dropTable build the schema. The Properties ordinals, the bind indexes and the
 * cursor offsets all follow the same column order: ID, COMIC, CHAPTER_LIST.
 */
package com.fendedex.comic.mvvm.model.bean.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fendedex.comic.mvvm.model.bean.ChapterList;
import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.model.bean.dto.convert.ChapterListConvert;
import com.fendedex.comic.mvvm.model.bean.dto.convert.ComicConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DtoComicDao extends AbstractDao<DtoComic, String> {
    public static final String TABLENAME = "DTO_COMIC";
    /**
     * One converter of each kind is created per DAO and reused for every row, in both directions.
     */
    private final ComicConvert comicConverter;
    private final ChapterListConvert chapterListConverter;

    /**
     * Each Property is given an ordinal, a Java type, a field name, a primary-key flag and a
     * column name. Ordinals 0 to 2 equal the cursor offsets read in readEntity and are one less
     * than the bind indexes.
     */
    public static class Properties {
        public static final Property ChapterList;
        public static final Property Comic;
        public static final Property Id;

        static {
            // Only Id is flagged as the primary key. It maps to the ID column, which createTable
            // declares TEXT PRIMARY KEY NOT NULL.
            Id = new Property(0, String.class, "id", true, "ID");
            Comic = new Property(1, String.class, "comic", false, "COMIC");
            ChapterList = new Property(2, String.class, "chapterList", false, "CHAPTER_LIST");
        }
    }

    /**
     * Both constructors build the same two converters, whether or not a session is passed in.
     */
    public DtoComicDao(DaoConfig config) {
        super(config);
        comicConverter = new ComicConvert();
        chapterListConverter = new ChapterListConvert();
    }

    public DtoComicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        comicConverter = new ComicConvert();
        chapterListConverter = new ChapterListConvert();
    }

    /**
     * The key is the entity's own string id. SQLite's rowId is ignored and nothing is written back
     * to the entity.
     */
    @Override
    public final String updateKeyAfterInsert(DtoComic entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(DtoComic entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    /**
     * Expects a non-null entity. An entity with a null id counts as having no key.
     */
    @Override
    public boolean hasKey(DtoComic entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Clearing first keeps bindings from a previously bound row off this statement, so a null
     * field ends up as SQL NULL instead of an older value. Example: a comic with chapterList null
     * binds 1 and 2 and leaves 3 unbound, which stores NULL in CHAPTER_LIST.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DtoComic entity) {
        stmt.clearBindings();
        String entityId = entity.getId();
        if (entityId != null) {
            stmt.bindString(1, entityId);
        }
        Comic entityComic = entity.getComic();
        if (entityComic != null) {
            // Stored as the JSON text produced by ComicConvert, not as separate columns.
            stmt.bindString(2, this.comicConverter.convertToDatabaseValue(entityComic));
        }
        List<ChapterList> entityChapterList = entity.getChapterList();
        if (entityChapterList != null) {
            stmt.bindString(3, this.chapterListConverter.convertToDatabaseValue(entityChapterList));
        }
    }

    /**
     * Same as the overload above, but for greenDAO's statement wrapper. The two must be changed
     * together, or rows will be written differently depending on the path taken.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DtoComic entity) {
        stmt.clearBindings();
        String entityId = entity.getId();
        if (entityId != null) {
            stmt.bindString(1, entityId);
        }
        Comic entityComic = entity.getComic();
        if (entityComic != null) {
            stmt.bindString(2, this.comicConverter.convertToDatabaseValue(entityComic));
        }
        List<ChapterList> entityChapterList = entity.getChapterList();
        if (entityChapterList != null) {
            stmt.bindString(3, this.chapterListConverter.convertToDatabaseValue(entityChapterList));
        }
    }

    /**
     * offset is where this table's columns start in the cursor, so the key is the first column
     * after it.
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
     * Builds a new entity. The constructor arguments are in column order id, comic, chapter list.
     * A NULL column becomes null without calling the converter.
     */
    @Override
    public DtoComic readEntity(Cursor cursor, int offset) {
        DtoComic entity = new DtoComic(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : this.comicConverter.convertToEntityProperty(cursor.getString(offset + 1)),
                cursor.isNull(offset + 2) ? null : this.chapterListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        return entity;
    }

    /**
     * Overwrites an existing entity's fields in place, using the same null handling and column
     * order as the overload above.
     */
    @Override
    public void readEntity(Cursor cursor, DtoComic entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setComic(cursor.isNull(offset + 1) ? null : this.comicConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setChapterList(cursor.isNull(offset + 2) ? null : this.chapterListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    /**
     * Example: with ifNotExists true this runs CREATE TABLE IF NOT EXISTS "DTO_COMIC" ("ID" TEXT
     * PRIMARY KEY NOT NULL ,"COMIC" TEXT,"CHAPTER_LIST" TEXT);. With false the clause is empty and
     * the statement fails if the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String ifNotExistsClause = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append(ifNotExistsClause).append("\"DTO_COMIC\" (").append("\"ID\" TEXT PRIMARY KEY NOT NULL ,").append("\"COMIC\" TEXT,").append("\"CHAPTER_LIST\" TEXT);").toString());
    }

    /**
     * With ifExists false, dropping a table that is not there makes execSQL fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = new StringBuilder().append("DROP TABLE ");
        String ifExistsClause = ifExists ? "IF EXISTS " : "";
        db.execSQL(sql.append(ifExistsClause).append("\"DTO_COMIC\"").toString());
    }
}
