/*
 * Checks the city chooser and the address search screens against their history tables in DbUtil.
 * City tests open CityChoiceActivity through openCities and read the screen as the "id: text"
 * lines AppRunner.texts returns. A city is picked by matching a visible name row, comes back in
 * the result intent, and is kept in a history of at most four names, newest first and without
 * duplicates. Search tests seed SearchHistoryBean rows with saveSearch and check order, rows
 * without coordinates, clearing, refusal outside the served cities, and that header and footer
 * rows do nothing.
 */
package com.obtavex.user.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.base.activity.CityChoiceActivity;
import com.obtavex.user.base.activity.SearchAddressActivity;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.bean.CselectedAreaModel;
import com.obtavex.user.base.bean.SortModel;
import com.obtavex.user.base.db.entity.HistoryCity;
import com.obtavex.user.base.db.entity.SearchHistoryBean;
import com.obtavex.user.base.db.help.DbUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.zhuanche.activity.SearchAddressSpecialCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** City choice with its history, address search with its history database. */
@RunWith(RobolectricTestRunner.class)
public class CityAddressTest {

    @Test
    public void cityChoiceListsServedCitiesAndKeepsHistoryNewestFirst() {
        CityChoiceActivity first = openCities();
        String texts = AppRunner.texts(first);
        // sorted by pinyin under their letters: 福州 (F) before 厦门 (S)
        assertTrue(texts, texts.indexOf("catalog: F") < texts.indexOf("tv_cityName: 福州")
                && texts.indexOf("tv_cityName: 福州") < texts.indexOf("catalog: S")
                && texts.indexOf("catalog: S") < texts.indexOf("tv_cityName: 厦门"));
        pick(first, "厦门");
        // The pick ends the screen with RESULT_CODE and the chosen CityBean under CITYMODEL.
        assertEquals(CityChoiceActivity.RESULT_CODE, shadowOf(first).getResultCode());
        CityBean chosen = (CityBean) shadowOf(first).getResultIntent().getSerializableExtra(CityChoiceActivity.CITYMODEL);
        assertEquals("厦门", chosen.shortName);
        pick(openCities(), "福州");
        // Picks run 厦门, 福州, 厦门, and the table still holds two rows.
        pick(openCities(), "厦门"); // already kept: not stored twice

        assertEquals(2, DbUtil.instance.getHistoryCityRealDao().queryAllHCity().size());
        // The repeated pick does not move 厦门 forward: history runs newest first by its first save,
        // so 福州, saved second, leads.
        assertEquals(List.of("福州", "厦门"), historyShown(openCities()));
    }

    @Test
    public void letterBarGoesToItsSection() {
        CityChoiceActivity screen = openCities();
        ListView list = screen.findViewById(R.id.lv_city);
        View bar = screen.findViewById(R.id.sidebar);
        // the bar holds the served cities' letters, F and S: touch its lower half, S
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 3 / 4f, 0));
        AppRunner.idle(0);
        // The list selects the first row of the touched section, whose SortModel carries the city.
        assertEquals("厦门", ((SortModel) list.getSelectedItem()).cityBean.shortName);
    }

    @Test
    public void cityHistoryKeepsFourNewest() {
        // Five cities are saved in this order straight into the table, bypassing the screen.
        for (String name : new String[]{"一", "二", "三", "四", "五"}) {
            HistoryCity c = new HistoryCity();
            c.setShortName(name);
            DbUtil.instance.getHistoryCityRealDao().saveOrUpdate(c);
        }
        // Only the four newest are kept and shown: 一, the oldest, is dropped from both the screen
        // and the table.
        assertEquals(List.of("五", "四", "三", "二"), historyShown(openCities()));
        assertEquals(4, DbUtil.instance.getHistoryCityRealDao().queryAllHCity().size());
    }

    @Test
    public void searchHistoryShownNewestFirstAndCleared() {
        saveSearch("东风广场", "25.040609", "102.712251");
        // An entry with empty coordinates is saved but must not be listed.
        saveSearch("无坐标", "", "");
        saveSearch("翠湖公园", "25.0478", "102.7038");
        SearchAddressActivity screen = AppRunner.start(SearchAddressActivity.class, null);
        String texts = AppRunner.texts(screen);
        // The newest save, 翠湖公园, is listed above the oldest.
        assertTrue(texts, texts.indexOf("翠湖公园") < texts.indexOf("东风广场") && !texts.contains("无坐标"));

        // an empty keyword is refused by the screen's own check
        screen.findViewById(R.id.tv_search_address).performClick();
        AppRunner.idle(0);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.tv_clearDb).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's right button confirms clearing; the table becomes empty and the no-data
        // view turns visible.
        dialog.findViewById(R.id.rightBtn).performClick();
        assertTrue(DbUtil.instance.getSearchHistoryBeanRealDao().queryAllSearch().isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void tapOnCallCarHistoryFooterPicksNoPlace() {
        saveSearch("东风广场", "25.040609", "102.712251");
        // CALLCAR and GETYPE set to GETOFF put the screen in its call-car mode for the drop-off
        // point.
        SearchAddressSpecialCarActivity screen = AppRunner.start(SearchAddressSpecialCarActivity.class,
                new Intent().putExtra(SearchAddressSpecialCarActivity.CALLCAR, "x").putExtra(SearchAddressSpecialCarActivity.GETYPE, SearchAddressSpecialCarActivity.GETOFF));
        ListView list = screen.findViewById(R.id.lv_listview);
        assertEquals(2, list.getCount()); // the place and the clear-history footer
        // Row 1 is the footer; tapping it beside its clear text must neither pick a place nor
        // finish the screen.
        list.performItemClick(list.getChildAt(1), 1, 0); // beside the clear text
        AppRunner.idle(0);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void placeOutsideServedCitiesIsRefusedAndNotKept() {
        openCities(); // the served cities come from the backend
        CselectedAreaModel kunming = new CselectedAreaModel();
        kunming.city = "昆明";
        kunming.latitude = "25.040609";
        kunming.longitude = "102.712251";
        // The search area is set to a city with coordinates that is not among those loaded by
        // openCities.
        DataCache.getInstance().saveSelectedAreaModel(kunming);
        SearchAddressActivity screen = AppRunner.start(SearchAddressActivity.class, null);
        ((TextView) screen.findViewById(R.id.tv_keyWord)).setText("昆明火车站");
        screen.findViewById(R.id.tv_search_address).performClick();
        AppRunner.idle(500);
        ListView list = screen.findViewById(R.id.lv_listview);
        assertTrue(AppRunner.texts(screen), AppRunner.texts(screen).contains("昆明火车站"));
        // Choosing the found place shows the refusal dialog, and the place is not added to the
        // search history.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppRunner.idle(500);
        assertEquals("该区域暂时不提供服务，请选择其它地址", AppRunner.dialogText());
        assertTrue(DbUtil.instance.getSearchHistoryBeanRealDao().queryAllSearch().isEmpty());
    }

    @Test
    public void tapsOnListHeaderAndFooterRowsAreIgnored() {
        CityChoiceActivity cities = openCities();
        ListView list = cities.findViewById(R.id.lv_city);
        // Position 0 is a header, so a tap there must not return a city.
        list.performItemClick(list.getChildAt(0), 0, 0);   // the header row above the cities
        assertFalse(cities.isFinishing());

        saveSearch("翠湖公园", "25.0478", "102.7038");
        SearchAddressActivity search = AppRunner.start(SearchAddressActivity.class, null);
        ListView rows = search.findViewById(R.id.lv_listview);
        // With one history entry, position 1 is the footer, and tapping it must not finish the
        // screen.
        rows.performItemClick(rows.getChildAt(1), 1, 0);   // the footer row under the one history entry
        AppRunner.idle(0);
        assertFalse(search.isFinishing());
    }

    private static CityChoiceActivity openCities() {
        CityChoiceActivity screen = AppRunner.start(CityChoiceActivity.class, null);
        // Gives the served-city list time to load before callers read or tap it.
        AppRunner.idle(500);
        return screen;
    }

    private static void pick(CityChoiceActivity screen, String city) {
        ListView list = screen.findViewById(R.id.lv_city);
        // Only the rows on screen are searched. The visible index plus getFirstVisiblePosition
        // gives the adapter position, and a missing city fails with the screen's texts.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_cityName);
            if (name != null && city.contentEquals(name.getText())) {
                list.performItemClick(list.getChildAt(i), i + list.getFirstVisiblePosition(), 0);
                return;
            }
        }
        throw new AssertionError("no " + city + " in\n" + AppRunner.texts(screen));
    }

    private static List<String> historyShown(CityChoiceActivity screen) {
        List<String> names = new ArrayList<>();
        for (String line : AppRunner.texts(screen).split("\n"))
            if (line.trim().startsWith("label_name: ")) names.add(line.trim().substring(12));
        return names;
    }

    private static void saveSearch(String title, String lat, String lng) {
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setTitle(title);
        // Every seeded entry has the same address; only the title and coordinates vary between
        // them.
        bean.setAddress("云南省昆明市");
        bean.setLatitude(lat);
        bean.setLongitude(lng);
        DbUtil.instance.getSearchHistoryBeanRealDao().saveOrUpdate(bean);
    }
}
