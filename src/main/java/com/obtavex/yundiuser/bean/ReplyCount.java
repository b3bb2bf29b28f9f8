/*
 * Pairs a category code with its count of comments.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * <p>描述：评论数量</p>
 */

public class ReplyCount implements Serializable{
    public int category;
    public int count;
}
