/*
 * Follows one invoice from start to end. A paid ride is seeded for the logged-in phone, and the
 * list screen starts empty. The choice screen selects all rides on its ride tab, and the form is
 * filled in and submitted. The new row then opens a detail screen and its journey list. Finally
 * the choice screen is reopened to check that the invoiced ride is no longer offered. Each step
 * reaches the next screen through AppRunner.follow and idles the looper after taps that start
 * asynchronous work.
 */
package com.obtavex.user.pcenter;

import static com.obtavex.user.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.obtavex.user.AppRunner.findText;
import static com.obtavex.user.AppRunner.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.pcenter.activity.InvoiceCompleteInfoActivity;
import com.obtavex.user.pcenter.activity.InvoiceJourneyActivity;
import com.obtavex.user.pcenter.activity.InvoiceListActivity;
import com.obtavex.user.pcenter.activity.InvoiceListChoiceActivity;
import com.obtavex.user.pcenter.fragment.InvoiceListChoiceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.BackendServer;

/** Invoices: choose a paid ride, fill in the form, see the invoice, its detail and journeys. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    /**
     * Used to log in, to seed the paid ride and as the recipient phone, so the ride belongs to the
     * signed-in account.
     */
    private static final String PHONE = "13900000009";

    @Before
    public void setUp() throws Exception {
        // Before every test, permissions are granted, the app is launched and this phone is logged
        // in.
        AppRunner.grantAll();
        AppRunner.launch();
        AppRunner.login(PHONE);
    }

    /**
     * Taps rb_zc and returns the view of the fragment at index 1 of the choice screen's fragment
     * list, which the test uses as the ride tab; the cast means it only works on an
     * InvoiceListChoiceActivity.
     */
    private static View rideTab(Activity choice) {
        choice.findViewById(R.id.rb_zc).performClick();
        AppRunner.idle(0);
        InvoiceListChoiceFragment tab = ((InvoiceListChoiceActivity) choice).getViewModel().getFragmentList().get(1);
        return tab.getView();
    }

    @Test
    public void invoiceForAPaidRide() throws Exception {
        BackendServer.paidRide(PHONE);
        Activity list = AppRunner.start(InvoiceListActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceListActivity.class));
        // The screen's texts are passed as the failure message, so a failure shows what the list
        // actually displayed.
        assertTrue(AppRunner.texts(list), AppRunner.texts(list).contains("暂无发票"));
        list.findViewById(R.id.ll_menu).performClick();   // 开发票
        Activity choice = AppRunner.follow(list);
        View tab = rideTab(choice);
        // After the select-all tap, the tab's tv_message_money holds the amount for the selection,
        // which is read below.
        tab.findViewById(R.id.checkbox).performClick();   // all
        AppRunner.idle(0);
        tab.findViewById(R.id.next).performClick();
        Activity form = AppRunner.follow(choice);
        assertTrue(String.valueOf(form), form instanceof InvoiceCompleteInfoActivity);
        // The amount on the choice tab must reach the form's money field unchanged, and later the
        // detail's invoice_value.
        String money = text(tab, R.id.tv_message_money);
        assertEquals(money, text(form, R.id.et_money));

        type(form.findViewById(R.id.carSerEt), "厦门某某科技有限公司");
        type(form.findViewById(R.id.et_get_name), "张三");
        type(form.findViewById(R.id.et_get_tel), "13900000009");
        form.findViewById(R.id.city_pick).performClick();
        AppRunner.idle(0);
        // The city picker shows in a popup window; tapping its 确定 accepts whatever the picker
        // shows.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        findText(picker, "确定").performClick();
        Button submit = form.findViewById(R.id.submitBtn);
        // Submit stays disabled until the address is typed, so typing the address is the step that
        // enables it.
        assertFalse(submit.isEnabled());   // the address is still empty
        type(form.findViewById(R.id.et_get_address), "湖滨南路1号");
        assertTrue(submit.isEnabled());
        submit.performClick();
        AppRunner.idle(0);
        assertTrue(form.isFinishing());
        AppRunner.idle(100);   // the list reloads on the screen's notice
        // Exactly one invoice is listed. A row holder is created and bound by hand to get a
        // clickable item view for position 0.
        RecyclerView.Adapter adapter = ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.createViewHolder((RecyclerView) list.findViewById(R.id.recycler_view), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        Activity detail = AppRunner.follow(list);
        String shown = AppRunner.texts(detail);
        // AppRunner.texts renders the detail as id: text pairs, so each field is matched with its
        // view id as a prefix.
        assertTrue(shown, shown.contains("invoice_title: 厦门某某科技有限公司") && shown.contains("invoice_value: " + money)
                && shown.contains("journey_info: 共1个行程") && shown.contains("receive_address: 收件地址：") && shown.contains("湖滨南路1号"));
        detail.findViewById(R.id.journey_layout).performClick();
        InvoiceJourneyActivity journeys = (InvoiceJourneyActivity) AppRunner.follow(detail);
        assertEquals("厦门火车站店", journeys.getViewModel().orderList.get(0).getStartPlace());

        // the ride is invoiced now: the choice list no longer offers it
        choice = AppRunner.start(InvoiceListChoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceListChoiceActivity.class));
        // findText finds the view holding the empty message, and only its visibility is asserted.
        assertEquals(View.VISIBLE, findText(rideTab(choice), "您还没有可开票的行程").getVisibility());
    }
}
