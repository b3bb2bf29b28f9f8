package com.obtavex.user.base.db.dao;

import com.obtavex.user.base.db.entity.basedao.TestDao;

/**
 * Test表的操作.
 */
public class TestRealDao {

    private TestDao dao;

    /**
     * Wraps the generated TestDao, as the other RealDao classes do.
     */
    public TestRealDao(TestDao dao) {
        this.dao = dao;
    }
}
