/*
 * Pairs a title with content text for one order-detail row.
 */
package com.obtavex.yundiuser.bean;

/**
 * 订单详情Item
 */
public class OrderInfoModel {
    public String title;
    public String content;
}
