package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;
import com.obtavex.yundiuser.cache.DataCache;
import com.obtavex.yundiuser.view.fragment.zhuanche.SpecialCarReservationJourneyingFragment;

/**
 * Description : ${专车行程中}
 */
public class SpecialCarReservationJourneyingVM extends AbstractViewModel<SpecialCarReservationJourneyingFragment>{
    public SpecialCarInfoDetail specialCarInfoDetail;
    @Override
    public void onBindView(@NonNull SpecialCarReservationJourneyingFragment view) {
        super.onBindView(view);
        // DataCache.specialCarInfoDetail must be set before this binds, or a null is passed to the
        // view.
        specialCarInfoDetail=DataCache.specialCarInfoDetail;
        getView().loadData(specialCarInfoDetail);

    }




}
