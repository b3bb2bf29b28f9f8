/*
 * Shows the in-progress ride screen by passing the order detail cached in
 * DataCache.specialCarInfoDetail to the fragment when it binds. It holds no other state.
 */
package com.obtavex.user.zhuanche.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.fragment.SpecialCarReservationJourneyingFragment;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class SpecialCarReservationJourneyingVM extends AbstractViewModel<SpecialCarReservationJourneyingFragment> {
    public SpecialCarInfoDetail specialCarInfoDetail;

    @Override
    public void onBindView(@NonNull SpecialCarReservationJourneyingFragment view) {
        super.onBindView(view);
        specialCarInfoDetail = DataCache.specialCarInfoDetail;
        // A view must be bound here, since loadData is called on it right after the cache is read.
        getView().loadData(specialCarInfoDetail);
    }
}
