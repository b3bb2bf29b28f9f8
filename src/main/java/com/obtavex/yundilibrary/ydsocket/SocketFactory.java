/*
 * Decodes incoming protobuf traffic in two steps. buildProtocalFrame parses raw bytes into a
 * ProtocolFrame, returning null on malformed input. getProtocalObject then takes the frame's type
 * name, loads the matching nested class of YdApi by reflection, and calls its static parseFrom on
 * the frame data. The type name matches the simple class name that senders put in the frame, so
 * ApLoginRequest resolves to the prefix plus ApLoginRequest.
 */
package com.obtavex.yundilibrary.ydsocket;

import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.ydsocket.frame.ProtocolFrameOuterClass;
import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SocketFactory {


    private static final String YD_API_CLASS_PREFIX = "com.obtavex.yundilibrary.ydsocket.api.YdApi$";
    private static SocketFactory instance = null;


    private SocketFactory() {


    }

    /**
     * Synchronized lazy singleton.
     */
    public static synchronized SocketFactory getInstance() {
        if (instance == null) {
            instance = new SocketFactory();
        }
        return instance;
    }


    /**
     * typeName 实体bean名称 data 实体bean对应的转换的二进制数据
     */
    public ProtocalResult getProtocalObject(ProtocolFrameOuterClass.ProtocolFrame protocol_frame) {
        // Always returns a result object. Its fields stay at their defaults when the frame is
        // null, the type name is empty, or the lookup fails.
        ProtocalResult result = new ProtocalResult();
        if (protocol_frame != null) {
            String typeName = protocol_frame.getTypeName();
            byte[] data = protocol_frame.getData().toByteArray();

            if (!TextUtils.isEmpty(typeName)) {
                try {
                    // Sequence and type name are set before the reflective lookup, so they survive
                    // a decode failure that leaves result null.
                    result.sequence = protocol_frame.getSequence();
                    result.typeName = typeName;
                    //根据类名 反射获取到对应的引导class
                    Class class_name = Class.forName(YD_API_CLASS_PREFIX + typeName);
                    Method method;
                    // 获取一个方法parseFrom
                    method = class_name.getDeclaredMethod("parseFrom", byte[].class);
                    // 强制设置为可访问
                    if (method != null) {
                        method.setAccessible(true);
                        // parseFrom is static, so the receiver is null. An exception thrown inside
                        // it arrives as InvocationTargetException, and result stays null.
                        Object object_result = method.invoke(null, new Object[]{data});
                        if (object_result != null) {
                            result.result = object_result;
                        }
                    }

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * protobuf将二进制的byte[] 解析为protobuf的ProtocolFrame对象
     *
     * @param buffer
     * @return
     */
    public ProtocolFrameOuterClass.ProtocolFrame buildProtocalFrame(byte[] buffer) {
        // Returns null on an InvalidProtocolBufferException, and logs the whole parsed frame on
        // success.
        ProtocolFrameOuterClass.ProtocolFrame build = null;
        try {
            build = ProtocolFrameOuterClass.ProtocolFrame.parseFrom(buffer);
            Log.d("zhou", "parseFrame parse = " + build.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.d("zhou", "parseFrame exception= " + e.getMessage());
        }
        return build;
    }


    /**
     * Holds the decoded message along with the frame's type name and sequence. result is null
     * whenever decoding failed.
     */
    public static class ProtocalResult {
        public String typeName;
        public Object result;
        public int sequence;
    }

}
