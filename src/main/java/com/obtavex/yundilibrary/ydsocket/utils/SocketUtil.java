/*
 * Backs a dynamic proxy so that calling an interface method sends a socket request. Each call
 * builds a DataPacket from the method's annotations and arguments on a new thread and passes it to
 * the SocketClient singleton, while the proxy call itself returns null at once without waiting.
 * Parameter names come from SOKCET_PARAMS annotations and the operation type from
 * SOCKET_OPERATION_TYPE.
 */
package com.obtavex.yundilibrary.ydsocket.utils;

import com.obtavex.yundilibrary.ydsocket.SocketClient;
import com.obtavex.yundilibrary.ydsocket.annotation.SOCKET_OPERATION_TYPE;
import com.obtavex.yundilibrary.ydsocket.annotation.SOKCET_PARAMS;
import com.obtavex.yundilibrary.ydsocket.packet.DataPacket;
import com.obtavex.yundilibrary.ydsocket.packet.PacketFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericSignatureFormatError;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.MalformedParameterizedTypeException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Socket请求封装类
 */
public class SocketUtil implements InvocationHandler {

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args)
            throws Throwable {
        // Every call starts its own thread, so requests made one after another have no ordering
        // guarantee between them.
        Thread t=new Thread(new Runnable() {
            @Override
            public void run() {
                DataPacket dataPacket=buildDataPacket(method, args);
                SocketClient.getInstance().send(dataPacket);
            }
        });
        t.start();
        return null;
    }

    /**
     * Maps each SOKCET_PARAMS name to the argument in the same position, storing an empty string
     * for a null argument. Two parameters with the same name leave only the later value in the
     * map.
     */
    private DataPacket buildDataPacket(Method method,Object[] args) {
        DataPacket dataPacket=PacketFactory.getInstance().getDataPacket();
        int arg_i=0;
        List<String> pNames=getMethodParameterNamesByAnnotation(method);
        Map<String, Object> callData=new HashMap<>();
        // arg_i counts parameters, so an unannotated parameter is skipped without shifting later
        // values.
        for(Annotation[] annotations:method.getParameterAnnotations()){
            for(Annotation annotation:annotations){
                if(!(annotation instanceof SOKCET_PARAMS)) continue;
                String temp_param=((SOKCET_PARAMS) annotation).value();
                if(args!=null && args[arg_i]!=null)
                    callData.put(temp_param, args[arg_i]);
                else{
                    callData.put(temp_param, "");
                }
            }
            arg_i++;
        }
        // Without this annotation the packet keeps whatever op type the factory gave it.
        if (method.isAnnotationPresent(SOCKET_OPERATION_TYPE.class)){
            SOCKET_OPERATION_TYPE socketOperationTypeInfo = method
                    .getAnnotation(SOCKET_OPERATION_TYPE.class);
            dataPacket.setOpType(socketOperationTypeInfo.value());
        }
        dataPacket.setData(callData);
        return dataPacket;
    }

    /**
     * Returns SOKCET_PARAMS values in parameter order, skipping unannotated parameters; a method
     * with no parameters yields an empty list.
     */
    public static List<String> getMethodParameterNamesByAnnotation(Method method) {
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        if (parameterAnnotations == null || parameterAnnotations.length == 0) {
            return new ArrayList<String>();
        }
        List<String> parameterNames = new ArrayList<String>();
        for (Annotation[] annotations : parameterAnnotations) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof SOKCET_PARAMS) {
                    SOKCET_PARAMS param = (SOKCET_PARAMS) annotation;
                    parameterNames.add(param.value());
                }
            }
        }
        return parameterNames;
    }

    @SuppressWarnings("unused")
    private static Type resolveReturnType(Method method) {
        Type type = null;
        try {
            type = method.getGenericReturnType();
        } catch (GenericSignatureFormatError e) {
            e.printStackTrace();
        } catch (TypeNotPresentException e) {
            e.printStackTrace();
        } catch (MalformedParameterizedTypeException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {

        }
        return type;
    }
}
