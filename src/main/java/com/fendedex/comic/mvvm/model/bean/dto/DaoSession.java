/*
 * Gives one working session over the database, with one DAO for each of the three entity types.
 * The constructor copies each DAO config from the map provided by DaoMaster and gives it its own
 * identity scope, so entity caches are not shared between sessions. Each config is prepared before
 * its DAO is built from it, and each DAO is then registered under its entity class.
 */
package com.fendedex.comic.mvvm.model.bean.dto;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig comicDownloadQueueBeanDaoConfig;
    private final DaoConfig dtoComicDaoConfig;
    private final DaoConfig dtoComicHistoryDaoConfig;
    private final ComicDownloadQueueBeanDao comicDownloadQueueBeanDao;
    private final DtoComicDao dtoComicDao;
    private final DtoComicHistoryDao dtoComicHistoryDao;

    /**
     * The map must hold a config for each of the three DAO classes, which DaoMaster's constructor
     * registers. Copying each config keeps this session's identity scope separate from other
     * sessions.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        this.comicDownloadQueueBeanDaoConfig = new DaoConfig(daoConfigMap.get(ComicDownloadQueueBeanDao.class));
        this.comicDownloadQueueBeanDaoConfig.initIdentityScope(type);
        this.dtoComicDaoConfig = new DaoConfig(daoConfigMap.get(DtoComicDao.class));
        this.dtoComicDaoConfig.initIdentityScope(type);
        this.dtoComicHistoryDaoConfig = new DaoConfig(daoConfigMap.get(DtoComicHistoryDao.class));
        this.dtoComicHistoryDaoConfig.initIdentityScope(type);
        this.comicDownloadQueueBeanDao = new ComicDownloadQueueBeanDao(this.comicDownloadQueueBeanDaoConfig, this);
        this.dtoComicDao = new DtoComicDao(this.dtoComicDaoConfig, this);
        this.dtoComicHistoryDao = new DtoComicHistoryDao(this.dtoComicHistoryDaoConfig, this);
        registerDao(ComicDownloadQueueBean.class, this.comicDownloadQueueBeanDao);
        registerDao(DtoComic.class, this.dtoComicDao);
        registerDao(DtoComicHistory.class, this.dtoComicHistoryDao);
    }

    /**
     * Clears only the in-memory entity caches; no database rows are changed, and later loads read
     * fresh objects from the tables.
     */
    public void clear() {
        this.comicDownloadQueueBeanDaoConfig.clearIdentityScope();
        this.dtoComicDaoConfig.clearIdentityScope();
        this.dtoComicHistoryDaoConfig.clearIdentityScope();
    }

    public ComicDownloadQueueBeanDao getComicDownloadQueueBeanDao() {
        return this.comicDownloadQueueBeanDao;
    }

    public DtoComicDao getDtoComicDao() {
        return this.dtoComicDao;
    }

    public DtoComicHistoryDao getDtoComicHistoryDao() {
        return this.dtoComicHistoryDao;
    }
}
