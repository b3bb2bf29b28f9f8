/*
 * Shows two linked wheel pickers in one LinearLayout, where the second wheel's choices depend on
 * the text picked in the first. setData fills the first wheel with a list and the second wheel
 * with the map entry for that list's first item. When the first wheel settles on a new index, its
 * text is looked up in the map to refill the second wheel. Both wheels report the pair of selected
 * texts to the registered listener. The child views are only bound in onFinishInflate, so setData,
 * setTitle and the getters need that to have run first.
 */
package com.obtavex.user.base.widget.saticwheelviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavex.user.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DoublePickerLayout extends LinearLayout {
    private WheelView2 firstWheel;
    private WheelView2 secondWheel;
    private TextView firstTitle;
    private TextView secondTitle;

    private ArrayList<String> firstData;
    private Map<String, ArrayList<String>> secondDataMap;
    private OnPickerListener pickerListener;
    /**
     * A value of -1 means no index has settled yet, so the first endSelect after setData or
     * construction always gets past the repeat check.
     */
    private int lastFirstIndex = -1;
    private int lastSecondIndex = -1;

    public DoublePickerLayout(Context context) {
        this(context, null);
    }

    public DoublePickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout's children are added into this view itself, which is why the findViewById
        // calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_double_picker, this);

        firstWheel = (WheelView2) findViewById(R.id.wv_first);
        secondWheel = (WheelView2) findViewById(R.id.wv_second);
        firstTitle = (TextView) findViewById(R.id.tv_first);
        secondTitle = (TextView) findViewById(R.id.tv_second);

        firstWheel.setDefault(0);
        secondWheel.setDefault(0);

        firstWheel.setOnSelectListener(new WheelView2.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // A stop on the same index as the last settled one is ignored, so the second wheel
                // is not reloaded and the listener is not told twice.
                if (text.equals("") || text == null || lastFirstIndex == id)
                    return;
                else
                    lastFirstIndex = id;

                if (null == secondDataMap) return;

                // A first-wheel text with no map key leaves the second wheel's list as it was and
                // sends no callback.
                if (secondDataMap.containsKey(text)) {
                    ArrayList<String> listDatas = secondDataMap.get(text);
                    secondWheel.setData(listDatas);
                    // Resetting to 0 makes the pick reported below use the new list's first item,
                    // even if the second wheel sat at, say, index 5 of the old list.
                    secondWheel.setDefault(0);
                    if (null != pickerListener)
                        pickerListener.OnPick(firstWheel.getSelectedText(), secondWheel.getSelectedText());
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        secondWheel.setOnSelectListener(new WheelView2.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                if (text.equals("") || text == null || lastSecondIndex == id)
                    return;
                else
                    lastSecondIndex = id;

                int dateSize = Integer.valueOf(secondWheel.getListSize());
                // With a list of 4 items, an id of 6 moves the wheel to index 3, the last item.
                if (id > dateSize) {
                    secondWheel.setDefault(dateSize - 1);
                }
                if (null != pickerListener) {
                    pickerListener.OnPick(firstWheel.getSelectedText(), secondWheel.getSelectedText());
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
    }

    /**
     * 设置滑轮数据监听器
     *
     * @param pickerListener 监听器
     */
    public void setOnPickerListenter(OnPickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    /**
     * 设置数据
     *
     * @param firstData     第一个滑轮数据
     * @param secondDataMap 第二个滑轮Map数据
     */
    public void setData(ArrayList<String> firstData, Map<String, ArrayList<String>> secondDataMap) {
        // If either argument is null, both wheels get empty lists and the map becomes empty, while
        // the stored first list keeps its old value.
        if (secondDataMap == null || firstData == null) {
            this.secondDataMap = new HashMap<>();
            firstWheel.setData(new ArrayList<String>());
            secondWheel.setData(new ArrayList<String>());
            return;
        }
        this.firstData = firstData;
        this.secondDataMap = secondDataMap;
        // Clearing both last indices lets the next settle on any index refill the second wheel and
        // notify the listener.
        lastFirstIndex = -1;
        lastSecondIndex = -1;

        firstWheel.setData(this.firstData);
        // The first list must not be empty, because get(0) throws IndexOutOfBoundsException on an
        // empty list.
        ArrayList<String> secondData = this.secondDataMap.get(this.firstData.get(0));
        secondWheel.setData(secondData);

        firstWheel.setDefault(0);
        secondWheel.setDefault(0);
    }

    /**
     * 设置两个滑轮的标题
     *
     * @param firstTitle  第一个滑轮标题
     * @param secondTitle 第二个滑轮标题
     */
    public void setTitle(String firstTitle, String secondTitle) {
        this.firstTitle.setText(firstTitle);
        this.secondTitle.setText(secondTitle);
    }

    /**
     * 获取第一个滑轮选择的文字
     */
    public String getFirstSelectText() {
        return firstWheel.getSelectedText();
    }

    /**
     * 获取第二个滑轮选择的文字
     */
    public String getSecondSelectText() {
        return secondWheel.getSelectedText();
    }

    /**
     * Copies the set's items into a new list in the set's own iteration order.
     */
    private ArrayList<String> toList(Set<String> keySet) {
        ArrayList<String> listData = new ArrayList<>();
        for (String country : keySet) {
            listData.add(country);
        }
        return listData;
    }

    /**
     * Receives the selected texts of both wheels each time a settled selection passes the checks
     * above.
     */
    public interface OnPickerListener {
        /**
         * 返回选择的数据
         *
         * @param firstString  第一个滑轮的数据
         * @param secondString 第二个滑轮的数据
         */
        void OnPick(String firstString, String secondString);
    }
}
