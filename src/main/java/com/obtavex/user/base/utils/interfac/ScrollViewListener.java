/*
 * Callback that receives an ObservableScrollView's new and previous scroll offsets when it
 * scrolls.
 */
package com.obtavex.user.base.utils.interfac;

import com.obtavex.user.base.widget.ObservableScrollView;

public interface ScrollViewListener {

    void onScrollChanged(ObservableScrollView scrollView,
                         int x, int y, int oldx, int oldy);

}
