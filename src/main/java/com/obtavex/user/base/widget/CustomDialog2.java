/*
 * A Dialog subclass that waits until onCreate to set its content layout; Android runs onCreate
 * when the dialog is first created or shown. The constructors store the layout id, and the
 * three-argument one also passes a theme to Dialog.
 */
package com.obtavex.user.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class CustomDialog2 extends Dialog {

    int layoutId;
    Context context;


    /**
     * layoutId stays 0 here, so onCreate sets no content view.
     */
    public CustomDialog2(Context context) {
        super(context);
        this.context = context;
    }

    public CustomDialog2(Context context, int layoutId) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;

    }

    public CustomDialog2(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.context = context;
        this.layoutId = layoutId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero id sets no layout and leaves the content to the caller.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }


}
