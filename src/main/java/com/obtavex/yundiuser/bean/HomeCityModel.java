/*
 * Models a three-level area tree. A top area holds AreaDetailsBean children, and each of those
 * holds DistrictBean children. DistrictBean has no child list, so nesting stops there. Every level
 * carries the same name, code and coordinate fields.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：首页城市列表</p>
 */

public class HomeCityModel implements Serializable {

    /**
     * areaId : 4653
     * areaName : 四川省
     * parentId : 1
     * level : 2
     * areaCode : 00510000
     * shortName : 四川
     * longitude : 104.063
     * latitude : 30.668
     * areaDetails : [{"areaId":"4654","areaName":"成都市","parentId":"4653","level":3,"areaCode":"00510100","shortName":"成都","longitude":"102.00","latitude":"20.00","areaDetails":null}]
     */

    public int areaId;
    public String areaName;
    /**
     * parentId and level are text, while this level's areaId is an int, so compare ids across
     * levels as strings.
     */
    public String parentId;
    public String level;
    public String areaCode;
    public String shortName;
    /**
     * Coordinates are text; Double.parseDouble on them throws NumberFormatException for malformed
     * values and NullPointerException for null.
     */
    public String longitude;
    public String latitude;
    /**
     * In the sample the innermost areaDetails is null, so check it before iterating.
     */
    public List<AreaDetailsBean> areaDetails;

    public static class AreaDetailsBean implements Serializable {
        /**
         * areaId : 4654
         * areaName : 成都市
         * parentId : 4653
         * level : 3
         * areaCode : 00510100
         * shortName : 成都
         * longitude : 102.00
         * latitude : 20.00
         * areaDetails : null
         */

        public String areaId;
        public String areaName;
        public String parentId;
        public String level;
        public String areaCode;
        public String shortName;
        public String longitude;
        public String latitude;
        /**
         * The second level's children may also be null when a city has no districts.
         */
        public List<DistrictBean> areaDetails;

        /**
         * The third level has no areaDetails list, so the tree ends here.
         */
        public static class DistrictBean implements Serializable {

            /**
             * areaId : 4654
             * areaName : 成都市
             * parentId : 4653
             * level : 3
             * areaCode : 00510100
             * shortName : 成都
             * longitude : 102.00
             * latitude : 20.00
             */

            public String areaId;
            public String areaName;
            public String parentId;
            public String level;
            public String areaCode;
            public String shortName;
            public String longitude;
            public String latitude;

        }
    }
}
