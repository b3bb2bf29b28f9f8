/*
 * Holds the data for one car's detail view as plain public fields: the car itself in CarBean, its
 * charges in Fee, a collection flag, a list of configuration entries and a list of replies as
 * RepliesBean. Nothing here computes or validates, and callers read and write each field directly.
 * The outer class and its three nested classes implement Serializable, so a whole instance can go
 * through Java serialization, provided the CarConfigBean elements can be serialized as well. No
 * serialVersionUID is declared, so Java derives one from the class shape, and adding or removing
 * fields makes older serialized forms unreadable.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;
import java.util.List;

public class CarDetailModel implements Serializable {
    /**
     * String key whose text matches the constant's name; nothing in this class reads it.
     */
    public static final String CARDETAILMODEL = "CARDETAILMODEL";
    /**
     * A second string key spelled the same as its name; like CARDETAILMODEL, it has no use inside
     * this class.
     */
    public static final String DAY_PRICE = "DAY_PRICE";
    /**
     * Null until assigned, so code that reads car.carId or any other car field must allow for
     * that.
     */
    public CarBean car;
    /**
     * Fee amounts are stored as strings, so any sum or comparison must parse them first, and an
     * empty or non-numeric string fails at that step.
     */
    public Fee fee;
    /**
     * Primitive, so it reads false until set.
     */
    public boolean carCollectionFlag;

    /**
     * Both lists start as null, not as empty lists, so a caller must check them before looping.
     */
    public List<CarConfigBean> carConfig;
    /**
     * Each RepliesBean carries carId and userId as strings, the same way CarBean stores its ids.
     */
    public List<RepliesBean> replies;



    /**
     * Nearly every value is a String, prices and times included; only driving, deleteCategory,
     * carCategory, rentedCategory, respondTime, intelligencePrice and dfreezeCategory are int, and
     * these default to 0.
     */
    public static class CarBean implements Serializable {
        public String carId;        //车辆ID
        public String carLicense;   //车牌号
        public String modelId;      //款型ID
        public String merchantName;      //商户名称
        public String modelName;      //款型名称
        public String model;
        public String brandId;      //品牌ID
        public String brandName;    //品牌名称
        public String genreId;      //车系ID
        public String genreName;    //车系名称
        public String carCode;      //车型编号
        public String carColour;      //车辆颜色
        public String paramId;      //参数表ID
        public String paramName;       //参数名称
        public String producer;     //生产者
        public String areaCode;     //区域NO
        public String fuelParamId;  //燃料参数ID
        public String fuelName;     //燃料名称
        public String workingPrice; //工作日附加费
        public String address;      //停车点
        public String latitude;
        public String longitude;
        public String mileageNum;   //公里数

        public String deliverCarService; //送车服务
        public String deliverCarServiceDescription; //送车服务说明

        public String edition;       //版本
        public String earliestTime;  //最早时间
        public String latestTime;    //最晚时间
        public String holidaysPrice; //节假日附加费
        public String limitStartTime;
        public String limitEndTime;
        public String marketTime;
        public String shortestTime;  //最短租期
        public String longestTime;   //最长租期
        public String weekendPrice;  //非工作日附加费
        public String basicPrice;    //在售价格
        public String todayPrice;
        public String travelMileage; //包含里程
        public String drivingLicense;  //行驶证电子版
        public String drivingLicenseinfo; //行驶证电子版 信息
        public String drivingPermitPersion; //行驶证限驾人数
        public String strongInsurance;   //交强险电子版
        public String carImgFace;
        public String carImgLeftAfter;
        public String carImgInsideCenter;
        public String carImgBackRow;
        public String drivingDeposit;

        public String acceptOrderPecent;  //接单率
        public String commentLevel;  //评论等级
        public int driving;  //驾龄
        public String carAge; //车龄
        public String toOpen;   //开户行

        public String category;
        public String categoryTime;   //类别时间
        public int deleteCategory;
        public String recommend;   //智能推荐
        public int carCategory;
        public String createTime;
        public String updateTime;
        public int rentedCategory; //租赁状态
        public String frameNumber;
        public String seats;
        public String displacement;
        public String gearbox;
        public String carType;
        public String engineNumber;
        public String nickName;
        public String userId;
        public String platform;
        public String description;
        public int respondTime;
        public String replyTotal;
        public String ordersCount;
        public String collectionsCount;
        public String styleYear;
        public String carCoverImg;
        public String carConfigId;
        public String cardScannerId;
        public int intelligencePrice;
        public String strategyId;//非工作日附加费设置ID
        public int dfreezeCategory;
    }

    /**
     * All sixteen fields are strings with no defaults, so each one is null until set.
     */
    public static class RepliesBean implements Serializable {
        public String carReplyId;
        public String carUserId;
        public String userId;
        public String carOrderId;
        public String platform;
        public String interstellar;
        public String replyContent;
        public String category;
        public String replyTime;
        public String createTime;
        public String updateTime;
        public String carId;
        public String userName;
        public String carUserName;
        public String replyTotal;
        public String headImg;
    }

    /**
     * Eight values, all strings; no field is derived from another here, so actualMoney holds
     * whatever was stored, not a computed total.
     */
    public static class Fee implements Serializable {
        public String carRentMoney;
        public String deductiblesMoney;
        public String deductiblesMoneyFee;
        public String illegalDeposit;
        public String carDeposit;
        public String platformEnsureMoney;
        public String carDay;
        public String actualMoney;
    }
}
