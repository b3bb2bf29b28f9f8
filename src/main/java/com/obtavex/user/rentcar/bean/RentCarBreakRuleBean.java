package com.obtavex.user.rentcar.bean;

/**
 * 违章记录
 */

public class RentCarBreakRuleBean {
}
