/*
 * Builds a row of side-by-side scrolling pickers, one per key of a map of string lists, and tracks
 * what each one shows. setData sorts the keys and builds one inner WheelView per key on a worker
 * thread. It then hands them in a Message to handler, which attaches them, fills their rows,
 * applies the starting selection and fires the listeners. Each inner wheel snaps its scroll to
 * whole rows, recolors its middle row and reports the chosen row. Those reports are merged into
 * returnData, a map from each key to its current item and index.
 */
package com.obtavex.user.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.yundilibrary.utils.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WheelViews extends LinearLayout {
    /**
     * One starting row per wheel, as a data index without padding, in sorted key order. The
     * handler reads it once the wheels exist, so it must be set through setSelection before the
     * worker of setData finishes, and it must not be longer than the number of keys.
     */
    Integer selection[];
    public static String SELECTEDINDEX = "selectedIndex";
    public static String ITEM = "item";
    private String title;
    private Calendar calendar;
    private OnDataChangeListener dataChangeListener;
    /**
     * Maps each key to a map holding ITEM (current text) and, after the first user pick,
     * SELECTEDINDEX. It is created once in init and reused by every later setData.
     */
    private Map<String, Map<String, Object>> returnData;
    /**
     * Padded index last reported by any wheel, i.e. offset plus the data index; it is passed on as
     * the third argument of onDataChange.
     */
    private int selectedIndex;
    /**
     * Blank rows each wheel gets above and below its data. It is copied into each WheelView when
     * that wheel is built, so a change after setData does not reach existing wheels.
     */
    private int offset = 2;
    OnInitDataSuccessListener initDataListener;
    /**
     * These color fields hold resource ids, not color values; each wheel resolves them through
     * getResources().getColor.
     */
    private int selectTextColor = R.color.c1;
    private int unSelectTextColor = R.color.c5;
    private int selectBgColor = R.color.c8;
    private int defaultTextColor = R.color.c1;
    private int selectLineColor = R.color.c3;
    /**
     * 0 keeps the text size from the item layout; any other value is applied in sp.
     */
    private int textSize = 0;
    Map<String, List<String>> dataMap;
    List keys;
    /**
     * Bound to the looper of the thread that constructs this view, normally the UI thread, so the
     * view changes below run there rather than on the worker of setData.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ItemListHolder holder = (ItemListHolder) msg.obj;
            // Drops the wheels of any earlier setData before the new set replaces wheelViews.
            removeAllViews();
            wheelViews = holder.wheels;
            for (int i = 0; i < wheelViews.size(); i++) {
                // Each wheel is added before setItems because createItemView reads the wheel's
                // LinearLayout.LayoutParams to resize it, and a wheel built in code has no params
                // until it has a parent.
                WheelViews.this.addView(wheelViews.get(i), i);
                wheelViews.get(i).setItems(holder.itemLists.get(i));
                // setItems has just replaced the wheel's params with a fixed height; weight 1 then
                // makes all wheels share the row width equally.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) wheelViews.get(i).getLayoutParams();
                lp.weight = 1.0F;
                wheelViews.get(i).setLayoutParams(lp);
            }

            // selection[i] goes to the i-th wheel in sorted key order; each call posts its own
            // scroll.
            for (int i = 0; i < selection.length; i++) {
                getWheelViewList().get(i).setSeletion(selection[i]);
            }
            // The first notification carries an empty key, marking the initial state rather than a
            // user pick; at this point returnData holds only the first item of each list.
            if (dataChangeListener != null) {
                dataChangeListener.onDataChange(returnData, "", selectedIndex);
            }
            if (initDataListener != null) {
                initDataListener.initDataSuc();
            }
        }
    };


    class ItemListHolder {
        List<List<String>> itemLists = new ArrayList<>();
        List<WheelView> wheels = new ArrayList<>();

        public ItemListHolder() {
        }
    }

    private List<WheelView> wheelViews = new ArrayList<>();

    public WheelViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelViews(Context context) {
        super(context);
        init();
    }

    /**
     * Moves the wheels that already exist at once, the i-th value to the i-th wheel; unlike
     * setSelection it has no effect on wheels built later.
     */
    public void setCurrentWheelView(Integer... selection) {
        for (int i = 0; i < selection.length; i++) {
            getWheelViewList().get(i).setSeletion(selection[i]);
        }
    }

    /**
     * 设置数据改变监听
     *
     * @param dataChangeListener 数据改变监听
     */
    public void setOnDataChangeListener(OnDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * 数据初始化完成回调
     *
     * @param listener 回调监听
     */
    public void setOnInitDataSuccessListener(OnInitDataSuccessListener listener) {
        this.initDataListener = listener;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setUnSelectTextColor(int unSelectTextColor) {
        this.unSelectTextColor = unSelectTextColor;
    }

    public void setSelectBgColor(int selectBgColor) {
        this.selectBgColor = selectBgColor;
    }

    public void setSelectLineColor(int selectLineColor) {
        this.selectLineColor = selectLineColor;
    }

    public void setTextSize(int mTextSize) {
        this.textSize= mTextSize;
    }

    /**
     * Only stores the indexes; the handler applies them after the next setData finishes.
     */
    public void setSelection(Integer... selection) {
        this.selection = selection;
    }

    /**
     * Returns at once, and the wheels appear later when the handler runs. A null map does nothing,
     * and every list needs at least one entry because list.get(0) is read.
     */
    public void setData(Map<String, List<String>> data) {
        dataMap = data;
        if (dataMap != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Set set = data.keySet();
                    keys = keysToList(set);
                    // Keys are ordered by first character only, so keys "month", "day" and "hour"
                    // give wheels in the order day, hour, month.
                    Collections.sort(keys, new FirstCharComparator());
                    final ItemListHolder itemHolder = new ItemListHolder();
                    for (int i = 0; i < keys.size(); i++) {
                        String s = (String) keys.get(i);
                        Log.d("WheelDebug", "-->key_keyset: " + s);
                        // One map per key, shared by the initial entry and this wheel's listener,
                        // so every pick updates the same object held in returnData.
                        final Map map = new HashMap<String, Object>();
                        final String key = "" + s;
                        // Built here on the worker thread, but only attached and filled once the
                        // handler runs.
                        WheelView wv = new WheelView(getContext());
                        wv.setmPadding(5f);
                        wv.setmTextSize(textSize);
                        wv.setOffset(offset);
                        wv.setSelectTextColor(selectTextColor);
                        wv.setUnSelectTextColor(unSelectTextColor);
                        wv.setSelectBgColor(selectBgColor);
                        wv.setSelectLineColor(selectLineColor);
                        List<String> list = data.get(s);
                        itemHolder.itemLists.add(list);
                        // Before any pick, the key reports its first data item and has no
                        // SELECTEDINDEX.
                        map.put(ITEM, list.get(0));
                        Log.d("WheelDebug", "*********" + list.get(0));
                        returnData.put(key, map);
                        wv.setOnWheelViewListener(new OnWheelViewListener() {
                            @Override
                            public void onSelected(int selectedIndex, String item) {
                                // selectedIndex arrives padded from the wheel: with offset 2,
                                // picking the first data item reports 2.
                                WheelViews.this.selectedIndex = selectedIndex;
                                map.put(SELECTEDINDEX, selectedIndex);
                                map.put(ITEM, item);
                                returnData.put(key, map);
                                if (dataChangeListener != null) {
                                    dataChangeListener.onDataChange(returnData, key, selectedIndex);
                                }
                                Log.d("WheelDebug", SELECTEDINDEX + "=" + selectedIndex + " " + ITEM + "=" + item + " key=" + key);
                            }
                        });
                        itemHolder.wheels.add(wv);
                    }

                    // Hands the finished wheels and their lists to handler, so they are attached
                    // on its thread.
                    Message msg = Message.obtain();
                    msg.obj = itemHolder;
                    handler.sendMessage(msg);

                }
            }).

                    start();
        }
    }

    public List<WheelView> getWheelViewList() {
        return wheelViews;
    }

    private List<String> keysToList(Set<String> set) {
        List<String> keys = new ArrayList<>();
        for (String s : set) {
            keys.add(s);
        }
        return keys;
    }

    /**
     * Must run before setData, which writes into returnData; both constructors call it.
     */
    public void init() {
        returnData = new HashMap<>();

    }

    public Map<String, Map<String, Object>> getReturndata() {
        return returnData;
    }

    /**
     * A zero offset is ignored and the previous value is kept; it only affects wheels built by a
     * later setData.
     */
    public void setOffset(int offset) {
        if (offset != 0) {
            this.offset = offset;
        }
    }

    /**
     * Compares only the code of the first character: returns 1 when it is greater and -1
     * otherwise, so equal first characters never give 0, and an empty key throws on charAt(0).
     */
    class FirstCharComparator implements java.util.Comparator {
        @Override
        public int compare(Object object1, Object object2) {
            String o1 = (String) object1;
            String o2 = (String) object2;
            if (o1.charAt(0) > o2.charAt(0)) {
                return 1;
            } else {
                return -1;
            }
        }
    }


    /**
     * Single column of text rows inside a ScrollView sized to exactly itemCount rows, so the row
     * in the middle is the current choice. scrollerTask snaps each scroll stop to a whole row,
     * every scroll recolors the middle row, and a background drawable marks the middle band.
     */
    public class WheelView extends ScrollView {
        public final String TAG = WheelView.class.getSimpleName();

        private Context context;
        private LinearLayout container;
        int itemHeight = 0;
        /**
         * Index into items including the blank padding, so the first real entry is at offset.
         */
        int selectedIndex = 1;
        /**
         * Top and bottom y of the middle band, computed once from itemHeight and offset.
         */
        int[] bounds;
        List<String> items;


        public static final int OFF_SET_DEFAULT = 1;
        /**
         * Blank rows padded at each end; WheelViews overrides this before calling setItems.
         */
        int offset = OFF_SET_DEFAULT;
        /**
         * 每页要显示的数据数量
         */
        int itemCount;

        int viewWidth;
        /**
         * 滚动延迟
         */
        int scrollDelay = 50;
        /**
         * scrollY at the previous check; two equal readings scrollDelay ms apart mean the scroll
         * has stopped.
         */
        int lastScrollY;
        Paint bgPaint;
        Paint linePaint;
        Runnable scrollerTask;
        /**
         * 选择颜色，未选择颜色
         */
        private int selectTextColor;
        private int unSelectTextColor;
        private int selectBgColor;
        private int itemSpacing;
        private int selectLineColor;
        int textSize = 0;
        /**
         * Padding on all four sides of each row's text, in dp.
         */
        float mPadding = 15f;

        public WheelView(Context context) {
            super(context);
            this.setup(context);
        }

        public WheelView(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.setup(context);
        }

        public WheelView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            this.setup(context);
        }

        public void setSelectTextColor(int selectTextColor) {
            this.selectTextColor = selectTextColor;
        }

        public void setUnSelectTextColor(int unSelectTextColor) {
            this.unSelectTextColor = unSelectTextColor;
        }

        public void setSelectBgColor(int selectBgColor) {
            this.selectBgColor = selectBgColor;
        }

        public void setSelectLineColor(int selectLineColor) {
            this.selectLineColor = selectLineColor;
        }

        /**
         * Copies the new list, then pads it: with offset 2, [x, y] becomes ["", "", x, y, "", ""],
         * so x and y can each sit in the middle row. populateViews then adds one row view per
         * entry to container.
         */
        public void setItems(List<String> newItems) {
            if (null == items) {
                items = new ArrayList<String>();
            }

            items.clear();
            items.addAll(newItems);

            // 前面和后面添加空数据，以便于显示所有数据
            for (int i = 0; i < offset; i++) {
                items.add(0, "");
                items.add("");
            }

            populateViews();
        }

        public List<String> getItems() {
            return items;
        }

        /**
         * 定义位置项数目
         */
        public void setOffset(int offset) {
            this.offset = offset;
        }

        private void setup(Context context) {
            // 控件内容不弹性
            setOverScrollMode(View.OVER_SCROLL_NEVER);

            this.context = context;
            this.setVerticalScrollBarEnabled(false); // 隐藏滚动bar

            container = new LinearLayout(context);
            container.setGravity(Gravity.CENTER_VERTICAL);
            container.setOrientation(LinearLayout.VERTICAL);
            this.addView(container); // 向滚动控件中添加根布局

            // Polls until the position stops, then snaps to the nearest row and reports the middle
            // row. With itemHeight 40 and offset 2, a stop at 95 gives divided 2 and remainder 15,
            // not over 20, so it scrolls back to 80 and selects 4. A stop at 110 has remainder 30,
            // so it scrolls on to 120 and selects 5.
            scrollerTask = new Runnable() {
                @Override
                public void run() {
                    int newY = getScrollY();
                    if (lastScrollY - newY == 0) {
                        // The row at the top of the view is number divided, so the middle row is
                        // offset rows further down. itemHeight stays 0 until setItems has run, and
                        // the division then throws.
                        final int remainder = lastScrollY % itemHeight;
                        int divided = lastScrollY / itemHeight;
                        if (remainder == 0) {
                            // 直接滚动到位
                            selectedIndex = divided + offset;
                            notifySelected();
                        } else {
                            if (remainder > itemHeight / 2) {
                                // 超过半项，滚动到下一项
                                WheelView.this.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        WheelView.this.smoothScrollTo(0, lastScrollY - remainder + itemHeight);
                                        selectedIndex = divided + offset + 1;
                                        notifySelected();
                                    }
                                });
                            } else {
                                // 修正位置
                                WheelView.this.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        WheelView.this.smoothScrollTo(0, lastScrollY - remainder);
                                        selectedIndex = divided + offset;
                                        notifySelected();
                                    }
                                });
                            }
                        }
                    } else {
                        // 尚未滚动停止，需要继续监听
                        lastScrollY = getScrollY();
                        // 延迟后再次检查
                        WheelView.this.postDelayed(scrollerTask, scrollDelay);
                    }
                }
            };
        }

        /**
         * 获取位移的距离 需要在滚动状态停止的时候
         */
        public void startScrollerTask() {
            // Records the current position and checks again after scrollDelay ms; it runs on
            // finger lift and after setSeletion.
            lastScrollY = getScrollY();
            this.postDelayed(scrollerTask, scrollDelay);
        }

        private void populateViews() {
            // 每页的条目数
            itemCount = offset * 2 + 1;
            for (String item : items) {
                container.addView(createItemView(item));
            }
            // Colors the rows for scroll position 0, where the first data entry sits in the
            // middle.
            updateTextColors(0);
        }

        public void setmPadding(float mPadding) {
            this.mPadding = mPadding;
        }

        public void setmTextSize(int textSize) {
            this.textSize = textSize;
        }

        /**
         * Builds one row from R.layout.item_wheel. The first row measured fixes itemHeight for all
         * rows and resizes the container and this wheel to itemHeight * itemCount; for example, 40
         * px rows with offset 2 give a 200 px wheel showing five rows.
         */
        private View createItemView(String item) {
            // 创建 项内容
            View view = View.inflate(context, R.layout.item_wheel, null);
            // 设置字体
            TextView textView = (TextView) view.findViewById(R.id.tv_dateTime);
            textView.setSingleLine(true);
            if (textSize != 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            textView.setText(item);
            textView.setGravity(Gravity.CENTER);
            int padding = dpToPx(mPadding);
            textView.setPadding(padding, padding, padding, padding);
            // 第一次计算并设置一次大小
            if (0 == itemHeight) {
                itemHeight = measureHeight(textView);
                container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * itemCount));
                // The cast needs the wheel to sit in a LinearLayout already; the handler adds it
                // before calling setItems.
                LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) this.getLayoutParams();
                this.setLayoutParams(new LinearLayout.LayoutParams(parms.width, itemHeight * itemCount));
            }

            return view;
        }


        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // 滚动长度的变化
            updateTextColors(t);
        }

        /**
         * Uses the same rounding as scrollerTask to find the middle child. With itemHeight 40 and
         * offset 2, t = 65 gives divided 1 and remainder 25, over 20, so child 4 gets
         * selectTextColor and every other child gets unSelectTextColor.
         */
        private void updateTextColors(int t) {
            int fullSize = t / itemHeight + offset;
            int offsetInt = t % itemHeight;
            int divided = t / itemHeight;
            if (offsetInt == 0) {
                fullSize = divided + offset;
            } else {
                if (offsetInt > itemHeight / 2) {
                    fullSize = divided + offset + 1;
                }
            }

            int count = container.getChildCount();
            for (int i = 0; i < count; i++) {
                View itemView = container.getChildAt(i);
                TextView item = (TextView) itemView.findViewById(R.id.tv_dateTime);
                // A child without the text view ends the loop, leaving the rows after it
                // unchanged.
                if (null == item) {
                    return;
                }
                if (fullSize == i) { // 获得当前视图
                    item.setTextColor(getResources().getColor(selectTextColor));
                } else {
                    item.setTextColor(getResources().getColor(unSelectTextColor));
                }
            }
        }

        /**
         * Cached on first use, so later changes to itemHeight or offset do not move the band. With
         * itemHeight 40 and offset 2, the band spans y 80 to 120.
         */
        private int[] getBounds() {
            if (null == bounds) {
                bounds = new int[2];
                bounds[0] = itemHeight * offset; // 选中区域的顶部边界
                bounds[1] = itemHeight * (offset + 1); // 选中区域的底部边界
            }
            return bounds;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void setBackgroundDrawable(Drawable background) {
            if (viewWidth == 0) {
                viewWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
            }
            if (bgPaint == null) {
                bgPaint = new Paint();
                bgPaint.setColor(getResources().getColor(selectBgColor));
                bgPaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_1dp));
            }

            if (linePaint == null) {
                linePaint = new Paint();
                linePaint.setColor(getResources().getColor(selectLineColor));
                linePaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_1dp));
            }

            Drawable newBackground = new Drawable() {
                @Override
                public void draw(Canvas canvas) {
                    // The two lines mark the band edges; the filled rectangle is drawn last, over
                    // the same band.
                    canvas.drawLine(0, WheelView.this.getBounds()[0], viewWidth, WheelView.this.getBounds()[0], linePaint);
                    canvas.drawLine(0, WheelView.this.getBounds()[1], viewWidth, WheelView.this.getBounds()[1], linePaint);
                    // 选中区域背景
                    canvas.drawRect(0, WheelView.this.getBounds()[0], viewWidth, WheelView.this.getBounds()[1], bgPaint);
                }

                @Override
                public void setAlpha(int alpha) {

                }

                @Override
                public void setColorFilter(ColorFilter cf) {

                }

                @Override
                public int getOpacity() {
                    return 0;
                }
            };
            super.setBackgroundDrawable(newBackground);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Stores the real width and reinstalls the band drawable so that it spans this width.
            viewWidth = w;
            setBackgroundDrawable(null);
        }

        private void notifySelected() {
            if (null != wheelViewListener) {
                // Reports the padded index and the text at it; with offset 2 and items ["", "", a,
                // b, ...], index 3 reports b.
                wheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }

        /**
         * index is a data index without padding. Scrolling to index * itemHeight puts that entry
         * in the middle row, because the offset blank rows fill the space above; for example,
         * index 3 with 40 px rows scrolls to 120. The scroll is posted, and the scroller task then
         * snaps and notifies.
         */
        public void setSeletion(final int index) {
            selectedIndex = offset + index;
            // 开始滚动会选中指定项
            this.post(new Runnable() {
                @Override
                public void run() {
                    WheelView.this.smoothScrollTo(0, index * itemHeight);
                    startScrollerTask();
                }
            });
        }

        @Override
        public void fling(int velocityY) {
            // Slows flings to a third of their speed, so a swipe travels fewer rows.
            super.fling(velocityY / 3);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_UP) { // 抬起手自动修复位置
                // Starting the poll on lift also covers a fling, since the task keeps waiting
                // while the position still changes.
                startScrollerTask();
            }
            return super.onTouchEvent(ev);
        }

        private OnWheelViewListener wheelViewListener;

        public void setOnWheelViewListener(OnWheelViewListener wheelViewListener) {
            this.wheelViewListener = wheelViewListener;
        }

        private int dpToPx(float dp) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Adding 0.5 before the cast rounds to the nearest pixel: 5 dp at density 1.5 gives
            // 7.5 + 0.5 = 8 px.
            int px = (int) (dp * metrics.density + 0.5f);
            return px;
        }

        private int measureHeight(View view) {
            // The first spec passed to measure is the width spec. Width is unconstrained, so the
            // text is measured on one line, and height is bounded only by a large AT_MOST value.
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int w = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    View.MeasureSpec.AT_MOST);
            view.measure(h, w);
            return view.getMeasuredHeight();
        }
    }

    /**
     * 滚动的回调接口
     */
    private interface OnWheelViewListener {
        /**
         * 回调方法，返回当前选中的条目数
         */
        public void onSelected(int selectedIndex, String item);
    }

    /**
     * 数据改变回调接口
     */
    public interface OnDataChangeListener {
        /**
         * key is empty for the call made once the wheels are built and otherwise names the wheel
         * the user moved; data is the shared returnData map, and selectedIndex includes the
         * padding.
         */
        public void onDataChange(Map<String, Map<String, Object>> data, String key, int selectedIndex);
    }

    /**
     * 数据初始化完成回调接口
     */
    public interface OnInitDataSuccessListener {
        /**
         * Called on the handler's thread after the wheels are attached and the starting selections
         * applied.
         */
        void initDataSuc();
    }


}
