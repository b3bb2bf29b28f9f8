/*
 * Holds driver-licence authentication details in public fields, and each field has a matching
 * upper-case String constant whose value is the same as its own name.
 */
package com.obtavex.user.base.bean;

import java.io.Serializable;

public class RenantAuthenBean implements Serializable {
    //驾驶证类型
    public static final String DRIVETYPE = "DRIVETYPE";
    //驾驶证
    public static final String DRIVINGLICENSE = "DRIVINGLICENSE";
    //        //姓名
    public static final String REALNAME = "REALNAME";
    //        //身份证
    public static final String IDCAR = "IDCAR";
    //        //初次领证日期
    public static final String INITIALTIME = "INITIALTIME";
    //        //身份证图id
    public static final String FILEID = "FILEID";

    /**
     * driveType is an int, while its DRIVETYPE key and the other fields are text.
     */
    public int driveType;
    public String drivingLicense;
    public String realName;
    public String idCar;
    public String initialTime;
    public String fileId;
}
