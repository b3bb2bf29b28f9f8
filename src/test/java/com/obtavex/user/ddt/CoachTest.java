package com.obtavex.user.ddt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
public class CoachTest {

    private static final String PHONE = "13900000007";

    @Before
    public void setUp() throws Exception {
        BackendServer.reset();
        AppRunner.grantAll();
        String code = post("/user/getVecode", "telephone", PHONE, "smsType", "1").getJSONObject("data").getString("code");
        UserBean user = JSON.parseObject(post("/user/vcodeLogin", "telephone", PHONE, "vecode", code)
                .getString("data"), UserBean.class);
        DataCache.getInstance().saveUser(user);
    }

    @Test
    public void searchLinePickSeatAndBook() throws Exception {
        DdtSreachLineActivity search = AppRunner.start(DdtSreachLineActivity.class, new Intent());
        pickCity(search, R.id.et_select_start_point, "厦门", "350200");
        pickCity(search, R.id.et_select_end_point, "福州", "350100");
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 86400000L));
        search.setSelectTime(tomorrow);
        search.findViewById(R.id.tv_check_trick).performClick();
        DdtSelectLineActivity lines = (DdtSelectLineActivity) AppRunner.follow(search);
        AppRunner.idle(500);
        System.out.println(AppRunner.texts(lines));
        ListView list = (ListView) lines.findViewById(R.id.lv_listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppRunner.idle(500);
        System.out.println(AppRunner.texts(lines));
        View car = findTagged(lines.getWindow().getDecorView());
        assertNotNull("car row", car);
        car.performClick();
        AppRunner.idle(500);
        DdtSelectSeatActivity seats = (DdtSelectSeatActivity) AppRunner.follow(lines);
        System.out.println(AppRunner.texts(seats));
        seats.findViewById(R.id.im_seat_1).performClick();
        seats.findViewById(R.id.tv_check_trick).performClick();
        DdtSubmitOrderActivity submit = (DdtSubmitOrderActivity) AppRunner.follow(seats);
        System.out.println(AppRunner.texts(submit));

        submit.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择与座位数相同的乘车人", ShadowToast.getTextOfLatestToast());

        submit.findViewById(R.id.rl_add_passenger).performClick();
        SelectContactActivity select = (SelectContactActivity) AppRunner.follow(submit);
        select.findViewById(R.id.add_passenger).performClick();
        ChangeContactActivity change = (ChangeContactActivity) AppRunner.follow(select);
        ((EditText) change.findViewById(R.id.et_name)).setText("张三");
        ((EditText) change.findViewById(R.id.et_phone)).setText("13900000008");
        ((EditText) change.findViewById(R.id.et_cert)).setText("350203199001011234");
        change.findViewById(R.id.tv_save).performClick();
        AppRunner.idle(500);
        select = AppRunner.start(SelectContactActivity.class, shadowOf(submit).getNextStartedActivityForResult() == null
                ? new Intent() : new Intent());
        System.out.println(AppRunner.texts(select));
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
        a.findViewById(field).performClick();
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
