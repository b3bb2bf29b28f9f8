/*
 * Turns calls on an interface proxy into NetRequest objects by reading the called method's
 * annotations and arguments. invoke returns a NetRequest at once and fills it from a new thread:
 * it picks the URL and request type from the annotations, checks whether any argument is a file,
 * and sets the NetRequestData built by buildRequestData. Encrypted JSON bodies use the static keys
 * set through setDecipher and setKeyDefault. A random 16-character AES key encrypts the JSON, and
 * that key is RSA-encrypted into a {key,data} object.
 */
package com.obtavex.yundilibrary.utils.http.net;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.GenericSignatureFormatError;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.MalformedParameterizedTypeException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.cache.CacheMode;
import ricky.oknet.modeinterface.annotation.CACHE;
import ricky.oknet.modeinterface.annotation.GET;
import ricky.oknet.modeinterface.annotation.PARAMS;
import ricky.oknet.modeinterface.annotation.POST;
import ricky.oknet.modeinterface.annotation.POSTJSON;
import ricky.oknet.modeinterface.annotation.POSTJSONOBJ;
import ricky.oknet.modeinterface.annotation.POSTJSON_ENCRYPT_LOGINED;
import ricky.oknet.modeinterface.annotation.POSTJSON_ENCRYPT_NEEDLOGIN;
import ricky.oknet.model.HttpParams;

public class NetUtil implements InvocationHandler {

    private CacheMode cacheMode = CacheMode.DEFAULT;

    /**
     * 标记不传给服务器的无效参数
     */
    public static final String NO_PARAMETER = "无效参数，不传给服务器";

    /**
     * 用户Token
     */
    public static String token = "YOUR_TOKEN";
    /**
     * Signing secret appended as "key=…" to the parameter string for POSTJSON_ENCRYPT_LOGINED
     * requests. It is static, so setDecipher changes it for every NetUtil built afterwards.
     */
    public static String md5key = "YOUR_MD5_KEY";
    /**
     * Public key text that encryptWithAes uses to RSA-encrypt the AES key of
     * POSTJSON_ENCRYPT_LOGINED bodies. setDecipher replaces it.
     */
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmACEISGTEC6svJOijPZucYQAl7UpU1Gy1O804tJWQhcMMomQ9cgXYKBRqvyL0mvGmcWgtiJVoWkgG6VtBR9ddAYq/sWcNtw0E9T7AQKnNqmr4Cl7BgsTkqLGYCtlLMqomZiMJ7Ip3yQfJs82Z49AHG7kU828uBRrHtAqiRcjjFwIDAQAB";

    /**
     * 默认PublicKey
     */
    public static String keyDefaultPublic = "";

    /**
     * 默认PrivateKey
     */
    public static String keyDefaultPrivate = "";

    /**
     * 对外配置默认值
     *
     * @param keyDefaultPublic  默认公钥
     * @param keyDefaultPrivate 默认私钥
     */
    public static void setKeyDefault(String keyDefaultPublic, String keyDefaultPrivate) {
        // These values are static and read when a request body is built, so only requests built
        // after this call use them. POSTJSON_ENCRYPT_NEEDLOGIN bodies use keyDefaultPublic.
        NetUtil.keyDefaultPublic = keyDefaultPublic;
        NetUtil.keyDefaultPrivate = keyDefaultPrivate;
    }

    /**
     * 对外配置传输加秘参数
     *
     * @param token     用户Token
     * @param md5key    MD5密钥
     * @param publicKey 公钥
     */
    public static void setDecipher(String token, String md5key, String publicKey) {
        // All three values are read on the worker thread when a POSTJSON_ENCRYPT_LOGINED body is
        // built. Set them before issuing such requests.
        NetUtil.token = token;
        NetUtil.md5key = md5key;
        NetUtil.publicKey = publicKey;
    }

    /**
     * 获取指定长度的随机字符串
     *
     * @param length 长度
     * @return 指定长度的随机字符串
     */
    public static String getRandomString(int length) {
        // Draws each character on its own from these 36 symbols, so length 16 gives 16 characters
        // and length 0 or less gives "". encryptWithAes uses the result as the AES key.
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(str.length());
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    private Context context;
    private NetRequestData.HttpRequestType requestType;
    private String url;

    private OkHttpUtils okHttpUtils;

    public NetUtil(OkHttpUtils okHttpUtils, Context context) {
        this.okHttpUtils = okHttpUtils;
        this.context = context;
    }

    /**
     * 获取请求方法的参数名
     */
    public static List<String> getMethodParameterNamesByAnnotation(Method method) {
        // Names come back in parameter order, one per PARAMS annotation. A parameter without
        // PARAMS adds nothing, so list positions need not match argument positions: for
        // (@PARAMS("a") x, y, @PARAMS("b") z) the result is [a, b].
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        List<String> paramNames = new ArrayList<>();
        if (parameterAnnotations == null || parameterAnnotations.length == 0) {
            return paramNames;
        }
        for (Annotation[] annotations : parameterAnnotations) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof PARAMS) {
                    PARAMS param = (PARAMS) annotation;
                    paramNames.add(param.value());
                }
            }
        }
        return paramNames;
    }

    @Override
    public NetRequest invoke(Object proxy, Method method, final Object[] args) throws Throwable {
        // The request is created empty here. Its context and data are set later on the worker
        // thread below.
        final NetRequest request = new NetRequest<>(okHttpUtils);
        //在子线程组织请求参数
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Locals start as null and DEFAULT. If the method has none of the request
                // annotations, url and requestType stay null when passed to buildRequestData.
                String url = null;
                NetRequestData.HttpRequestType requestType = null;
                CacheMode cacheMode = CacheMode.DEFAULT;
                //上下文
                if (context != null) {
                    request.setContext(context);
                }
                //请求内容
                NetRequestData.HttpRequestContent requestContent = getRequestContent(args);
                //POST
                if (method.isAnnotationPresent(POST.class)) {
                    // The annotation checks run one after another and each match overwrites url
                    // and requestType. If several are present, the last one checked wins: a method
                    // with both POST and POSTJSON ends up as POSTJSON with POSTJSON's URL.
                    POST mPost = method.getAnnotation(POST.class);
                    url = mPost.value();
                    requestType = NetRequestData.HttpRequestType.POST;
                }
                //GET
                if (method.isAnnotationPresent(GET.class)) {
                    GET mGet = method.getAnnotation(GET.class);
                    url = mGet.value();
                    requestType = NetRequestData.HttpRequestType.GET;
                }
                //POSTJSON_ENCRYPT + 未登录(使用默认的密钥字段加密)
                if (method.isAnnotationPresent(POSTJSON_ENCRYPT_NEEDLOGIN.class)) {
                    POSTJSON_ENCRYPT_NEEDLOGIN mPost = method.getAnnotation(POSTJSON_ENCRYPT_NEEDLOGIN.class);
                    url = mPost.value();
                    requestType = NetRequestData.HttpRequestType.POSTJSON_ENCRYPT_NEEDLOGIN;
                }
                //POSTJSONOBJ
                if (method.isAnnotationPresent(POSTJSONOBJ.class)) {
                    POSTJSONOBJ mPost = method.getAnnotation(POSTJSONOBJ.class);
                    url = mPost.value();
                    requestType = NetRequestData.HttpRequestType.POSTJSONOBJ;
                }
                //POSTJSON_ENCRYPT + 已经登录
                if (method.isAnnotationPresent(POSTJSON_ENCRYPT_LOGINED.class)) {
                    POSTJSON_ENCRYPT_LOGINED mPost = method.getAnnotation(POSTJSON_ENCRYPT_LOGINED.class);
                    url = mPost.value();
                    requestType = NetRequestData.HttpRequestType.POSTJSON_ENCRYPT_LOGINED;
                }
                //POSTJSON
                if (method.isAnnotationPresent(POSTJSON.class)) {
                    POSTJSON mPost = method.getAnnotation(POSTJSON.class);
                    url = mPost.value();
                    requestType = NetRequestData.HttpRequestType.POSTJSON;
                }
                //CACHE
                if (method.isAnnotationPresent(CACHE.class)) {
                    CACHE cache = method.getAnnotation(CACHE.class);
                    // cacheMode is local to this call, so methods without CACHE use DEFAULT.
                    cacheMode = cache.value();
                }
                //构造请求数据
                NetRequestData data = buildRequestData(method, args, url, requestType);
                // requestContent is worked out from the arguments alone, before and apart from the
                // request type.
                data.requestContent = requestContent;
                // This holds the generic arguments of the method's return type, or null when it
                // has none.
                data.returnTypeArguments = getReturnTypeArguments(method);
                data.cacheMode = cacheMode;
                if (data != null) {
                    request.setData(data);
                }
            }
        }).start();
        // This returns before the worker thread has finished, so the caller gets a request whose
        // data arrives later.
        return request;
    }

    /**
     * 获取请求方法的返回值泛型实参
     */
    private Type[] getReturnTypeArguments(Method method) {
        //请求方法的返回值数组
        Type[] rtnArgument = null;
        try {
            // For a return type such as NetRequest<User>, this yields [User]. A non-parameterized
            // return type makes the cast fail, and the method returns null.
            rtnArgument = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments();
        } catch (GenericSignatureFormatError e) {
            // 泛型类型字符串的格式无效
            rtnArgument = null;
            e.printStackTrace();
        } catch (TypeNotPresentException e) {
            // 类型不存在
            rtnArgument = null;
            e.printStackTrace();
        } catch (MalformedParameterizedTypeException e) {
            // 参数化类型建立不成功
            rtnArgument = null;
            e.printStackTrace();
        } catch (ClassCastException e) {

        }
        return rtnArgument;
    }

    /**
     * 获取请求内容
     */
    private NetRequestData.HttpRequestContent getRequestContent(Object[] args) {
        // The first Bitmap or File argument marks the request as FILE. No arguments, or no such
        // argument, gives DEFAULT.
        if (args != null) {
            for (Object obj : args) {
                if (Bitmap.class.isInstance(obj)) {
                    return NetRequestData.HttpRequestContent.FILE;
                }
                if (File.class.isInstance(obj)) {      // 传文件
                    return NetRequestData.HttpRequestContent.FILE;
                }
            }
            return NetRequestData.HttpRequestContent.DEFAULT;
        } else {
            return NetRequestData.HttpRequestContent.DEFAULT;
        }
    }

    /**
     * 构造请求数据
     */
    private NetRequestData buildRequestData(Method method, Object[] args, String url, NetRequestData.HttpRequestType requestType) {
        // params collects the annotated arguments. For POSTJSONOBJ it stays unused and data.params
        // is never set.
        HttpParams params = new HttpParams();
        NetRequestData data = new NetRequestData();
        data.url = url;
        data.type = requestType;
        data.methodName = method.getName();
        //请求类型为JSON对象时需要单独处理
        if (requestType == NetRequestData.HttpRequestType.POSTJSONOBJ) {
            // POSTJSONOBJ sends only the first argument, serialized whole as JSON, so the method
            // needs at least one argument. Any PARAMS annotations are ignored.
            data.jsonBody = JSON.toJSONString(args[0]);
        } else {
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            // i indexes the parameters, so a parameter without PARAMS is skipped without shifting
            // later values.
            for (int i = 0; i < parameterAnnotations.length; i++) {
                String key = null;
                for (Annotation annotation : parameterAnnotations[i]) {
                    // If one parameter has several PARAMS annotations, the last one found gives
                    // the key.
                    if (annotation instanceof PARAMS) key = ((PARAMS) annotation).value();
                }
                if (key == null) continue;
                if (args != null && args[i] != null) {
                    if (File.class.isInstance(args[i])) {
                        File f = (File) args[i];
                        params.put(key, f);
                    } else if (Bitmap.class.isInstance(args[i])) {
                        byte[] bytes = bitmapToBytes(((Bitmap) args[i]));
                        params.put(key, bytes);
                    } else if (List.class.isInstance(args[i])) {
                        params.put(key, JSON.toJSONString(args[i]));
                    } else if (String.class.isInstance(args[i])) {
                        // A String argument equal to NO_PARAMETER is left out entirely, so the
                        // server never sees that key.
                        if (args[i] == null || !args[i].equals(NO_PARAMETER)) {
                            params.put(key, "" + args[i].toString());
                        }
                    } else {
                        params.put(key, "" + args[i].toString());
                    }
                } else {
                    // A null argument is still sent, as an empty string under its key.
                    params.put(key, "");
                }
            }
            data.params = params;
            //参数转为JSON字符串
            String toJsonString = JSON.toJSONString(data.params.urlParamsMap, true).replace("\\\"", "\"").replace("\"[", "[").replace("]\"", "]");
            //POSTJSON
            if (requestType == NetRequestData.HttpRequestType.POSTJSON) {
                data.jsonBody = toJsonString;
            }
            //POSTJSON && 未登录
            if (requestType == NetRequestData.HttpRequestType.POSTJSON_ENCRYPT_NEEDLOGIN) {
                // The not-logged-in variant encrypts the plain parameter JSON with
                // keyDefaultPublic and adds no signature.
                data.jsonBody = encryptWithAes(toJsonString, keyDefaultPublic);
            }
            //POSTJSON && 已经登录了的转换
            if (requestType == NetRequestData.HttpRequestType.POSTJSON_ENCRYPT_LOGINED) {
                // With no parameters, no sign field is added and an empty JSON object is
                // encrypted.
                if (data.params.urlParamsMap.size() != 0) {//有参数传递
                    //MD5签名
                    StringBuilder createSign = MD5.createLinkString(data.params.urlParamsMap);
                    if (createSign.length() > 0) {
                        // A non-empty link string gets the secret appended. If it is "a=1", the
                        // signed text is "a=1&key=" followed by md5key. An empty link string is
                        // replaced by "token=" followed by token.
                        createSign.append("&").append("key").append('=').append(md5key);
                    } else {
                        createSign.append("token").append('=').append(token);
                    }
                    //MD5加密
                    String MD5Encode = MD5.MD5Encode(createSign.toString());
                    //添加签名后的字段
                    data.params.put("sign", MD5Encode);
                }
                //最终字段
                String result = JSON.toJSONString(data.params.urlParamsMap, true).replace("\\\"", "\"").replace("\"[", "[").replace("]\"", "]");
                //加密
                data.jsonBody = encryptWithAes(result, publicKey);
            }
        }
        // Fields not set for the chosen type, such as jsonBody for plain POST or GET, stay at
        // their defaults.
        return data;
    }

    /**
     * 对字符串加密成[key,data]对
     *
     * @param preData   需要加密的字符串
     * @param publicKey 公钥
     * @return [key,data]字符串
     */
    private String encryptWithAes(String preData, String publicKey) {
        //AES密钥
        String key = getRandomString(16);
        //AES密钥加密Data数据
        String data = AES.encryptToBase64(preData, key);
        //AES密钥使用RSA加密
        String keyString = null;
        try {
            // The AES key is new for each call. If RSA encryption throws, the error is printed and
            // "key" is put as null while "data" is still set.
            keyString = RSA.encrypt(key, RSA.getPublicKey(publicKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        // The result has the form {"key": RSA-encrypted AES key, "data": Base64 AES ciphertext of
        // preData}.
        jsonObject.put("key", keyString);
        jsonObject.put("data", data);
        return jsonObject.toJSONString();
    }

    /**
     * Bitmap to byte[]
     */
    private byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect. The bytes are put as the
        // parameter value in buildRequestData.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

}
