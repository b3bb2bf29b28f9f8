/*
 * Connects the order-detail step-one fragment to its layout: bind looks up each view by resource
 * id, stores it in the fragment's matching field and routes clicks on six of those views to the
 * fragment's onClick. Each click handler is a DebouncingOnClickListener, which ignores repeat
 * clicks that arrive too quickly. unbind clears the same fields so the fragment holds no view
 * references once its view is gone. bind must run after the layout exists and before any field is
 * read.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;

public class CStepOneFragment$$ViewBinder<T extends CStepOneFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder abstracts where views are found, so the same code serves any source object. Each lookup
   * is required, so a layout missing one of these ids fails here rather than leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field and method in the error raised when the id is
    // absent. The same view is then cast for the field and given the click listener.
    view = finder.findRequiredView(source, R.id.tv_cancelOrder, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = finder.castView(view, R.id.tv_cancelOrder, "field 'tvCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_serviceCenter, "field 'tvServiceCenter' and method 'onClick'");
    target.tvServiceCenter = finder.castView(view, R.id.tv_serviceCenter, "field 'tvServiceCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tbSwitch = finder.castView(finder.<View>findRequiredView(source, R.id.tb_switch, "field 'tbSwitch'"), R.id.tb_switch, "field 'tbSwitch'");
    target.llTenant = finder.castView(finder.<View>findRequiredView(source, R.id.ll_tenant, "field 'llTenant'"), R.id.ll_tenant, "field 'llTenant'");
    // This view is stored as a plain View with no cast, so any view type is accepted for this id.
    target.stepone_tenant = finder.findRequiredView(source, R.id.stepone_tenant, "field 'stepone_tenant'");
    target.txContext = finder.castView(finder.<View>findRequiredView(source, R.id.tx_context, "field 'txContext'"), R.id.tx_context, "field 'txContext'");
    view = finder.findRequiredView(source, R.id.bt_findCar, "field 'btFindCar' and method 'onClick'");
    target.btFindCar = finder.castView(view, R.id.bt_findCar, "field 'btFindCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCancle = finder.castView(finder.<View>findRequiredView(source, R.id.ll_cancle, "field 'llCancle'"), R.id.ll_cancle, "field 'llCancle'");
    target.txOwerInfo = finder.castView(finder.<View>findRequiredView(source, R.id.tx_ower_info, "field 'txOwerInfo'"), R.id.tx_ower_info, "field 'txOwerInfo'");
    view = finder.findRequiredView(source, R.id.tx_servce_centre, "field 'txServceCentre' and method 'onClick'");
    target.txServceCentre = finder.castView(view, R.id.tx_servce_centre, "field 'txServceCentre'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_protocol_specification, "field 'txProtocolSpecification' and method 'onClick'");
    target.txProtocolSpecification = finder.castView(view, R.id.tx_protocol_specification, "field 'txProtocolSpecification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tx_default_payment_instructions, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears all eleven fields set in bind. Listeners stay on the views and are dropped with them.
   */
  @Override public void unbind(T target) {
    target.tvCancelOrder = null;
    target.tvServiceCenter = null;
    target.tbSwitch = null;
    target.llTenant = null;
    target.stepone_tenant = null;
    target.txContext = null;
    target.btFindCar = null;
    target.llCancle = null;
    target.txOwerInfo = null;
    target.txServceCentre = null;
    target.txProtocolSpecification = null;
  }
}
