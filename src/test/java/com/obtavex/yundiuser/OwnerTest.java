package com.obtavex.yundiuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.obtavex.user.AppRunner;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.view.activity.BCarSelectActivity;
import com.obtavex.yundiuser.view.activity.BOwnerAuthInfoInputActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.server.BackendServer;

/** Job 18: the owner side of peer-to-peer rental (B* screens), started as the host starts them. */
@RunWith(RobolectricTestRunner.class)
public class OwnerTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.reset();
        AppRunner.grantAll();
    }

    private static void click(View v) {
        v.performClick();
        AppRunner.idle(0);
    }

    private static View withText(Activity a, String text) {
        ArrayList<View> out = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.isEmpty() ? null : out.get(0);
    }

    @Test
    public void addACar() throws Exception {
        RenterTest.login("13922220001");
        Activity input = AppRunner.start(BOwnerAuthInfoInputActivity.class, null);
        System.out.println(AppRunner.texts(input));
        click(input.findViewById(R.id.saveBtn));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        click(input.findViewById(R.id.carTypeIv));
        Activity brands = AppRunner.follow(input);
        System.out.println(brands + "\n" + AppRunner.texts(brands));
        ((EditText) brands.findViewById(R.id.et_search)).setText("大众");
        AppRunner.idle(0);
        ListView result = brands.findViewById(R.id.listview_search_result);
        System.out.println("results " + result.getCount());
        result.performItemClick(result.getChildAt(0), 0, 0);
        Activity series = AppRunner.follow(brands);
        AppRunner.idle(0);
        System.out.println(series + "\n" + AppRunner.texts(series));
        View v = withText(series, "朗逸");
        System.out.println("view " + v + " parent " + (v == null ? null : v.getParent()));
    }
}
