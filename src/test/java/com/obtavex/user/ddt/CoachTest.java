package com.obtavex.user.ddt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.TestApp;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.ddt.activity.ChangeContactActivity;
import com.obtavex.user.ddt.activity.DdtPayActivityActivity;
import com.obtavex.user.ddt.activity.DdtSelectLineActivity;
import com.obtavex.user.ddt.activity.DdtSelectSeatActivity;
import com.obtavex.user.ddt.activity.DdtSreachLineActivity;
import com.obtavex.user.ddt.activity.DdtSubmitOrderActivity;
import com.obtavex.user.ddt.activity.SelectContactActivity;
import com.obtavex.user.ddt.adapter.DdtSreachLineAdapter;
import com.obtavex.user.pcenter.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.server.BackendServer;

/** Job 7: intercity coach tickets, from the line search to the order lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // the layouts stack every view: a tall screen keeps the lists in view
public class CoachTest {

    private static final String PHONE = "13900000007";

    @Before
    public void setUp() throws Exception {
        BackendServer.reset();
        AppRunner.grantAll();
        String code = post("/user/getVecode", "telephone", PHONE, "smsType", "1").getJSONObject("data").getString("code");
        UserBean user = JSON.parseObject(post("/user/vcodeLogin", "telephone", PHONE, "vecode", code)
                .getString("data"), UserBean.class);
        user.setState(true);
        DataCache.getInstance().saveUser(user);
        Net.NetInstance.initHttpNet();
    }

    @Test
    public void searchLinePickSeatAndBook() throws Exception {
        DdtSreachLineActivity search = AppRunner.start(DdtSreachLineActivity.class, new Intent());
        pickCity(search, R.id.et_select_start_point, "厦门", "350200");
        pickCity(search, R.id.et_select_end_point, "福州", "350100");
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 86400000L));
        search.setSelectTime(tomorrow);
        click(search.findViewById(R.id.tv_check_trick));
        DdtSelectLineActivity lines = (DdtSelectLineActivity) AppRunner.follow(search);
        AppRunner.idle(500);
        System.out.println(AppRunner.texts(lines));
        ListView list = (ListView) lines.findViewById(R.id.lv_listview);
        AppRunner.idle(100);
        System.out.println("LIST " + list.getChildCount() + " h=" + list.getHeight() + " n=" + list.getAdapter().getCount() + " shown=" + list.isShown() + " root=" + lines.getWindow().getDecorView().getHeight());
        for (View p = list; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) System.out.println("  PARENT " + p.getClass().getSimpleName() + " h=" + p.getHeight() + " mh=" + p.getMeasuredHeight() + " req=" + p.isLayoutRequested());
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppRunner.idle(500);
        System.out.println(AppRunner.texts(lines));
        View car = findTagged(list);
        assertNotNull("car row", car);
        click(car);
        AppRunner.idle(500);
        DdtSelectSeatActivity seats = (DdtSelectSeatActivity) AppRunner.follow(lines);
        System.out.println(AppRunner.texts(seats));
        click(seats.findViewById(seats.getResources().getIdentifier("im_seat_1", "id", seats.getPackageName())));
        click(seats.findViewById(R.id.tv_check_trick));
        DdtSubmitOrderActivity submit = (DdtSubmitOrderActivity) AppRunner.follow(seats);
        System.out.println(AppRunner.texts(submit));

        click(submit.findViewById(R.id.tv_submit));
        assertEquals("请选择与座位数相同的乘车人", ShadowToast.getTextOfLatestToast());

        click(submit.findViewById(R.id.rl_add_passenger));
        SelectContactActivity select = (SelectContactActivity) AppRunner.follow(submit);
        click(select.findViewById(R.id.add_passenger));
        ChangeContactActivity change = (ChangeContactActivity) AppRunner.follow(select);
        ((EditText) change.findViewById(R.id.et_name)).setText("张三");
        ((EditText) change.findViewById(R.id.et_phone)).setText("13900000008");
        ((EditText) change.findViewById(R.id.et_cert)).setText("350203199001011234");
        click(change.findViewById(R.id.tv_save));
        AppRunner.idle(500);
        select = AppRunner.start(SelectContactActivity.class, shadowOf(submit).getNextStartedActivityForResult() == null
                ? new Intent() : new Intent());
        System.out.println(AppRunner.texts(select));
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findTagged(View v) {
        if (v.getTag() instanceof DdtSreachLineAdapter.FrequencyCarTag) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findTagged(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }

    /** Taps a city field and answers the city picker with a seed city, as its result does. */
    private static void pickCity(Activity a, int field, String name, String areaId) {
        click(a.findViewById(field));
        Intent asked = shadowOf(a).getNextStartedActivity();
        CityBean c = new CityBean();
        c.shortName = name;
        c.areaId = areaId;
        c.areaCode = areaId;
        shadowOf(a).receiveResult(asked, 300, new Intent().putExtra("citymodel", c));
    }

    private static JSONObject post(String path, String... kv) throws Exception {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url("http://127.0.0.1:" + TestApp.server.httpPort() + path).post(b.build()).build();
        return JSON.parseObject(new OkHttpClient().newCall(req).execute().body().string());
    }
}
