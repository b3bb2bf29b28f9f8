/*
 * Holds a name and evaluation text for one recommendation row.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * <p>描述：租车页移移动到商家推荐列表</p>
 */

public class RecommendModel implements Serializable {
    public String name;
    public String evaluate;
}
