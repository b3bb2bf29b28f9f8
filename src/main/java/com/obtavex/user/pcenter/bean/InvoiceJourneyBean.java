package com.obtavex.user.pcenter.bean;

import java.io.Serializable;

/**
 * 发票
 */

public class InvoiceJourneyBean implements Serializable {

}
