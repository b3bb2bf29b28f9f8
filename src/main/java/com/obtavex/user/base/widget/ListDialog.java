/*
 * Shows a titled single-choice list of the strings passed in the arguments under "list" and
 * reports each tap to the hosting activity. The tap reports the chosen string together with the
 * "type" argument, so the activity can tell which list produced it.
 */
package com.obtavex.user.base.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 对话框
 */
public class ListDialog extends DialogFragment{

    /**
     * 默认类型
     */
    public final int TYPE_DEFAULT = 1;

    /**
     * 学历类型
     */
    public static final int TYPE_EDUCATION = 1;

    /**
     * 工作经验
     */
    public static final int TYPE_JOB = 2;

    //数据
    private String[] items;
    // 类型
    private int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created; a missing "type" key makes getInt
        // return 0.
        items = getArguments().getStringArray("list");
        type = getArguments().getInt("type");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("请选择");
        // Index 0 preselects the first entry; the listener fires on every tap and this code does
        // not dismiss the dialog.
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((ListDialogListener) getActivity()).onSelectItem(type, items[which]);
            }
        });
        return builder.create();
    }

    //列表选择点击接口
    public interface ListDialogListener {
        public void onSelectItem(int type, String data);
    }
}
