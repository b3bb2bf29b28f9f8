package com.obtavex.user.base.request;

import com.obtavex.user.zhuanche.bean.SpecialReplyBean;
import com.obtavex.yundiuser.bean.ReplyCount;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;

import java.util.List;

import ricky.oknet.modeinterface.annotation.PARAMS;
import ricky.oknet.modeinterface.annotation.POST;

/**
 * Endpoints on the ride-hailing host C.NET.WYC_HOST that the earlier version's screens call
 * through Net.getWyc().getApi().
 */

public interface NetApiWyc {

    /**
     * 专车评价列表(lastId 为上一页最后一条)
     */
    @POST("/reply/getSpecialReply")
    NetRequest<SpecialReplyBean> getSpecialReply(@PARAMS("lastId") String lastId, @PARAMS("type") int type);

    /**
     * 专车评价统计
     */
    @POST("/reply/getReplyCount")
    NetRequest<List<ReplyCount>> getReplyCount();
}
