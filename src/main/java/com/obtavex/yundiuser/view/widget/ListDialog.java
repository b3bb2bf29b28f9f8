/*
 * Shows a single-choice list dialog with the strings passed in the "list" argument and reports
 * each tap to the hosting activity. The tap is reported together with the "type" argument, so one
 * activity can tell several lists apart.
 */
package com.obtavex.yundiuser.view.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class ListDialog extends DialogFragment {




    private String[] items;
    private int listType;
    public static final int TYPE_EDUCATION = 1;
    public static final int TYPE_JOB = 2;
    public final int TYPE_DEFAULT = TYPE_EDUCATION;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must have been set before the fragment is created; if it was not, these
        // reads fail.
        items = getArguments().getStringArray("list");
        listType = getArguments().getInt("type");
    }




    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("请选择");
        // Item 0 starts checked. Each tap casts the activity to ListDialogListener, so a host that
        // does not implement it throws ClassCastException. This listener does not dismiss the
        // dialog.
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((ListDialogListener)getActivity()).onSelectItem(listType,items[which]);

            }
        });
        return builder.create();

    }



    public interface ListDialogListener {
        void onSelectItem(int type,String select);
    }
}
