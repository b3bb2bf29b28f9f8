/*
 * Holds one car in a suggestion list. Prices and most counts arrive as text, while collection
 * counts, distance and the delivery flag are numeric.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * <p>描述：猜你喜欢列表</p>
 */

public class LikeCarModel implements Serializable {
    /**
     * Its value is fixed text equal to the class's simple name, so renaming the class leaves it
     * unchanged.
     */
    public static final String LIKECARMODEL = "LikeCarModel";
    /**
     * carId : 93
     * basicPrice : 777
     * carRentMoney : 777
     * holidaysPrice : 999
     * weekendPrice : 888
     * workingPrice : 666
     * carImgFace : 44.jpg
     * brandName : 品牌n
     * genreName : 车型n
     * modelName : 式样n
     */

    public String carId;
    public String basicPrice;
    public String carRentMoney;
    public String holidaysPrice;
    public String weekendPrice;
    public String workingPrice;
    public String carImgFace;
    public String carCoverImg;
    public String brandName;
    public String genreName;
    public String modelName;
    public String acceptOrderPecent;
    public String ordersCount;
    public int collectionsCount;
    public int collections;
    public String address;
    /**
     * distance is a double while the prices are Strings, so sorting by price needs parsing first.
     */
    public double distance;
    public String gearbox;
    public int deliverCarService;
}
