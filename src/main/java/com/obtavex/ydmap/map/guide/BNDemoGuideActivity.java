package com.obtavex.ydmap.map.guide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;

/**
 * 百度导航页: opened by BaiduGuide once the route is planned; shows the guidance from the start
 * node it is given. It lists itself in BaiduGuide.activityList while open, so only one is started.
 */
public class BNDemoGuideActivity extends Activity {
    private BNRoutePlanNode routePlanNode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding here and removing in onDestroy keeps activityList limited to guide pages that are
        // still alive.
        BaiduGuide.activityList.add(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The key must match the one BaiduGuide uses when it puts the node into the intent
            // extras.
            routePlanNode = (BNRoutePlanNode) getIntent().getExtras().getSerializable(BaiduGuide.ROUTE_PLAN_NODE);
        }
        FrameLayout content = new FrameLayout(this);
        TextView guideView = new TextView(this);
        // Without the node extra the view stays blank rather than failing.
        if (routePlanNode != null) {
            guideView.setText(routePlanNode.getLatitude() + "," + routePlanNode.getLongitude());
        }
        content.addView(guideView);
        setContentView(content);
    }

    @Override
    protected void onDestroy() {
        BaiduGuide.activityList.remove(this);
        super.onDestroy();
    }
}
