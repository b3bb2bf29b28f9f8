/*
 * Declares the socket operations the app sends and the pushed messages it listens for. Each method
 * gets an operation code through SOCKET_OPERATION_TYPE, and each argument is sent under the key
 * named in SOKCET_PARAMS, which can differ from the Java parameter name. SocketService registers
 * this interface with SocketClient.addReturnType, and each method's return type is the bean
 * declared for that reply or push.
 */
package com.obtavex.user.base.request;

import com.obtavex.user.base.bean.DriverLocation;
import com.obtavex.user.zhuanche.bean.CreateOrderModelSocket;
import com.obtavex.user.zhuanche.bean.DriverInfoBean;
import com.obtavex.user.zhuanche.bean.EstimateBeanSoket;
import com.obtavex.yundilibrary.ydsocket.annotation.SOCKET_OPERATION_TYPE;
import com.obtavex.yundilibrary.ydsocket.annotation.SOKCET_PARAMS;

/**
 * Description : Socket 操作集合
 */
public interface SocketApi {
     /**
      * Used by getPrice, which sends RideCount under the key "rideCount" and typeOfVehicle under
      * "vehicleType".
      */
     int OPERATION_GET_PRICE = 0x01;
     /**
      * Used by callNow; its text argument goes out under the key "talk", and the other arguments
      * keep the same keys as getPrice.
      */
     int OPERATION_CALL_CAR = 0x02;
    /**
     * Used by cancelOrder, which sends causeOfCancellation under the key "reason".
     */
    int OPERATION_CANCELL_ORDER = 0x03;
    int PUSH_DRIVER_INFO = 0x04;
    /**
     * Used by suerInCar, which sends only the order ID.
     */
    int OPERATION_IN_CAR = 0x05;
     /**
      * getOrderOver returns DriverInfoBean, the same type as getDriverInfo under PUSH_DRIVER_INFO,
      * so the two pushes differ only in their operation code.
      */
     int PUSH_ORDER_OVER= 0x06;
     /**
      * This push code sits outside the 0x01 to 0x06 range of the other codes; any new code has to
      * avoid all of them.
      */
     int DRIVER_LOCATION= 2001;

    /**
     * @param startGps      开始的xy
     * @param endGps        结束xy
     * @param RideCount     乘坐人数
     * @param areaCode      城市代码，如厦门：0592
     * @param typeOfVehicle 车辆类型
     */
    @SOCKET_OPERATION_TYPE(OPERATION_GET_PRICE)
    EstimateBeanSoket getPrice(@SOKCET_PARAMS("startGps") Object startGps,
                               @SOKCET_PARAMS("endGps") Object endGps,
                               @SOKCET_PARAMS("rideCount") int RideCount,
                               @SOKCET_PARAMS("areaCode") String areaCode,
                               @SOKCET_PARAMS("vehicleType") int typeOfVehicle);


    /**
     * @param startGps      开始的xy
     * @param endGps        结束xy
     * @param RideCount     乘坐人数
     * @param startPlaceName 开始地址
     * @param endPlaceName 结束地址
     * @param text      语音
     * @param areaCode      城市代码，如厦门：0592
     * @param typeOfVehicle 车辆类型
     */
    @SOCKET_OPERATION_TYPE(OPERATION_CALL_CAR)
    CreateOrderModelSocket callNow(@SOKCET_PARAMS("startGps") Object startGps,
                                   @SOKCET_PARAMS("endGps") Object endGps,
                                   @SOKCET_PARAMS("rideCount") int RideCount,
                                   @SOKCET_PARAMS("startPlaceName") String startPlaceName,
                                   @SOKCET_PARAMS("endPlaceName") String endPlaceName,
                                   @SOKCET_PARAMS("talk") String text,
                                   @SOKCET_PARAMS("areaCode") String areaCode,
                                   @SOKCET_PARAMS("vehicleType") int typeOfVehicle
    );


    /**
     * @param orderID 订单id
     */
    @SOCKET_OPERATION_TYPE(OPERATION_CANCELL_ORDER)
    String cancelOrder(@SOKCET_PARAMS("orderId") String orderID,@SOKCET_PARAMS("reason") String causeOfCancellation);


    /**
     * 确认客户上车
     */
    @SOCKET_OPERATION_TYPE(OPERATION_IN_CAR)
    String  suerInCar(@SOKCET_PARAMS("orderId") String orderId);

    /**
     * 监听推送消息
     *
     * @return 推送的消息
     */

    @SOCKET_OPERATION_TYPE(PUSH_ORDER_OVER)
    DriverInfoBean  getOrderOver();

    /**
     * 监听推送消息
     *
     * @return 推送的消息
     */
    @SOCKET_OPERATION_TYPE(DRIVER_LOCATION)
    DriverLocation  getDriverLocation();

    /**
     * 监听推送消息
     *
     * @return 推送的消息
     */
    @SOCKET_OPERATION_TYPE(PUSH_DRIVER_INFO)
    DriverInfoBean  getDriverInfo();
}
