/*
 * Feeds the completed-reservation fragment: when bound, it copies the order detail from the static
 * DataCache field and hands it to the fragment's loadData.
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.view.fragment.zhuanche.SpecialCarReservationFinishFragment;

/**
 * Description : ${专车预约已完成}
 */
public class SpecialCarReservationFinishVM extends AbstractViewModel<SpecialCarReservationFinishFragment>{
    /**
     * Public so the fragment can read the same detail later; it is assigned only in onBindView.
     */
    public SpecialCarInfoDetail specialCarInfoDetail;
    @Override
    public void onBindView(@NonNull SpecialCarReservationFinishFragment view) {
        super.onBindView(view);
        // Read at bind time, so the cache must already hold the detail.
        specialCarInfoDetail=DataCache.specialCarInfoDetail;
        getView().loadData(specialCarInfoDetail);

    }




}
