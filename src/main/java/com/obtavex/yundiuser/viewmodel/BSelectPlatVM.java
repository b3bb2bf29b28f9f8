package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.LeftRightBean;
import com.obtavex.yundiuser.view.activity.BSelectPlatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车牌: the left column lists the province abbreviations of Chinese number plates, the right
 * one the letters of the issuing office. The previous choice comes in the "yundi" extra (a
 * LeftRightBean of sort name and item) and is marked again; the picker finds it by long name, so
 * each province's long name is its abbreviation too.
 */
public class BSelectPlatVM extends AbstractViewModel<BSelectPlatActivity> {
    /**
     * The 31 abbreviations, in the order the left column shows them.
     */
    private static final String[] PROVINCES = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁",
            "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼"};

    @Override
    public void onBindView(@NonNull BSelectPlatActivity view) {
        super.onBindView(view);
        String beforeLeft = null;
        String beforeData = null;
        // A missing extra or one of another type leaves both values null, so initRL gets no
        // previous choice.
        Object before = view.getIntent().getSerializableExtra("yundi");
        if (before instanceof LeftRightBean) {
            beforeLeft = ((LeftRightBean) before).getSortName();
            beforeData = ((LeftRightBean) before).getSelectSortItem();
        }
        getView().initRL(getPlatList(), beforeLeft, beforeData);
    }

    private List<LeftRightBean> getPlatList() {
        List<LeftRightBean> list = new ArrayList<>();
        for (String province : PROVINCES) {
            // Each province gets its own new list of the 26 letters A to Z, so the picker holds 31
            // rows of 26 items each.
            List<String> letters = new ArrayList<>();
            for (char c = 'A'; c <= 'Z'; c++) {
                letters.add(String.valueOf(c));
            }
            // The abbreviation is passed as both names, which lets the previous sort name match by
            // long name.
            list.add(new LeftRightBean<String>(province, province, letters));
        }
        return list;
    }
}
