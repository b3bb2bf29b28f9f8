/*
 * Click listener that shows a single-button dialog whose title, text and button label come from
 * the given PayActivity's string resources, with colour c7; the button callback does nothing more.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.widget.CommonDialog;

class PrepayHintClickListener implements View.OnClickListener {
    /**
     * Gives the dialog its context and supplies the string lookups.
     */
    final PayActivity activity;

    PrepayHintClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showSingleButtonDialog(activity, activity.getString(R.string.pay_prepay_what), activity.getString(R.string.pay_prepay_what_show),
                activity.getString(R.string.sure), R.color.c7,
                true, new CommonDialog.OnDialogSingleButtonCallback() {
                    @Override
                    public void onClick() {
                    }
                });
    }
}
