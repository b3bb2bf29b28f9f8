package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * 车辆评论详情
 */
public class CommentDetail implements Serializable {
}
