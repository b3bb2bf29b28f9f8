package com.obtavex.user.base.widget.datepicker.bizs.calendars;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 日历数据管理 shared by the pickers: the days that cannot be chosen (noSelect), the days
 * already chosen before (beSelect), the days partly taken (halfSelect), the price of a day
 * (finalMoney, else the car's fee for a working day, weekend or holiday); in the multiple mode the
 * days chosen at the start (selecyDay) and those of them that cannot be unchosen
 * (cantBeSelectDay). Days are "yyyy-M-d".
 */
public class DPCManager {

    /**
     * One instance per process, shared by every picker, so anything set here stays until it is
     * cleared.
     */
    private static DPCManager sManager;

    private final DPCalendar calendar = new DPCalendar();
    private final Set<String> noSelect = new HashSet<>();
    private final Set<String> halfSelect = new HashSet<>();
    private final Set<String> beSelect = new HashSet<>();
    private final Map<String, String> finalMoney = new HashMap<>();
    private final List<String> selectDays = new ArrayList<>();
    private final Set<String> cantBeSelect = new HashSet<>();
    private String basicPrice, workingPrice, weekendPrice, holidaysPrice;

    private DPCManager() {
    }

    public static synchronized DPCManager getInstance() {
        if (sManager == null) {
            sManager = new DPCManager();
        }
        return sManager;
    }

    public DPCalendar getCalaendar() {
        return calendar;
    }

    /**
     * Adds to the days already held rather than replacing them; call clearNoSelect first to
     * replace. Null is ignored.
     */
    public void setNoSelect(List<String> days) {
        if (days != null) noSelect.addAll(days);
    }

    public void clearNoSelect() {
        noSelect.clear();
    }

    public void clearHalfSelect() {
        halfSelect.clear();
    }

    public void setHalfSelect(List<String> days) {
        if (days != null) halfSelect.addAll(days);
    }

    public boolean isHalfSelect(String day) {
        return halfSelect.contains(day);
    }

    public void setSelecyDay(List<String> days) {
        if (days != null) selectDays.addAll(days);
    }

    /**
     * A copy, so changes to the returned list do not reach the manager.
     */
    public List<String> getSelecyDay() {
        return new ArrayList<>(selectDays);
    }

    public void setCantBeSelectDay(List<String> days) {
        if (days != null) cantBeSelect.addAll(days);
    }

    public boolean isCantBeSelect(String day) {
        return cantBeSelect.contains(day);
    }

    /**
     * 车辆的日租金: basic, working day, weekend and holiday prices.
     */
    public void setFee(String basicPrice, String workingPrice, String weekendPrice, String holidaysPrice) {
        this.basicPrice = basicPrice;
        this.workingPrice = workingPrice;
        this.weekendPrice = weekendPrice;
        this.holidaysPrice = holidaysPrice;
    }

    /**
     * The fee of the day by its kind (holiday, weekend, working day), else the basic price;
     * null when no fee was set.
     */
    public String getFee(Calendar day) {
        String fee;
        // A holiday outranks a weekend. Calendar months are 0-based and the holiday key is
        // 1-based, so month 0 is looked up as 1.
        if (calendar.getHoliday(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)) != null) {
            fee = holidaysPrice;
        } else if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            fee = weekendPrice;
        } else {
            fee = workingPrice;
        }
        // An unset or empty fee for the day's kind falls back to basicPrice, which may itself be
        // null.
        return fee == null || fee.isEmpty() ? basicPrice : fee;
    }

    public void setBeSelect(List<String> days) {
        if (days != null) beSelect.addAll(days);
    }

    public void setFinalMoney(Map<String, String> money) {
        if (money != null) finalMoney.putAll(money);
    }

    /**
     * Drops the chosen days and prices.
     */
    public void clearAllCache() {
        // noSelect and halfSelect are kept here; they have their own clear methods.
        beSelect.clear();
        finalMoney.clear();
        selectDays.clear();
        cantBeSelect.clear();
    }

    public boolean isNoSelect(String day) {
        return noSelect.contains(day);
    }

    public boolean isBeSelect(String day) {
        return beSelect.contains(day);
    }

    public String getFinalMoney(String day) {
        return finalMoney.get(day);
    }
}
