/*
 * A vertical LinearLayout that puts a holder-built header above a single content child and a
 * footer below it. The header is hidden by a negative top padding equal to its measured height.
 * Pulling down on content already at its top reduces that offset, and releasing far enough begins
 * a refresh. An upward drag while the content cannot scroll further down starts load-more at once
 * and shows the footer. The delegate is told when each phase starts, and the caller ends it with
 * endRefreshing or endLoadingMore, which clear the flags and hide the views.
 */
package com.obtavex.yundilibrary.utils.refreshlayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 下拉刷新、上拉加载更多。布局里放一个内容视图（列表、滚动视图等），
 * 内容到顶后下拉超过头部高度松手开始刷新，内容到底后上拉开始加载更多；
 * 结果由 RefreshLayoutDelegate 交给调用方，调用方完成后调 endRefreshing / endLoadingMore
 */
public class YDRefreshLayout extends LinearLayout {

    /**
     * Both callbacks run synchronously from beginRefreshing or beginLoadingMore.
     */
    public interface RefreshLayoutDelegate {
        /**
         * 开始刷新
         */
        void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout);

        /**
         * 开始加载更多；加载完成后调用 endLoadingMore
         */
        boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout);
    }

    private YDRefreshHolderUtil holder;
    private RefreshLayoutDelegate delegate;
    private View headerView;
    private View footerView;
    private View contentView;
    /**
     * The header's measured height in px, used both as the hiding offset and as the release
     * threshold.
     */
    private int headerHeight;

    private boolean pullDownRefreshEnable = true;
    private boolean isShowLoadingMoreView = true;
    /**
     * refreshing and loadingMore block re-entry until the matching end call.
     */
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Marks a drag gesture that this layout has claimed for pulling the header.
     */
    private boolean pulling;

    /**
     * Minimum drag distance in px before a move counts as a pull or a load-more swipe.
     */
    private final int touchSlop;
    /**
     * Y of the last ACTION_DOWN, shared by interception and onTouchEvent to measure the drag
     * distance.
     */
    private float downY;

    public YDRefreshLayout(Context context) {
        this(context, null);
    }

    public YDRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Picks the content child from the inflated XML before any header or footer exists.
        findContentView();
    }

    /**
     * Takes the first child that is neither header nor footer; if there is none, contentView keeps
     * its earlier value, and null content counts as being at both ends.
     */
    private void findContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                contentView = child;
                return;
            }
        }
    }

    public void setRefreshViewHolder(YDRefreshHolderUtil refreshHolder) {
        // Removes a previous holder's views so that a second call does not stack headers.
        if (headerView != null) {
            removeView(headerView);
        }
        if (footerView != null) {
            removeView(footerView);
        }
        holder = refreshHolder;
        findContentView();
        headerView = holder.getRefreshHeaderView();
        // Unspecified specs give the header its natural height now, before layout, so the hiding
        // offset is known.
        headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = headerView.getMeasuredHeight();
        // Index 0 places the header above the content.
        addView(headerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setHeaderTop(-headerHeight);
        // Applies only when the content carries LinearLayout params; other params are left as they
        // are.
        if (contentView != null && contentView.getLayoutParams() instanceof LayoutParams) {
            // 内容占满剩余高度，底部的加载更多视图才露得出来
            LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            contentView.setLayoutParams(lp);
        }
        footerView = holder.getLoadMoreFooterView();
        // Stays hidden until beginLoadingMore shows it.
        footerView.setVisibility(GONE);
        addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setDelegate(RefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setPullDownRefreshEnable(boolean enable) {
        pullDownRefreshEnable = enable;
    }

    public void setIsShowLoadingMoreView(boolean show) {
        isShowLoadingMoreView = show;
    }

    /**
     * 显示刷新头部并通知开始刷新
     */
    public void beginRefreshing() {
        // Ignored while already refreshing or before a holder is set.
        if (refreshing || holder == null) {
            return;
        }
        refreshing = true;
        // An offset of 0 shows the whole header.
        setHeaderTop(0);
        holder.changeToRefreshing();
        if (delegate != null) {
            delegate.onRefreshLayoutBeginRefreshing(this);
        }
    }

    /**
     * Also clears pulling; the header jumps back to hidden by padding, with no animation.
     */
    public void endRefreshing() {
        refreshing = false;
        pulling = false;
        if (holder != null) {
            setHeaderTop(-headerHeight);
            holder.changeToPull();
        }
    }

    private void beginLoadingMore() {
        // Not started while refreshing, during an earlier load-more, or with no delegate to tell.
        if (loadingMore || refreshing || delegate == null) {
            return;
        }
        loadingMore = true;
        // The footer appears only when allowed; the delegate is told either way.
        if (isShowLoadingMoreView && footerView != null) {
            footerView.setVisibility(VISIBLE);
        }
        delegate.onRefreshLayoutBeginLoadingMore(this);
    }

    public void endLoadingMore() {
        loadingMore = false;
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    /**
     * Top padding is offset plus the bottom padding, which assumes symmetric padding. For example,
     * with 12 top, 24 content, 12 bottom (height 48), an offset of -48 gives -36 + 24 + 12 = 0
     * visible.
     */
    private void setHeaderTop(int top) {
        if (headerView != null) {
            headerView.setPadding(headerView.getPaddingLeft(), top + headerView.getPaddingBottom(), headerView.getPaddingRight(), headerView.getPaddingBottom());
        }
    }

    private boolean contentAtTop() {
        // canScrollVertically(-1) being false means the content is already at its top.
        return contentView == null || !ViewCompat.canScrollVertically(contentView, -1);
    }

    private boolean contentAtBottom() {
        return contentView == null || !ViewCompat.canScrollVertically(contentView, 1);
    }

    private boolean canPull() {
        // Pulling needs all four: enabled, a holder set, no refresh running, and content at the
        // top.
        return pullDownRefreshEnable && holder != null && !refreshing && contentAtTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts unclaimed.
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A downward drag past slop on content at the top is intercepted, so the rest of
                // the gesture comes to onTouchEvent.
                if (dy > touchSlop && canPull()) {
                    pulling = true;
                    return true;
                }
                // An upward drag past slop on content at the bottom triggers load-more directly
                // without intercepting, so the child keeps scrolling.
                if (dy < -touchSlop && contentAtBottom()) {
                    beginLoadingMore();
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Computed for every action; the DOWN case ignores it.
        float dy = event.getY() - downY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 子视图没有接手这次触摸（如空白处），由这里接着判断下拉
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // If the gesture reached here unclaimed, it is claimed once it passes the same
                // test as interception; until then moves are consumed and otherwise ignored.
                if (!pulling) {
                    if (dy > touchSlop && canPull()) {
                        pulling = true;
                    } else {
                        return true;
                    }
                }
                // The header follows at half the finger speed and stops one header height past
                // fully shown. With headerHeight 60, a drag of 100 gives -10 (pull text), 200
                // gives 40 (release text), and 400 gives min(140, 60) = 60.
                int top = (int) Math.min(dy / 2 - headerHeight, headerHeight);
                setHeaderTop(top);
                if (top >= 0) {
                    holder.changeToRelease();
                } else {
                    holder.changeToPull();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // Uses the same formula as the move step, so a refresh needs an UP after a
                    // drag of at least twice the header height; a cancel or a shorter drag hides
                    // the header again.
                    if (event.getAction() == MotionEvent.ACTION_UP && dy / 2 - headerHeight >= 0) {
                        beginRefreshing();
                    } else {
                        endRefreshing();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
