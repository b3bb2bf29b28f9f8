/*
 * Holds one recommended car: its prices as text, brand and genre names, a cover image, and a
 * reviewer nickname and reply.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * <p>描述：车主推荐列表</p>
 */

public class RecommendCarModel implements Serializable {
    public String carId;
    public String basicPrice;
    public String brandName;
    public String genreName;
    /**
     * This is an int here, unlike OwnerCarBean, whose interstellar is a String.
     */
    public int interstellar;
    public String carImgFace;
    public String carRentMoney;
    public String holidaysPrice;
    public String weekendPrice;
    public String workingPrice;
    public String nickName;
    public String replyContent;
}
