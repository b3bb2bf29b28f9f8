package com.obtavex.ydmap.map.mapview.poi;

import android.content.Context;

import com.obtavex.ydmap.map.mapview.YDMapLifeCycle;
import com.obtavex.ydmap.map.mapview.event.OnGetYDSuggestionResultListener;

/**
 * Which request overload works depends on the provider: Baidu uses the option-only form, Gaode the
 * Context form; the other returns false.
 */
public interface YDSuggestionSearch extends YDMapLifeCycle {

    /**
     * 发起联想搜索
     *
     * @param option 联想搜索参数类
     * @return true表示请求成功，false表示请求失败
     */
    boolean requestSuggestion(YDSuggestionSearchOption option);

    /**
     * 发起联想搜索
     *
     * @param context 上下文
     * @param option  联想搜索参数类
     * @return true表示请求成功，false表示请求失败
     */
    boolean requestSuggestion(Context context, YDSuggestionSearchOption option);

    /**
     * 设置联想词条检索结果监听者
     *
     * @param listener 监听者
     */
    void setOnGetYDSuggestionResultListener(OnGetYDSuggestionResultListener listener);

}
