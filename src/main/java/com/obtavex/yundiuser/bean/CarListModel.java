package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * One car row in a list. Nearly every field stays a string, as in the sample below. Only the
 * counts and the computed average price and distance are numeric.
 */
public class CarListModel implements Serializable {
    /**
     * "carId": "33373",
     * "carLicense": "测X89678",    车牌号
     * "frameNumber": "AD322",      车架号
     * "seats": "5",                座位数
     * "displacement": "?",         排量
     * "gearbox": "6",              变速箱
     * "marketTime": "2014",        上市时间
     * "carType": "5",              车类型
     * "engineNumber": "34",        机动车号
     * "producer": "一汽大众",            生产厂家
     * "mileageNum": "123456.00",       里程数
     * "basicPrice": 199,               起始报价
     * "address": "广东省广州市天河区广州塔",   停车点
     * "areaCode": "杭州市",              广州 杭州 区域
     * "longitude": "",             经度	GPS
     * "latitude": "",         纬度	GPS
     * "userId": "3388",            用户Id 商户
     * "platform":    平台 车辆
     * "description": "福克斯一汽大众（奔腾集团）福克斯 2014款 两厢 1.6L 手动风尚型",
     * "commentLevel": "0",    //评论等级
     * "acceptOrderPecent": "100",    //接单率
     * "driving": "0",        //是否定驾
     * "drivingLicense": "2015-12-2",          地址 行驶证电子版：保存图片URL
     * "drivingLicenseinfo": "2015-12-12",      日期 行驶证电子版 信息
     * "drivingPermitPersion": "182",           5 行驶证电子版 限驾人数
     * "strongInsurance": "2015-12-12",         日期      交强险电子版：保存图片URL
     * "edition": "豪华版",                    版本 车辆
     * "earliestTime": "2015-12-31 08:31:06.0",   保险最早时间
     * "latestTime": "2015-12-31 08:31:06.0",     保险最晚时间
     * "drivingDeposit": "2000.00",     行驶定金
     * "paramId": "2",                    车参数ID	车辆配置
     * "paramName": "汽油",               车参数名称
     * "fuelParamId": "20",               燃油参数ID
     * "modelId": "54",                   款型编号
     * "modelName": "两厢 1.6L 手动风尚型",       款型名称
     * "brandId": "5",                    品牌编号
     * "brandName": "福克斯",             品牌名称
     * "genreId": "6",                    车系编号
     * "genreName": "一汽大众（奔腾集团）",     车系名称
     * "strategyId": "3",     工作日附加费
     */

    public String carId;
    public String carCode;
    public String carColour;
    public String carLicense;
    public String frameNumber;
    public String seats;
    public String displacement;
    public String gearbox;
    public String marketTime;
    public String carType;
    public String engineNumber;
    public String producer;
    public String mileageNum;
    public String areaCode;
    public String address;
    public String cityCode;
    public String longitude;
    public String latitude;
    public String userId;
    public String platform;
    public String description;
    public String commentLevel;
    public String acceptOrderPecent;
    public String driving;
    public String drivingLicense;
    public String drivingLicenseinfo;
    public String drivingPermitPersion;
    public String strongInsurance;
    public String edition;
    public String earliestTime;
    public String latestTime;
    public String drivingDeposit;
    public String paramId;
    public String paramName;
    public String fuelParamId;
    public String modelId;
    public String modelName;
    public String model;
    public String brandId;
    public String brandName; //品牌名称
    public String genreId;
    public String genreName; //系列名称
    public String basicPrice;
    public String strategyId;
    public String workingPrice;
    public String weekendPrice;
    public String holidaysPrice;
    public String limitStartTime;
    public String limitEndTime;
    public String shortestTime;
    public String longestTime;

    public String category;     //车辆状态
    public String deleteCategory;

    public String recommend;   //智能推荐
    public String carCategory; //车身类别
    public String createTime;
    public String updateTime;
    public String rentedCategory; //租赁状态
    public String styleYear; //: string详细型号
    public String carImgFace;
    public String carImgLeftAfter;
    public String carImgInsideCenter;
    public String carImgBackRow;
    public String carCoverImg;
    public String categoryTime;
    public String dfreezeCategory;
    public String travelMileage;
    public String limitIndex;
    public String toOpen;

    public String cardScannerId;    //检车编号

    public String carConfigId;      //车辆配置编号
    /**
     * The counts are ints, so they read 0 when missing, while the same counts in
     * CarDetailModel.CarBean are strings.
     */
    public int collectionsCount;
    public int ordersCount;
    public int commentCount;
    public String intelligencePrice;

    public String deliverCarService; //送车服务
    public String deliverCarServiceDescription; //送车服务说明
    public String respondTime;

    /**
     * A double, so it reads 0.0 when the payload omits it.
     */
    public double avgDayPrice; //每天均价
    public double distance; //距离

    /**
     * Key under which a CarListModel is stored or passed between screens.
     */
    public static final String CARLISTMODEL = "CARLISTMODEL";

    /**
     * Two list entries are equal when their carIds match. All other fields are ignored, so a
     * refreshed copy of the same car counts as equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof CarListModel) {
            CarListModel model = (CarListModel) obj;
            // carId must be set on this object, or this call throws NullPointerException. Any
            // object that is not a CarListModel, null included, gives false.
            if(this.carId.equals(model.carId)) {
                equal = true;
            }
        }
        return equal;
    }

    /**
     * The hash mixes carId with brandName. A null field joins the text as "null", for example
     * carId "33373" with a null brandName hashes the string "33373null".
     */
    @Override
    public int hashCode() {
        return (this.carId + this.brandName).hashCode();
    }
}
