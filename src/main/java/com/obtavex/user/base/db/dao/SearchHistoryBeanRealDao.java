package com.obtavex.user.base.db.dao;

import com.obtavex.user.base.db.entity.SearchHistoryBean;
import com.obtavex.user.base.db.entity.basedao.SearchHistoryBeanDao;

import java.util.List;

/**
 * 搜索历史表的操作: rows are read oldest first (by id).
 */
public class SearchHistoryBeanRealDao {

    private SearchHistoryBeanDao dao;

    public SearchHistoryBeanRealDao(SearchHistoryBeanDao dao) {
        this.dao = dao;
    }

    /**
     * Inserts the place, or overwrites the row with the same id.
     */
    public void saveOrUpdate(SearchHistoryBean bean) {
        // A null id gets a new autoincrement id. A set id overwrites that row in place.
        dao.insertOrReplace(bean);
    }

    public List<SearchHistoryBean> queryAllSearch() {
        return dao.queryBuilder().orderAsc(SearchHistoryBeanDao.Properties.Id).list();
    }

    /**
     * The rows whose title is this title.
     */
    public List<SearchHistoryBean> querySearchHistory(String title) {
        // Matches the whole title exactly, with no partial match. Several rows can share a title,
        // since nothing here stops duplicates.
        return dao.queryBuilder().where(SearchHistoryBeanDao.Properties.Title.eq(title)).list();
    }

    public void deleteAll() {
        // Removes every row of this table in one call.
        dao.deleteAll();
    }
}
