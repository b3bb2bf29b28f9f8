/*
 * Shrinks and shifts ViewPager pages according to how far each page's centre lies from the pager's
 * centre. The centred page stays at full size, while its neighbours are smaller and pulled inward.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obtavex.user.base.utils.DensityUtil;

public class CustPagerTransformer implements ViewPager.PageTransformer {
    private int pageOffset;
    private ViewPager viewPager;

    public CustPagerTransformer(Context context) {
        super();
        // This is the largest shift, 180 dp converted to pixels for this screen.
        pageOffset = DensityUtil.dip2px(context, 180);
    }


    @Override
    public void transformPage(View view, float position) {
        if (viewPager == null) {
            // The pager is taken from the first page's parent and cached, so pages must be direct
            // children of the ViewPager.
            viewPager = (ViewPager) view.getParent();
        }
        int left = view.getLeft();
        int scrollX = viewPager.getScrollX();
        int width = view.getMeasuredWidth();
        int vwidth = viewPager.getMeasuredWidth();

        // distance of the page centre from the pager centre
        float px = left - scrollX + width / 2 - vwidth / 2;

        // Pager 1000 pixels wide, page centre 600 pixels right of centre: scale is 1 - 0.228 =
        // 0.772 and the page moves left by 0.228 * pageOffset.
        float scale = 1 - Math.abs(px * 0.38f / vwidth);
        // Pages far enough away to give a scale of zero or less keep their previous scale and
        // translation.
        if (scale > 0) {
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(px * 0.38f / vwidth * -pageOffset);
        }
    }
}
