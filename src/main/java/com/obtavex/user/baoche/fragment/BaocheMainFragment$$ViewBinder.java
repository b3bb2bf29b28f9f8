/*
 * Connects a BaocheMainFragment's view fields to the views of its inflated layout and later clears
 * them. bind looks up each view by resource id through the ButterKnife Finder. It casts the view
 * to the field's declared type and stores it on the target. Nine of those views (eight containers
 * plus tvCheckTrick) also get a DebouncingOnClickListener that forwards to the fragment's single
 * onClick(View), which tells them apart by id. unbind nulls every field bind assigned, so bind
 * must run before the fragment touches these fields, and unbind only after it stops using them.
 */
package com.obtavex.user.baoche.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;

/**
 * Assignments go through T, so the same binder serves BaocheMainFragment or any subclass of it.
 */
public class BaocheMainFragment$$ViewBinder<T extends BaocheMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
   * instead of leaving a field null. The quoted text names the field, and the method where one is
   * wired, for that failure message. The single local view is reused for each lookup, so each
   * listener has to be attached before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dangcheng, "field 'tvDangcheng'");
    target.tvDangcheng = finder.castView(view, R.id.tv_dangcheng, "field 'tvDangcheng'");
    // The underline views are declared as plain View on the fragment, so they are stored directly
    // without castView.
    view = finder.findRequiredView(source, R.id.vw_dangcheng, "field 'vwDangcheng'");
    target.vwDangcheng = view;
    view = finder.findRequiredView(source, R.id.rl_dangcheng, "field 'rlDangcheng' and method 'onClick'");
    target.rlDangcheng = finder.castView(view, R.id.rl_dangcheng, "field 'rlDangcheng'");
    // Clicks are debounced, so a quick repeated tap on this tab reaches onClick once. The listener
    // passes the clicked view on unchanged, which is what lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wangfang, "field 'tvWangfang'");
    target.tvWangfang = finder.castView(view, R.id.tv_wangfang, "field 'tvWangfang'");
    view = finder.findRequiredView(source, R.id.vw_wangfang, "field 'vwWangfang'");
    target.vwWangfang = view;
    view = finder.findRequiredView(source, R.id.rl_wangfan, "field 'rlWangfan' and method 'onClick'");
    target.rlWangfan = finder.castView(view, R.id.rl_wangfan, "field 'rlWangfan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baotian, "field 'tvBaotian'");
    target.tvBaotian = finder.castView(view, R.id.tv_baotian, "field 'tvBaotian'");
    view = finder.findRequiredView(source, R.id.vw_baotian, "field 'vwBaotian'");
    target.vwBaotian = view;
    view = finder.findRequiredView(source, R.id.rl_baotian, "field 'rlBaotian' and method 'onClick'");
    target.rlBaotian = finder.castView(view, R.id.rl_baotian, "field 'rlBaotian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Start-area group: name and area texts that setThreeArea and setDefultArea fill, the
    // alternate etStartCity text that setDefultArea hides, and the clickable container that opens
    // the area picker.
    view = finder.findRequiredView(source, R.id.tv_start_city_name, "field 'tvStartCityName'");
    target.tvStartCityName = finder.castView(view, R.id.tv_start_city_name, "field 'tvStartCityName'");
    view = finder.findRequiredView(source, R.id.tv_start_city_area, "field 'tvStartCityArea'");
    target.tvStartCityArea = finder.castView(view, R.id.tv_start_city_area, "field 'tvStartCityArea'");
    view = finder.findRequiredView(source, R.id.et_start_city, "field 'etStartCity'");
    target.etStartCity = finder.castView(view, R.id.et_start_city, "field 'etStartCity'");
    view = finder.findRequiredView(source, R.id.rl_start_point, "field 'rlStartPoint' and method 'onClick'");
    target.rlStartPoint = finder.castView(view, R.id.rl_start_point, "field 'rlStartPoint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // End-area group, wired the same way as the start group above, with its container opening the
    // picker for the end point.
    view = finder.findRequiredView(source, R.id.tv_end_city_name, "field 'tvEndCityName'");
    target.tvEndCityName = finder.castView(view, R.id.tv_end_city_name, "field 'tvEndCityName'");
    view = finder.findRequiredView(source, R.id.tv_end_city_area, "field 'tvEndCityArea'");
    target.tvEndCityArea = finder.castView(view, R.id.tv_end_city_area, "field 'tvEndCityArea'");
    view = finder.findRequiredView(source, R.id.et_end_city, "field 'etEndCity'");
    target.etEndCity = finder.castView(view, R.id.et_end_city, "field 'etEndCity'");
    view = finder.findRequiredView(source, R.id.rl_end_point, "field 'rlEndPoint' and method 'onClick'");
    target.rlEndPoint = finder.castView(view, R.id.rl_end_point, "field 'rlEndPoint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_static, "field 'ivStatic'");
    target.ivStatic = finder.castView(view, R.id.iv_static, "field 'ivStatic'");
    view = finder.findRequiredView(source, R.id.et_people_num, "field 'etPeopleNum'");
    target.etPeopleNum = finder.castView(view, R.id.et_people_num, "field 'etPeopleNum'");
    view = finder.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum'");
    target.tvPeopleNum = finder.castView(view, R.id.tv_people_num, "field 'tvPeopleNum'");
    // rl_people_num is bound as a field only and gets no listener, because it is not in the
    // fragment's @OnClick list; input happens in etPeopleNum.
    view = finder.findRequiredView(source, R.id.rl_people_num, "field 'rlPeopleNum'");
    target.rlPeopleNum = finder.castView(view, R.id.rl_people_num, "field 'rlPeopleNum'");
    view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.tv_time_info, "field 'tvTimeInfo'");
    target.tvTimeInfo = finder.castView(view, R.id.tv_time_info, "field 'tvTimeInfo'");
    // rlTime is the single-time block used by trip type 1; clicking it opens the picker for
    // STARTTIME.
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onClick'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvCheckTrick is both a field and a click target. checkCanGo enables or disables it, and its
    // click leads to goBaoche or the login screen.
    view = finder.findRequiredView(source, R.id.tv_check_trick, "field 'tvCheckTrick' and method 'onClick'");
    target.tvCheckTrick = finder.castView(view, R.id.tv_check_trick, "field 'tvCheckTrick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_hour, "field 'tvTimeHour'");
    target.tvTimeHour = finder.castView(view, R.id.tv_time_hour, "field 'tvTimeHour'");
    view = finder.findRequiredView(source, R.id.tv_start_time_day, "field 'tvStartTimeDay'");
    target.tvStartTimeDay = finder.castView(view, R.id.tv_start_time_day, "field 'tvStartTimeDay'");
    view = finder.findRequiredView(source, R.id.tv_start_time_info, "field 'tvStartTimeInfo'");
    target.tvStartTimeInfo = finder.castView(view, R.id.tv_start_time_info, "field 'tvStartTimeInfo'");
    view = finder.findRequiredView(source, R.id.tv_start_time_hour, "field 'tvStartTimeHour'");
    target.tvStartTimeHour = finder.castView(view, R.id.tv_start_time_hour, "field 'tvStartTimeHour'");
    // The two containers of the two-time block open the picker for its start and end time
    // respectively.
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onClick'");
    target.llStartTime = finder.castView(view, R.id.ll_start_time, "field 'llStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time_day, "field 'tvEndTimeDay'");
    target.tvEndTimeDay = finder.castView(view, R.id.tv_end_time_day, "field 'tvEndTimeDay'");
    view = finder.findRequiredView(source, R.id.tv_end_time_info, "field 'tvEndTimeInfo'");
    target.tvEndTimeInfo = finder.castView(view, R.id.tv_end_time_info, "field 'tvEndTimeInfo'");
    view = finder.findRequiredView(source, R.id.tv_end_time_hour, "field 'tvEndTimeHour'");
    target.tvEndTimeHour = finder.castView(view, R.id.tv_end_time_hour, "field 'tvEndTimeHour'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onClick'");
    target.llEndTime = finder.castView(view, R.id.ll_end_time, "field 'llEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlDoubleTime is bound without a listener; setTable shows it for types 2 and 3 and hides it
    // for type 1, the reverse of rlTime.
    view = finder.findRequiredView(source, R.id.rl_double_time, "field 'rlDoubleTime'");
    target.rlDoubleTime = finder.castView(view, R.id.rl_double_time, "field 'rlDoubleTime'");
  }

  /**
   * Nulls the same 35 fields bind assigns, so the fragment holds no references into a torn-down
   * layout. The click listeners stay attached to the views themselves; after this the fragment
   * must not touch any of these fields.
   */
  @Override public void unbind(T target) {
    target.tvDangcheng = null;
    target.vwDangcheng = null;
    target.rlDangcheng = null;
    target.tvWangfang = null;
    target.vwWangfang = null;
    target.rlWangfan = null;
    target.tvBaotian = null;
    target.vwBaotian = null;
    target.rlBaotian = null;
    target.tvStartCityName = null;
    target.tvStartCityArea = null;
    target.etStartCity = null;
    target.rlStartPoint = null;
    target.tvEndCityName = null;
    target.tvEndCityArea = null;
    target.etEndCity = null;
    target.rlEndPoint = null;
    target.ivStatic = null;
    target.etPeopleNum = null;
    target.tvPeopleNum = null;
    target.rlPeopleNum = null;
    target.etTime = null;
    target.tvTimeInfo = null;
    target.rlTime = null;
    target.tvCheckTrick = null;
    target.tvTimeHour = null;
    target.tvStartTimeDay = null;
    target.tvStartTimeInfo = null;
    target.tvStartTimeHour = null;
    target.llStartTime = null;
    target.tvEndTimeDay = null;
    target.tvEndTimeInfo = null;
    target.tvEndTimeHour = null;
    target.llEndTime = null;
    target.rlDoubleTime = null;
  }
}
