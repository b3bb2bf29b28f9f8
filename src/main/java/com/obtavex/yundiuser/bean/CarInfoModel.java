/*
 * Flat serializable summary of a car with one reply; carId and interstellar are int and default to
 * 0, and the other fields are strings.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class CarInfoModel implements Serializable {

    public int interstellar;
    public int carId;
    public String basicPrice;
    public String modelName;
    public String brandName;
    public String carCoverImg;
    public String nickName;
    public String replyContent;
}
