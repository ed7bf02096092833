/*
 * Robolectric tests of the category list screen, plus helpers reused by DetailActivityTest and
 * UtilsTest. open builds SubActivity the way a category button starts it, and list finds a
 * category's page by the key prefix of its first row. writeDebugFile and setSimSerial set the two
 * inputs the app reads to choose a country. idle drains the main looper so that posted layout and
 * page changes are done before checks.
 */
package com.samsung.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.accessories.model.CategoryVO;
import com.samsung.accessories.view.DetailActivity;
import com.samsung.accessories.view.SubActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SubActivityTest {

    static Activity open(Integer id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubActivity.class);
        // A null id leaves the extra out, which tests the screen's default page.
        if (id != null) {
            intent.putExtra("id", id);
        }
        Activity activity = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pager's list whose rows open the given next key prefix, e.g. "power_". */
    static ListView list(Activity activity, String keyPrefix) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Only pages the ViewPager has attached are searched, so the wanted page must be the
        // current one or next to it; otherwise this returns null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView lv = (ListView) pager.getChildAt(i);
            // Assumes every page is a ListView with at least one row; the first row's next key
            // tells which category the page lists.
            if (((CategoryVO) lv.getAdapter().getItem(0)).getNextKey().startsWith(keyPrefix)) {
                return lv;
            }
        }
        return null;
    }

    static int background(Activity activity) {
        return shadowOf(activity.findViewById(R.id.fl_top_bg).getBackground()).getCreatedFromResId();
    }

    static void writeDebugFile(String text) throws IOException {
        // Overwrites the file on each call and writes the text as given, so "44\n" keeps its
        // newline, which the app rejects.
        FileWriter w = new FileWriter(new File(Environment.getExternalStorageDirectory(), "DebugAccessories.txt"));
        w.write(text);
        w.close();
    }

    static void setSimSerial(String serial) {
        TelephonyManager tel = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Sets what TelephonyManager.getSimSerialNumber returns for the rest of this test.
        shadowOf(tel).setSimSerialNumber(serial);
    }

    @Test
    public void opensOnTheRequestedCategory() {
        Activity sub = open(R.id.btn_audio);
        // The audio button opens page 2, the third tab, whose header background and selected
        // marker replace the first tab's.
        assertEquals(2, ((ViewPager) sub.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(R.drawable.bg_list_top_category3, background(sub));
        assertTrue(sub.findViewById(R.id.tab_category3).isSelected());
        assertEquals(View.VISIBLE, sub.findViewById(R.id.tab_category3_selected).getVisibility());
        assertEquals(View.GONE, sub.findViewById(R.id.tab_category1_selected).getVisibility());

        Activity byDefault = open(null);
        assertEquals(0, ((ViewPager) byDefault.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(R.drawable.bg_list_top_category1, background(byDefault));
        assertTrue(byDefault.findViewById(R.id.tab_category1).isSelected());
        assertEquals("Brand Collaboration", ((TextView) byDefault.findViewById(R.id.tab_category4)).getText().toString());
    }

    @Test
    public void tabTapChangesPageAndSendsAnEvent() {
        Activity sub = open(R.id.btn_case);
        sub.findViewById(R.id.tab_category5).performClick();
        idle();
        assertEquals(4, ((ViewPager) sub.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(sub.findViewById(R.id.tab_category5).isSelected());
        assertEquals(View.GONE, sub.findViewById(R.id.tab_category1_selected).getVisibility());
        assertEquals(R.drawable.bg_list_top_category5, background(sub));
        // The tab strip scrolls sideways to bring the chosen tab into view; the offset follows
        // from the layout's sizes.
        assertEquals(269, sub.findViewById(R.id.hsv_tab_category).getScrollX());
        boolean sent = false;
        // The analytics stub logs each hit with its fields under this tag, so the page event is
        // found by its action and label text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            sent |= item.msg.contains("action=onPageSelected") && item.msg.contains("label=Designed for Samsung");
        }
        assertTrue(sent);
    }

    @Test
    public void eachListShowsItsRows() {
        Activity sub = open(R.id.btn_case);
        ListView cases = list(sub, "case_");
        View first = cases.getChildAt(0);
        // Row text keeps the list's line breaks; case rows show the phone switch and power rows
        // hide it.
        assertEquals("Galaxy S6\nFlip Wallet\nCover", ((TextView) first.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.fl_radio_layout).getVisibility());
        assertEquals(R.drawable.list_case, shadowOf(first.findViewById(R.id.iv_title_image).getBackground()).getCreatedFromResId());
        View second = cases.getChildAt(1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_2nd_item).getVisibility());
        assertEquals("Galaxy S6\nClear View Cover", ((TextView) second.findViewById(R.id.tv_2nd_product_name)).getText().toString());

        ListView power = list(sub, "power_");
        View powerFirst = power.getChildAt(0);
        assertEquals("Wireless\nCharging Pad", ((TextView) powerFirst.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals(View.GONE, powerFirst.findViewById(R.id.fl_radio_layout).getVisibility());

        // The brand page is attached only once its tab is shown, which list needs.
        sub.findViewById(R.id.tab_category4).performClick();
        idle();
        View brand = list(sub, "brand_").getChildAt(0);
        assertEquals(R.drawable.list_brand, shadowOf(brand.findViewById(R.id.iv_brand_image).getBackground()).getCreatedFromResId());
    }

    @Test
    public void phoneEdgeSwitchReloadsTheCaseList() {
        Activity sub = open(R.id.btn_case);
        ListView cases = list(sub, "case_");
        // The edge switch reloads the adapter with the other phone's cases: the same row gets a
        // new key and name, and switching back restores them.
        cases.getChildAt(0).findViewById(R.id.tv_radio_s6_edge).performClick();
        idle();
        assertEquals("case_edge_flip_wallet", ((CategoryVO) cases.getAdapter().getItem(0)).getNextKey());
        View first = cases.getChildAt(0);
        assertEquals("Galaxy S6 edge\nFlip Wallet Cover", ((TextView) first.findViewById(R.id.tv_product_name)).getText().toString());
        assertTrue(first.findViewById(R.id.tv_radio_s6_edge).isSelected());

        first.findViewById(R.id.tv_radio_s6).performClick();
        idle();
        assertEquals("case_flip_wallet", ((CategoryVO) cases.getAdapter().getItem(0)).getNextKey());
        assertTrue(cases.getChildAt(0).findViewById(R.id.tv_radio_s6).isSelected());
    }

    @Test
    public void theCountryPicksTheLists() throws IOException {
        // With no debug file the SIM serial decides the country; this serial gives the kr lists.
        setSimSerial("8982000000000000000");
        Activity korea = open(R.id.btn_power);
        CategoryVO row = (CategoryVO) list(korea, "power_").getAdapter().getItem(0);
        assertEquals("https://example.com/kr/power_wireless_charger", row.getStoreURL());

        // A debug file overrides the SIM: the serial still gives kr, but "44" gives gb.
        writeDebugFile("44");
        Activity britain = open(R.id.btn_power);
        row = (CategoryVO) list(britain, "power_").getAdapter().getItem(0);
        assertEquals("https://example.com/gb/power_wireless_charger", row.getStoreURL());

        // A trailing newline makes the file unreadable as a code, so the SIM's country is used
        // again.
        writeDebugFile("44\n");
        Activity unparsed = open(R.id.btn_power);
        row = (CategoryVO) list(unparsed, "power_").getAdapter().getItem(0);
        assertEquals("https://example.com/kr/power_wireless_charger", row.getStoreURL());
    }

    @Test
    public void scrollUpButtonTakesTheListBackToItsFirstRow() {
        Activity sub = open(R.id.btn_case);
        View scrollUp = sub.findViewById(R.id.btn_scroll_up);
        ListView cases = list(sub, "case_");
        // Moves the list 600 px down; idle lets the scroll run so the first visible row is past 0.
        cases.smoothScrollBy(600, 0);
        idle();
        assertTrue(cases.getFirstVisiblePosition() > 0);
        assertEquals(View.VISIBLE, scrollUp.getVisibility());

        // The button returns the list to row 0 and hides itself there.
        scrollUp.performClick();
        idle();
        assertEquals(0, cases.getFirstVisiblePosition());
        assertEquals(View.GONE, scrollUp.getVisibility());
    }

    @Test
    public void rowTapOpensDetail() {
        Activity sub = open(R.id.btn_power);
        ListView power = list(sub, "power_");
        // A row tap sends the row position as "Category" and the row's CategoryVO as a parcelable,
        // the two extras DetailActivity needs (see DetailActivityTest.closesWithoutItsExtras).
        power.performItemClick(power.getChildAt(1), 1, 1);
        Intent next = shadowOf(sub).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("Category", -1));
        CategoryVO vo = next.getParcelableExtra("CategoryVO");
        assertEquals("power_battery_pack", vo.getNextKey());
    }

    @Test
    public void backClosesTheScreen() {
        Activity sub = open(R.id.btn_case);
        sub.findViewById(R.id.btn_sub_back).performClick();
        assertTrue(sub.isFinishing());
    }

    @Test
    public void nullFieldsOfARow() {
        Activity sub = open(R.id.btn_case);
        // Case row 2 has no store URL but has a model name; brand rows are the opposite, with a
        // store URL and no model name.
        CategoryVO noStore = (CategoryVO) list(sub, "case_").getAdapter().getItem(2);
        assertNull(noStore.getStoreURL());
        assertNotNull(noStore.getModelName());
        CategoryVO brand = (CategoryVO) list(open(R.id.btn_brand_collaboration), "brand_").getAdapter().getItem(0);
        assertNull(brand.getModelName());
        assertEquals("https://example.com/brand/studio_a", brand.getStoreURL());
    }
}
