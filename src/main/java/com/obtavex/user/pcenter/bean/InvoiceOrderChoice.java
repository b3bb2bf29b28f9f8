/*
 * Flattens date-grouped InvoiceOrderBean lists into one selectable InvoiceOrderChoice per order.
 * Each choice keeps the parsed timestamp, the raw date string, the order and a selection flag.
 * compareTo sorts newest first, and hasSameMonth compares the raw strings.
 */
package com.obtavex.user.pcenter.bean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 可选订单
 */

public class InvoiceOrderChoice implements Comparable<InvoiceOrderChoice> {
  private long timestamp;
  private String time;
  private InvoiceOrder order;
  private boolean selected;

  public InvoiceOrderChoice(long timestamp, String time, InvoiceOrder order) {
    this.timestamp = timestamp;
    this.time = time;
    this.order = order;
  }

  /**
   * 是否是同月
   */
  public boolean hasSameMonth(@NonNull InvoiceOrderChoice choice) {
    // Compares the raw strings, not timestamps, so two dates of the same month written
    // differently, one with a leading zero, count as different.
    return TextUtils.equals(time, choice.time);
  }

  public long getTimestamp() { return timestamp; }

  public String getTime() { return time; }

  public InvoiceOrder getOrder() { return order; }

  public void toggleSelected() { this.selected = !selected; }

  public boolean isSelected() { return selected; }

  @Override
  public int compareTo(InvoiceOrderChoice choice) {
    // Sorts in descending order: a choice with timestamp 200 against one with 100 gives a
    // difference of 100, which returns -1, so the 200 choice comes first.
    long result = this.timestamp - choice.timestamp;
    return result > 0 ? -1 : result < 0 ? 1 : 0;
  }

  /**
   * The pattern "yyyy-M" reads only a year and a month, so the parsed time falls at the start of
   * that month.
   */
  private final static SimpleDateFormat dateFormat =
      new SimpleDateFormat("yyyy-M", Locale.getDefault());

  /**
   * 转换
   */
  public static List<InvoiceOrderChoice> convert(List<InvoiceOrderBean> beanList) {
    List<InvoiceOrderChoice> choices;
    if (beanList == null || beanList.isEmpty()) {
      choices = new ArrayList<>();
    } else {
      choices = new ArrayList<>();
      for (InvoiceOrderBean bean : beanList) {
        if (bean.hasOrders()) {
          for (InvoiceOrder order : bean.getOrders()) {
            // The date is parsed again for each order, so every choice from one bean gets the same
            // timestamp and time.
            choices.add(new InvoiceOrderChoice(parseTimestamp(bean.getDate()), bean.getDate(), order));
          }
        }
      }
    }
    return choices;
  }

  private static long parseTimestamp(String date) {
    long timestamp;
    try {
      timestamp = dateFormat.parse(date).getTime();
    } catch (ParseException e) {
      e.printStackTrace();
      // A date that fails to parse gets timestamp 0, so it sorts after every parsed date.
      timestamp = 0;
    }
    return timestamp;
  }

}
