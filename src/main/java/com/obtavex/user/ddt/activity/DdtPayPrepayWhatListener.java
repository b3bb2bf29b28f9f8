/*
 * Click handler that shows a single-button dialog with the prepay title and explanation, a sure
 * button and colour c7, built from the held activity's strings; the button callback is empty, so
 * pressing it adds no action of its own.
 */
package com.obtavex.user.ddt.activity;

import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.widget.CommonDialog;

class DdtPayPrepayWhatListener implements View.OnClickListener {    DdtPayPrepayWhatListener(final DdtPayActivityActivity activity) {
        this.activity=activity;    }
    final DdtPayActivityActivity activity;


    @Override
    public void onClick(View view) {
        DialogUtils.showSingleButtonDialog(activity, activity.getString(R.string.pay_prepay_what), activity.getString(R.string.pay_prepay_what_show),
                activity.getString(R.string.sure), R.color.c7, true, new CommonDialog.OnDialogSingleButtonCallback() {
                    @Override
                    public void onClick() {

                    }
                });
    }
}
