/*
 * Binds the views of GMoreActivity's layout to its fields and sends taps on its menu entries to
 * the activity's single onClick method. bind runs the base binder first. Then, for each id, it
 * finds the required view, casts it into the matching field and, for clickable entries, attaches a
 * listener that forwards the tapped view. unbind runs the base unbind and then clears the same
 * fields. The fields can only be used between bind and unbind.
 */
package com.obtavex.user.pcenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
 * Binds eight fields and attaches a debounced listener to every entry that onClick handles;
 * mine_ll_service_center gets a listener but no field.
 */
public class GMoreActivity$$ViewBinder<T extends GMoreActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The listeners built here capture only target. Every tap therefore goes to the one activity
   * instance that was passed in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class bindings are set before this class's own. unbind also calls super first.
    super.bind(finder, target, source);

    // One local variable is reused for every lookup. It is safe to reassign because no listener
    // captures it, so earlier listeners are not affected.
    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    // castView turns the view into the field's declared type, RelativeLayout here. The description
    // string is what appears in the error if the id is missing or the type does not match.
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    // Every binding here is required, so the layout must contain each id or binding fails.
    view = finder.findRequiredView(source, R.id.ll_about_yundi, "field 'llAboutYundi' and method 'onClick'");
    target.llAboutYundi = finder.castView(view, R.id.ll_about_yundi, "field 'llAboutYundi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          // The tapped view is passed on so that onClick can switch on its id. All seven listeners
          // call this same method.
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_common_problem, "field 'llCommonProblem' and method 'onClick'");
    target.llCommonProblem = finder.castView(view, R.id.ll_common_problem, "field 'llCommonProblem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_user_agreement, "field 'llUserAgreement' and method 'onClick'");
    target.llUserAgreement = finder.castView(view, R.id.ll_user_agreement, "field 'llUserAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_ver_check, "field 'llVerCheck' and method 'onClick'");
    target.llVerCheck = finder.castView(view, R.id.ll_ver_check, "field 'llVerCheck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_contact_service, "field 'llContactService' and method 'onClick'");
    target.llContactService = finder.castView(view, R.id.ll_contact_service, "field 'llContactService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onClick'");
    target.tvExitLogin = finder.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // tvVersion gets no listener. It is only a label that initView fills with the app version.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    // This view is found only to attach the click listener, so unbind has no field to clear for
    // it.
    view = finder.findRequiredView(source, R.id.mine_ll_service_center, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Nulls the eight bound fields after the base unbind; listeners stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind these references are null. Code that still touches them, such as refreshView
    // using tvExitLogin, would throw NullPointerException.
    target.idToolbar = null;
    target.llAboutYundi = null;
    target.llCommonProblem = null;
    target.llUserAgreement = null;
    target.llVerCheck = null;
    target.llContactService = null;
    target.tvExitLogin = null;
    target.tvVersion = null;
  }
}
