package com.obtavex.user.base.db.dao;

import com.obtavex.user.base.db.entity.HistoryCity;
import com.obtavex.user.base.db.entity.basedao.HistoryCityDao;

import java.util.List;

/**
 * 历史城市表的操作: rows are read oldest first (by id).
 */
public class HistoryCityRealDao {

    private HistoryCityDao dao;

    public HistoryCityRealDao(HistoryCityDao dao) {
        this.dao = dao;
    }

    /**
     * Inserts the city, or overwrites the row with the same id.
     */
    public void saveOrUpdate(HistoryCity historyCity) {
        // A null id gets a new autoincrement id. A set id replaces that row and keeps its place in
        // the id order.
        dao.insertOrReplace(historyCity);
    }

    public List<HistoryCity> queryAllHCity() {
        // Ascending id follows insertion order, so the last row is the newest one saved.
        return dao.queryBuilder().orderAsc(HistoryCityDao.Properties.Id).list();
    }

    public void delete(HistoryCity historyCity) {
        dao.delete(historyCity);
    }
}
