/*
 * Shows app-wide tip and common dialogs from static helpers, keeping the most recently created
 * TipDialog and CommonDialog in static fields so dismiss() can close them later. Each show method
 * builds a fresh dialog, sets its text, icon, buttons or custom view, shows it and overwrites the
 * matching field, so only the latest dialog of each kind can be reached afterwards. A main-looper
 * handler acts on delayed messages, and showFinish uses it to dismiss the dialogs and then finish
 * the given activity after SLEEP_TIME. clear() cancels a pending finish and drops every stored
 * reference.
 */
package com.obtavex.yundiuser.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.widget.CommonDialog;

/**
 * 输出提示框
 */
public class DialogUtils {
	/**
	 * Message code that makes mHandler only dismiss the stored dialogs.
	 */
	public final static int SLEEP = 100;
	/**
	 * Message code that makes mHandler dismiss the stored dialogs and then finish finishActivity.
	 */
	public final static int FINISH = 200;
	/**
	 * Delay in milliseconds before showFinish's FINISH message is handled, so its tip stays on
	 * screen for two seconds.
	 */
	public final static int SLEEP_TIME = 2000;
	private static TipDialog tipDialog;
	private static CommonDialog commonDialog;
	/**
	 * Bound to the main looper so delayed messages run on the UI thread, where dialogs are
	 * dismissed and activities finished, whichever thread posted them.
	 */
	public static Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == SLEEP) {
				dismiss();
			} else if (msg.what == FINISH) {
				dismiss();
				// finishActivity is stored by showFinish, and clear() removes pending FINISH
				// messages before nulling it, so this line only runs while a reference is held.
				finishActivity.finish();
			}
		}
	};
	/**
	 * Activity that a pending FINISH message will close; each showFinish call overwrites it.
	 */
	private static Activity finishActivity;

	/**
	 * 使用drawable作为辅助图标
	 */
	public static void show(String text, Drawable drawable, Activity context) {
		// Replacing tipDialog means a tip shown earlier can no longer be closed through dismiss().
		tipDialog = new TipDialog(context, 2);
		tipDialog.setTipText(text);
		tipDialog.setTagImageDrawable(drawable);
		tipDialog.setCanceledOnTouchOutside(true);
		tipDialog.show();
	}

	/**
	 * 使用资源id 作为辅助图标
	 */
	public static void show(String text, int resId, Activity context) {
		tipDialog = new TipDialog(context, 2);
		tipDialog.setTipText(text);
		tipDialog.setTagImage(resId);
		tipDialog.setCanceledOnTouchOutside(true);
		tipDialog.show();
	}

	public static Dialog showTransDialog( String text, Context context) {
		commonDialog = new CommonDialog(context, 3);
		commonDialog.setDialogContent(text);
		commonDialog.setCanceledOnTouchOutside(true);
		commonDialog.show();
		// Returns the underlying Dialog so the caller can dismiss this particular dialog itself
		// instead of going through the shared field.
		return commonDialog.getDialog();
	}

	public static void showFinish(String text, int resId, Activity context) {
		tipDialog = new TipDialog(context, 2);
		tipDialog.setTipText(text);
		tipDialog.setTagImage(resId);
		tipDialog.setCanceledOnTouchOutside(true);
		tipDialog.show();
		// The message is handled SLEEP_TIME ms later, by which time finishActivity below has been
		// stored.
		mHandler.sendEmptyMessageDelayed(FINISH, SLEEP_TIME);
		finishActivity = context;
	}

	public static void showPb(String tipContent, Activity context) {
		tipDialog = new TipDialog(context, 5);
		tipDialog.setTipText(tipContent);
		tipDialog.setCanceledOnTouchOutside(true);
		tipDialog.show();

	}

	public static void showloading(Activity context) {
		tipDialog = new TipDialog(context, 5);
		// Same as showPb, but the text is the app's loading string resource.
		tipDialog.setTipText( context.getResources().getString(R.string.loading));
		tipDialog.setCanceledOnTouchOutside(true);
		tipDialog.show();

	}

	/**
	 * 显示标题提示语和关闭按钮的弹框
	 * @param context	activity
	 * @param title	标题
	 * @param content	内容
	 * @param canceledOnOutside	点击外部是否可以取消
	 */
	public static void showCloseButtonDialog(Context context, String title, String content, boolean canceledOnOutside) {
		commonDialog = new CommonDialog(context, 6);
		commonDialog.setDialogTitle(title);
		commonDialog.setDialogContent(content);
		commonDialog.setCanceledOnTouchOutside(canceledOnOutside);
		commonDialog.show();
	}

	/**
	 * 显示标题提示语和双按钮的弹框
	 * @param context	activity
	 * @param title	标题
	 * @param content	内容
	 * @param leftPrompt	左边按钮提示语
	 * @param rightPrompt	右边按钮提示语
	 * @param leftColor 左边按钮颜色
	 * @param rightColor 右边按钮颜色
	 * @param canceledOnOutside	点击外部是否可以取消
	 * @param callback 按钮点击事件
	 */
	public static void showDoubleButtonDialog(Context context, String title, String content,
			String leftPrompt, String rightPrompt, int leftColor, int rightColor, boolean canceledOnOutside,
			CommonDialog.OnDialogDoubleButtonCallback callback) {
		commonDialog = new CommonDialog(context, 2);
		commonDialog.setDialogTitle(title);
		commonDialog.setDialogContent(content);
		commonDialog.setCanceledOnTouchOutside(canceledOnOutside);
		commonDialog.setLeftBtn(leftPrompt, leftColor);
		commonDialog.setRightBtn(rightPrompt, rightColor);
		commonDialog.setDialogDoubleButtonCallback(callback);
		commonDialog.show();
	}

	/**
	 * 自定义view添加弹框中
	 *
	 * @param context	activity
	 * @param title	标题
	 * @param customView	自定义视图
	 * @param leftPrompt	左边按钮提示语
	 * @param rightPrompt	右边按钮提示语
	 * @param leftColor 左按钮颜色
	 * @param rightColor 右按钮颜色
	 * @param canceledOnOutside	点击外部是否消失
	 * @param callback 按钮点击事件
	 */
	public static Dialog showCustomDoubleButtonDialog(Context context, String title, View customView,
			String leftPrompt, String rightPrompt, int leftColor, int rightColor, boolean canceledOnOutside,
			CommonDialog.OnDialogDoubleButtonCallback callback) {
		commonDialog = new CommonDialog(context, 22);
		commonDialog.setDialogTitle(title);
		commonDialog.addCostomView(customView);
		commonDialog.setCanceledOnTouchOutside(canceledOnOutside);
		commonDialog.setLeftBtn(leftPrompt, leftColor);
		commonDialog.setRightBtn(rightPrompt, rightColor);
		commonDialog.setDialogDoubleButtonCallback(callback);
		commonDialog.show();
		return commonDialog.getDialog();
	}

	/**
	 *
	 * @param context activity
	 * @param title 标题
	 * @param content 内容
	 * @param btnPrompt 按钮提示语
	 * @param btnColor 按钮颜色
	 * @param canceledOnOutside 点击外部是否消失
	 * @param callback 按钮监听
	 */
	public static Dialog showSingleButtonDialog(Context context, String title, String content,
			String btnPrompt, int btnColor, boolean canceledOnOutside,
			CommonDialog.OnDialogSingleButtonCallback callback) {
		commonDialog = new CommonDialog(context, 1);
		commonDialog.setDialogTitle(title);
		commonDialog.setDialogContent(content);
		commonDialog.setCanceledOnTouchOutside(canceledOnOutside);
		commonDialog.setSingleButton(btnPrompt, btnColor);
		commonDialog.setOnDialogSingleButtonCallback(callback);
		commonDialog.show();
		return commonDialog.getDialog();
	}

	/**
	 * 显示自定义单按钮的弹框
	 *
	 * @param context activity
	 * @param title 标题
	 * @param customView 自定义的view
	 * @param btnPrompt 按钮提示语
	 * @param btnColor 按钮颜色
	 * @param canceledOnOutside 是否点击外部消失
	 * @param callback 按钮监听
	 */
	public static Dialog showCustomSingleButtonDialog(Context context, String title, View customView,
			String btnPrompt, int btnColor, boolean canceledOnOutside,
			CommonDialog.OnDialogSingleButtonCallback callback) {
		commonDialog = new CommonDialog(context, 11);
		commonDialog.setDialogTitle(title);
		commonDialog.addCostomView(customView);
		commonDialog.setCanceledOnTouchOutside(canceledOnOutside);
		commonDialog.setSingleButton(btnPrompt, btnColor);
		commonDialog.setOnDialogSingleButtonCallback(callback);
		commonDialog.show();
		return commonDialog.getDialog();
	}

	/**
	 *
	 * 显示自定义无标题的弹框
	 * @param context 上下文
	 * @param customView view
	 * @param canceledOnOutside	点击外部是否消失
	 */
	public static Dialog showNoViewDialog(Context context, View customView, boolean canceledOnOutside) {
		commonDialog = new CommonDialog(context, 7);
		commonDialog.addCostomView(customView);
		commonDialog.setCanceledOnTouchOutside(canceledOnOutside);
		commonDialog.show();
		return commonDialog.getDialog();
	}

	/**
	 * Closes whichever TipDialog and CommonDialog were created last; the null checks cover no
	 * dialog of that kind having been shown yet or clear() having run. The fields are not reset
	 * here, so a later call dismisses the same dialogs again.
	 */
	public static void dismiss() {
		if (tipDialog != null)
			tipDialog.dismiss();
		if (commonDialog != null)
			commonDialog.dismiss();
	}

	/**
	 * 拨打电话弹框
	 */
	public static TipDialog getPhoneDialog(final Context context,
										   final String phone){
		// Built and returned without being shown or stored in tipDialog, so the caller must call
		// show() itself and dismiss() will not close it.
		TipDialog dialog;
		dialog = new TipDialog(context, 4);
		dialog.setTipText(phone);
		dialog.setSureText("呼叫");
		dialog.setDialogCallback(new TipDialog.Dialogcallback(){

			@Override
			public boolean cancel() {
				return false;
			}

			@Override
			public void btnConfirm() {
				// ACTION_DIAL opens the dialer with the number filled in rather than placing the
				// call.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + phone));
				context.startActivity(intent);
			}
		});
		return dialog;
	}

	/**
	 * 释放资源
	 */
	public static void clear() {
		// FINISH is removed before finishActivity is nulled so a pending message cannot finish an
		// activity after its reference is dropped; SLEEP messages are left in the queue and
		// dismiss() copes with the nulled fields.
		mHandler.removeMessages(FINISH);
		tipDialog = null;
		commonDialog = null;
		finishActivity = null;
	}
}
