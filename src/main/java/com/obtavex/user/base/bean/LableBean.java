package com.obtavex.user.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 某个星级的标签.
 */
public class LableBean implements Serializable {

    private int star;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<LabelListBean> labelList;

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

}
