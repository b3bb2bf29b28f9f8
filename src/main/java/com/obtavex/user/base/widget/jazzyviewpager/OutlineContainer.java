package com.obtavex.user.base.widget.jazzyviewpager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Frame that a {@link JazzyViewPager} page may be wrapped in; the page is its first child.
 */
public class OutlineContainer extends FrameLayout {

    /**
     * Only a code constructor, so this class cannot be inflated from XML.
     */
    public OutlineContainer(Context context) {
        super(context);
    }
}
