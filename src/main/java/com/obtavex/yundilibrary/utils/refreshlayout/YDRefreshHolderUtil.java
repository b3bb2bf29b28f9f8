/*
 * Builds the header and footer views used by YDRefreshLayout, lazily and once per holder. Each is
 * a centered row of a 20dp progress bar and a label, with 12dp vertical padding. The header's
 * three states come from changeToPull, changeToRelease and changeToRefreshing, which only toggle
 * the header spinner and set its text. getRefreshHeaderView must run before any changeTo call,
 * because those methods use the views it creates.
 */
package com.obtavex.yundilibrary.utils.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * YDRefreshLayout 的头部（下拉刷新）和底部（加载更多）视图
 */
public class YDRefreshHolderUtil {

    private final Context context;
    private LinearLayout headerView;
    /**
     * Null until getRefreshHeaderView creates it.
     */
    private TextView headerText;
    private ProgressBar headerProgress;
    private LinearLayout footerView;

    private YDRefreshHolderUtil(Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance on every call, so each holder has its own header and footer.
     */
    public static YDRefreshHolderUtil getHolder(Context context) {
        return new YDRefreshHolderUtil(context);
    }

    View getRefreshHeaderView() {
        if (headerView == null) {
            // 12dp is converted to pixels by dp; at density 2.0 it gives 24 px.
            int padding = dp(12);
            headerView = new LinearLayout(context);
            headerView.setGravity(Gravity.CENTER);
            headerView.setPadding(0, padding, 0, padding);
            headerProgress = new ProgressBar(context);
            headerProgress.setLayoutParams(new LinearLayout.LayoutParams(dp(20), dp(20)));
            headerProgress.setVisibility(View.GONE);
            headerView.addView(headerProgress);
            headerText = new TextView(context);
            headerText.setPadding(dp(8), 0, 0, 0);
            headerView.addView(headerText);
            // Sets the initial pull text; this works here because headerText and headerProgress
            // were just created.
            changeToPull();
        }
        return headerView;
    }

    View getLoadMoreFooterView() {
        if (footerView == null) {
            int padding = dp(12);
            footerView = new LinearLayout(context);
            footerView.setGravity(Gravity.CENTER);
            footerView.setPadding(0, padding, 0, padding);
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setLayoutParams(new LinearLayout.LayoutParams(dp(20), dp(20)));
            // The footer spinner stays visible; YDRefreshLayout shows or hides the whole footer.
            footerView.addView(progressBar);
            TextView text = new TextView(context);
            text.setPadding(dp(8), 0, 0, 0);
            text.setText("加载中...");
            footerView.addView(text);
        }
        return footerView;
    }

    void changeToPull() {
        headerProgress.setVisibility(View.GONE);
        headerText.setText("下拉刷新");
    }

    void changeToRelease() {
        headerProgress.setVisibility(View.GONE);
        headerText.setText("释放立即刷新");
    }

    void changeToRefreshing() {
        headerProgress.setVisibility(View.VISIBLE);
        headerText.setText("正在刷新...");
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel; 3dp at density 1.5 is 4.5 +
        // 0.5 = 5.0, which gives 5.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
