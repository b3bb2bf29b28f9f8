package com.obtavex.user.base.viewmodel;

import com.obtavex.user.base.activity.GuideActivity;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

/**
 *
 * 起点 启动图+引导 用viewpager显示
 *
 */

public class GuideVM extends AbstractViewModel<GuideActivity> {

}
