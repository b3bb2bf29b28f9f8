package com.obtavex.yundilibrary.ydpush;

public class PushUtil
{
    public static final int PRODUCATION = 0; // 生产环境
    public static final int DEVELOP = 1;  // 开发环境

    private static String prefix = "ydp_";


    private static String zukeTag = "zuke_tag";
    private static String chezuTag = "chezu_tag";
    private static String companyPrefix = "enterprise_";
    /**
     * 获取默认的别名id
     * @param id
     * @return
     */
    public static String getAlias(String appCode, int id)
    {
        // Example: appCode "abc" and id 7 give "ydp_abc_7". The ids here and in the tag methods
        // are not validated, so negative ids pass through as "-7".
        return prefix+appCode+"_"+id;
    }

    /**
     *  获取默认的猪客tag id
     * @param id
     * @return
     */
    public static String getZukeTag(int id)
    {
        return prefix+zukeTag+"_"+id;
    }

    /**
     *  获取默认的车主tag id
     * @param id
     * @return
     */
    public static String getChezuTag(int id)
    {
        return prefix+chezuTag+"_"+id;
    }

    /**
     * 假别名  企业猪客
     * @param id
     * @return
     */
    public static String getCompanyAlias(String appCode, int id)
    {
        // Uses the same "ydp_" prefix with "enterprise_" inserted, so company aliases never
        // collide with getAlias for the same appCode and id.
        return prefix+companyPrefix+appCode+"_"+id;
    }

    /**
     *  获取默认的企业猪客 个人别名id
     * @param id
     * @return
     */
    public static  String getCompanyZukeTag(int id)
    {
        // Example: id 7 gives "ydp_enterprise_zuke_tag_7".
        return prefix+companyPrefix+zukeTag+"_"+id;
    }

    /**
     * 获取企业车主tag 个人别名id
     * @param id
     * @return
     */
    public static String getCompanyChezuTag(int id)
    {
        return prefix+companyPrefix+chezuTag+"_"+id;
    }






}
