package com.obtavex.user.base.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Test table of the database helper.
 */
@Entity
public class Test {

    /**
     * A row inserted with a null id gets the next key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;

    /**
     * greenDAO rebuilds rows through this constructor.
     */
    public Test(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Test() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
