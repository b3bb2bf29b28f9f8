package com.obtavex.user.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 下拉弹性效果ScrollView
 */
public class JellyScrollView extends ScrollView {
    /**
     * 原始矩形
     */
    private Rect originalRect = new Rect();

    /**
     * ScrollView的唯一子View，相当于容器
     */
    private View contentView;
    /**
     * 手指点击时的Y值和手指移动时的Y值
     */
    private float startY;
    /**
     * 累计的拉动偏移量
     */
    private int pullOffset;

    /**
     * 记录是否已经移动
     */
    private boolean hasMoved = false;
    /**
     * 是否位于边界
     */
    private boolean isAtEdge = false;
    /**
     * 系统定义的最小滑动距离
     */
    private int touchSlop;

    public JellyScrollView(Context context) {
        super(context);
    }

    public JellyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JellyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor reads the touch slop; the other two leave touchSlop at 0, so the
        // slop check below then never holds back a move.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 当 xml加载结束后调用此回调
     */
    @Override
    protected void onFinishInflate() {
        // 判断子控件个数
        if (getChildCount() > 0) {
            // 获取唯一子控件
            contentView = getChildAt(0);
        }
    }

    /**
     * 向ScrollView注册touch事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no child there is nothing to move, so the view falls back to plain ScrollView
        // behaviour.
        if (contentView == null) return super.onInterceptTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指点击时赋值起始Y点坐标
                startY = ev.getY();
                // 使pullOffset恢复为0
                pullOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // startY is moved to nowY after every move that passes the slop check, so deltaY is
                // the distance since then, not the distance since the finger went down.
                float nowY = ev.getY();
                // 计算手指滑动的距离
                int deltaY = (int) (nowY - startY);
                // hasMoved为false时，第一次移动不计入距离，减小惯性给页面带来的移动影响
                int initY = hasMoved ? deltaY : 0;
                //　如果滑动距离小于系统定义的滑动最小距离
                if (Math.abs(initY) < touchSlop && pullOffset <= 0) {
                    // 第一次移动只记录起点
                    if (!hasMoved) startY = nowY;
                    hasMoved = true;
                    // 不拦截事件，等待滑动距离超过最小滑动距离
                    return false;
                }
                // 判断是否滑动到了边界
                isNeedMove();
                // 如果滑动到了边界
                if (isAtEdge) {
                    // 如果矩形为空，置为原始矩形
                    if (originalRect.isEmpty()) {
                        // The rectangle is captured once, on the first move at an edge, and stays
                        // fixed until animation() empties it; later moves shift the content away
                        // from it.
                        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(),
                                contentView.getBottom());
                    }
                    // 移动布局,设置阻尼大小
                    contentView.layout(contentView.getLeft(), contentView.getTop() + initY / 3, contentView.getRight(),
                            contentView.getBottom() + initY / 3);
                    // pullOffset累计
                    pullOffset += initY/6;
                }
                // 已经开始移动
                hasMoved = true;
                // The next move is measured from here, so each step is counted once.
                startY = nowY;
                break;
            // Only ACTION_UP springs the content back; a cancelled gesture leaves it where it was
            // moved.
            case MotionEvent.ACTION_UP:
                // 置为拉伸结束，未在边界位置
                isAtEdge = false;
                //　判断是否需要动画效果
                if (isNeedAnimation()) {
                    //　设置当手机抬起时的动画
                    animation();
                }
                break;
            default:
                break;
        }
        // Moves that pass the slop check are still passed to ScrollView, so it can take over
        // scrolling as usual.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 开启动画移动到控件所在位置
     */
    public void animation() {
        //　创建移动动画
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
        //　动画时间
        translateAnimation.setDuration(200);
        //　开启动画
        contentView.startAnimation(translateAnimation);
        // 设置回到正常的布局位置
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        // 将原始矩形清空
        originalRect.setEmpty();

        // 已经不移动
        hasMoved = false;
        // 置0
        startY = 0;
    }

    /**
     * 判断是否需要取消拉伸
     *
     * @return 是否需要动画
     */
    public boolean isNeedAnimation() {
        // An empty rectangle means the content was never moved at an edge, so there is nothing to
        // restore.
        return !originalRect.isEmpty();
    }

    /**
     * 判断是否需要移动
     */
    public void isNeedMove() {
        // 内容高度与控件高度之差，即最大滚动距离
        int offset = contentView.getMeasuredHeight() - getHeight();
        // 滚动条滑动高度
        int scrollY = getScrollY();
        // 0是顶部，后面那个是底部
        if (scrollY == 0 || scrollY == offset) {
            // The flag is only ever set here; it is cleared on ACTION_UP. The bottom test needs
            // scrollY to equal the maximum exactly, e.g. content 1200 and view 800 gives 400.
            isAtEdge = true;
        }
    }
}
