/*
 * Binds the map activity to the MVVM base with no state or behaviour of its own.
 */
package com.obtavex.user.zhuanche.viewmodel;

import com.obtavex.user.zhuanche.activity.SpeicialCarMapActivity;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class SpeicialCarMapVM extends AbstractViewModel<SpeicialCarMapActivity> {
}
