/*
 * Keeps one shared instance that lazily opens the database file, builds a single DaoSession over
 * its writable connection, and hands out one cached wrapper per table DAO. Every wrapper getter
 * goes through getDaoSession, so calling init only opens the database earlier and is not required
 * before them.
 */
package com.obtavex.user.base.db.help;

import com.obtavex.user.base.db.dao.HistoryCityRealDao;
import com.obtavex.user.base.db.dao.SearchHistoryBeanRealDao;
import com.obtavex.user.base.db.dao.TestRealDao;
import com.obtavex.user.base.db.entity.basedao.DaoMaster;
import com.obtavex.user.base.db.entity.basedao.DaoSession;
import com.obtavex.user.base.utils.ApplicationUser;

/**
 * A single enum constant gives one instance per class loader without any explicit construction
 * code.
 */
public enum DbUtil {
    instance;

    /**
     * 数据库名
     */
    private final static String DB_NAME = "test.db";
    /**
     * 数据库操作
     */
    MySQLiteOpenHelper openHelper;
    /**
     * 数据库代理
     */
    private DaoSession daoSession;

    /**
     * 实例化的工具类
     */
    TestRealDao testRealDao;
    SearchHistoryBeanRealDao searchHistoryBeanRealDao;
    HistoryCityRealDao historyCityRealDao;

    /**
     * 初始化数据库会话
     */
    public void init() {
        getDaoSession();
    }

    /**
     * Built on first use from the application context returned by ApplicationUser; the null
     * factory selects the default cursor.
     */
    private MySQLiteOpenHelper getOpenHelper() {
        if (openHelper == null) {
            openHelper = new MySQLiteOpenHelper(ApplicationUser.getInstance(), DB_NAME, null);
        }
        return openHelper;
    }

    private DaoSession getDaoSession() {
        if (daoSession == null) {
            // getWritableDatabase may create or upgrade the file on this first call, so whoever
            // triggers it first pays that cost.
            daoSession = new DaoMaster(getOpenHelper().getWritableDatabase()).newSession();
        }
        return daoSession;
    }

    public TestRealDao getTestRealDao() {
        if (testRealDao == null) {
            // Each wrapper is kept in its field, so repeated calls return the same object around
            // the session's DAO.
            testRealDao = new TestRealDao(getDaoSession().getTestDao());
        }
        return testRealDao;
    }

    public SearchHistoryBeanRealDao getSearchHistoryBeanRealDao() {
        if (searchHistoryBeanRealDao == null) {
            searchHistoryBeanRealDao = new SearchHistoryBeanRealDao(getDaoSession().getSearchHistoryBeanDao());
        }
        return searchHistoryBeanRealDao;
    }
    public HistoryCityRealDao getHistoryCityRealDao() {
        if (historyCityRealDao == null) {
            historyCityRealDao = new HistoryCityRealDao(getDaoSession().getHistoryCityDao());
        }
        return historyCityRealDao;
    }
}
