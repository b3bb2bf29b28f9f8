/*
 * A two-pane picker: the left list shows a list of LeftRightBean items, and the right list shows
 * whichever bean is currently chosen on the left. initViews, run by every constructor, inflates
 * the layout, binds the views, attaches the two adapters and wires their click callbacks. setData
 * fills both panes, starting with the first bean and then switching to a saved left choice if one
 * matches. The saved left and right values are kept in selectLeft and selectRight, and they must
 * be set before setData for that restore to happen. Clicks are passed on to the optional outer
 * listeners.
 */
package com.obtavex.yundiuser.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.LeftRightBean;
import com.obtavex.yundiuser.view.adapter.LeftAdapter;
import com.obtavex.yundiuser.view.adapter.RightAdapter;

import java.util.List;

public class LeftRightView extends LinearLayout {

    @Bind(R.id.leftRv)
    RecyclerView leftRv;
    @Bind(R.id.rightTv)
    TextView rightTv;
    @Bind(R.id.rightRv)
    RecyclerView rightRv;


    /**
     * leftAdapter is always created in initViews. rightAdapter is either passed in by a
     * constructor or created there when none was given.
     */
    LeftAdapter leftAdapter;
    RightAdapter rightAdapter;

    private Context context;

    /**
     * rightAdapter is assigned before initViews because initViews only creates a default adapter
     * when this field is still null, and it hooks its click listener onto whichever adapter is
     * present.
     */
    public LeftRightView(Context context, RightAdapter rightAdapter) {
        super(context);
        this.context = context;
        this.rightAdapter = rightAdapter;
        initViews();
    }

    public LeftRightView(Context context, AttributeSet attrs, RightAdapter rightAdapter) {
        super(context, attrs);
        this.context = context;
        this.rightAdapter = rightAdapter;
        initViews();
    }

    public LeftRightView(Context context, AttributeSet attrs, int defStyleAttr, RightAdapter rightAdapter) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.rightAdapter = rightAdapter;
        initViews();
    }

    /**
     * No adapter is passed here, so initViews supplies a default RightAdapter.
     */
    public LeftRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }





    public String getSelectLeft() {
        return selectLeft;
    }

    /**
     * The stored name is only compared with each bean's getLongName inside setData, so changing it
     * later does not move the current selection.
     */
    public void setSelectLeft(String selectLeft) {
        this.selectLeft = selectLeft;
    }

    public String getSelectRight() {
        return selectRight;
    }

    public void setSelectRight(String selectRight) {
        this.selectRight = selectRight;
    }

    public RightAdapter getRightAdapter() {
        return rightAdapter;
    }

    public LeftAdapter getLeftAdapter() {
        return leftAdapter;
    }

    /**
     * Stays null until setData receives a non-empty list.
     */
    private List<LeftRightBean> dataList;

    private String selectLeft;
    private String selectRight;

    /**
     * A null or empty list is ignored and leaves the panes unchanged. Otherwise the right pane
     * first shows bean 0. For example, with three beans where selectLeft equals bean 2's long
     * name, the right pane is then replaced by bean 2 and the left list scrolls to index 2.
     */
    public void setData(List<LeftRightBean> data) {
        if(data==null||data.size()<=0) {
            return;
        }
        dataList = data;
        leftAdapter.addAll(dataList);
        rightAdapter.setData(dataList.get(0));
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
        selectSavedLeft();
    }

    /**
     * A linear search that stops at the first bean whose long name equals selectLeft; later
     * duplicates are never picked. When nothing matches, the right pane keeps showing bean 0.
     */
    private void selectSavedLeft() {
        if(selectLeft != null) {
            for(int i = 0; i < dataList.size(); i ++) {
                if(dataList.get(i).getLongName().equals(selectLeft)) {
                    leftAdapter.setSelectValue(i);
                    rightAdapter.setData(dataList.get(i));
                    rightAdapter.notifyDataSetChanged();
                    leftRv.smoothScrollToPosition(i);
                    updateRightSelection(dataList.get(i).getLongName());
                    break;
                }
            }
        }


    }

    /**
     * The saved right choice is restored only while the shown left item is the saved left item.
     * For example, if selectLeft is "A" and the user opens "B", the right selection is cleared,
     * and it comes back on returning to "A".
     */
    private void updateRightSelection(String name) {
        if(selectLeft!=null&&selectLeft.equals(name)) {
            rightAdapter.setSelectValue(selectRight);
        } else {
            rightAdapter.setSelectValue(null);
        }
    }

    /**
     * The context field must already be set, since inflation and both layout managers read it.
     */
    private void initViews() {
        // Inflated without a parent, so the layout root's own params are ignored. It is added
        // below with MATCH_PARENT params in both directions.
        View view = LayoutInflater.from(context).inflate(R.layout.view_left_right,null,false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // Binding has to happen before the lines below use leftRv and rightRv.
        ButterKnife.bind(this,view);
        addView(view,params);

        LinearLayoutManager leftManager = new LinearLayoutManager(context.getApplicationContext());
        leftManager.setOrientation(LinearLayoutManager.VERTICAL);

        leftRv.setLayoutManager(leftManager);
        LinearLayoutManager rightManager = new LinearLayoutManager(context.getApplicationContext());
        rightManager.setOrientation(LinearLayoutManager.VERTICAL);
        rightRv.setLayoutManager(rightManager);

        leftAdapter = new LeftAdapter();
        // A caller-supplied RightAdapter is kept rather than replaced.
        if(rightAdapter == null) {
            rightAdapter = new RightAdapter();
        }



        leftRv.setAdapter(leftAdapter);
        rightRv.setAdapter(rightAdapter);

        // Runs last because both adapters must exist before listeners can be attached to them.
        setItemClickListeners();

    }

    private void setItemClickListeners() {
        // When an outer left listener is set, it replaces the built-in behaviour completely, and
        // this view no longer updates the right pane itself.
        leftAdapter.setOnLeftItemClickListener(new LeftAdapter.OnLeftItemClickListener() {
            @Override
            public void onLeftItemClick(int pos, LeftRightBean data) {
                if(leftItemClickListener != null) {
                    leftItemClickListener.onLeftItemClick(pos,data);
                } else {
                    rightAdapter.setData(data);
                    rightAdapter.notifyDataSetChanged();
                    updateRightSelection(data.getLongName());
                }
            }
        });

        // Right clicks are only forwarded; with no outer listener set they do nothing.
        rightAdapter.setOnRightItemClickListener(new RightAdapter.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(int pos, LeftRightBean parent, Object object) {
                if(rightItemClickListener!=null) {
                    rightItemClickListener.onRightItemClick(pos,parent,object);
                }
            }
        });
    }

    private OnRightItemClickListener rightItemClickListener;
    private OnLeftItemClickListener leftItemClickListener;

    public void setOnRightItemClickListener(OnRightItemClickListener rightItemClickListener) {
        this.rightItemClickListener = rightItemClickListener;
    }

    public void setOnLeftItemClickListener(OnLeftItemClickListener leftItemClickListener) {
        this.leftItemClickListener = leftItemClickListener;
    }

    /**
     * parent is the left bean whose children are shown; object is the right item exactly as the
     * adapter reports it.
     */
    public interface OnRightItemClickListener {
        void onRightItemClick(int pos, LeftRightBean parent, Object object);
    }

    public interface OnLeftItemClickListener {
        void onLeftItemClick(int pos,LeftRightBean data);
    }



}
