/*
 * Robolectric tests of the detail screen, reached the way a user reaches it: SubActivityTest.open
 * builds the category list for a button id, a row tap produces an intent, and that intent builds
 * DetailActivity. Helpers read back what is rendered: text, the resource a background was inflated
 * from, the selected colour swatch and the URL a button opens. Each test therefore checks views
 * rather than model objects. Expected values come from the app's bundled data for each category.
 */
package com.samsung.accessories;

import static com.samsung.accessories.SubActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.accessories.model.CategoryVO;
import com.samsung.accessories.view.DetailActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /** Opens DetailActivity as the app does: by tapping a row of a category list. */
    static Activity detail(int categoryButton, String keyPrefix, int row) {
        Activity sub = SubActivityTest.open(categoryButton);
        ListView lv = SubActivityTest.list(sub, keyPrefix);
        // performItemClick calls the list's item click listener as a tap would, with row as both
        // position and id; getChildAt(row) is null unless that row is laid out.
        lv.performItemClick(lv.getChildAt(row), row, row);
        // Robolectric records the started intent instead of launching it, so the test builds
        // DetailActivity from it and the extras arrive unchanged.
        Intent intent = shadowOf(sub).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Drains posted work such as adapter and layout callbacks, so the views are filled before
        // any check.
        idle();
        return activity;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static int imageRes(View view) {
        // Gives 0 when the view has no background, else the drawable resource it was inflated
        // from; an image view without a picture therefore reads 0.
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static String openedUrl(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Assumes the click starts an activity; if it starts none, getNextStartedActivity gives
        // null and this throws.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** Which swatch is selected and the label shown beside it, e.g. "1 Blue". */
    static String selectedColour(Activity activity) {
        // Children come in pairs: child 2k is swatch k and child 2k+1 is its label.
        ViewGroup colours = activity.findViewById(R.id.color_container);
        String selected = "";
        for (int i = 0; i < colours.getChildCount(); i += 2) {
            TextView label = (TextView) colours.getChildAt(i + 1);
            // A pair counts if its swatch is selected or its label is visible. i / 2 is the swatch
            // number, so children 2 and 3 give "1 Blue". Matches are joined with no separator, and
            // no match gives an empty string.
            if (colours.getChildAt(i).isSelected() || label.getVisibility() == View.VISIBLE) {
                selected += i / 2 + " " + label.getText();
            }
        }
        return selected;
    }

    @Test
    public void productDetailShowsTheProduct() {
        Activity detail = detail(R.id.btn_case, "case_", 0);
        assertEquals("Galaxy S6", text(detail.findViewById(R.id.tv_detail_model_type)));
        assertEquals("Flip Wallet Cover", text(detail.findViewById(R.id.tv_detail_main_title)));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_detail_main_single_title).getVisibility());
        assertEquals("AC-C101", text(detail.findViewById(R.id.tv_detail_sub_title)));

        ViewPager pager = detail.findViewById(R.id.vp_detail_info);
        ViewGroup dots = detail.findViewById(R.id.page_container);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        assertEquals("0 Black", selectedColour(detail));

        pager.setCurrentItem(1);
        idle();
        assertFalse(dots.getChildAt(0).isSelected());
        assertTrue(dots.getChildAt(1).isSelected());
        assertEquals("1 Blue", selectedColour(detail));
        // ViewPager attaches only the current page and its neighbours, in no fixed order, so the
        // images are compared as a set; at item 1 all three pages are attached.
        Set<Integer> pages = new HashSet<Integer>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(imageRes(pager.getChildAt(i).findViewById(R.id.iv_detail_image)));
        }
        assertEquals(new HashSet<Integer>(Arrays.asList(R.drawable.detail_1, R.drawable.detail_2, R.drawable.detail_3)), pages);

        ViewGroup info = detail.findViewById(R.id.productinfo_container);
        assertEquals("Features", ((TextView) info.getChildAt(0)).getText().toString());
        // After the heading come bullet rows, each holding its text in child 1.
        ViewGroup bullet = (ViewGroup) info.getChildAt(1);
        assertEquals("Made for the phone", ((TextView) bullet.getChildAt(1)).getText().toString());
        assertEquals("Polycarbonate", ((TextView) ((ViewGroup) info.getChildAt(4)).getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.productinfo_disclaimer).getVisibility());
    }

    @Test
    public void otherProductsShowTheSingleTitle() {
        Activity detail = detail(R.id.btn_power, "power_", 0);
        // For this power product the model line is hidden, and the single-title view replaces the
        // split titles.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_detail_model_type).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_detail_main_single_title).getVisibility());
        assertEquals("Wireless Charging Pad", text(detail.findViewById(R.id.tv_detail_main_single_title)));
        assertEquals(35, detail.findViewById(R.id.ll_pager_parent).getPaddingTop());
    }

    @Test
    public void shopNowOpensTheStoreUrl() {
        // Rows 0 and 1 differ in scheme, so each URL must be opened as stored; row 2 has no store
        // URL, and its button is hidden.
        assertEquals("https://example.com/store/case_flip_wallet", openedUrl(detail(R.id.btn_case, "case_", 0), R.id.tv_detail_shopnow));
        assertEquals("http://example.com/store/case_clear_view", openedUrl(detail(R.id.btn_case, "case_", 1), R.id.tv_detail_shopnow));
        assertEquals(View.GONE, detail(R.id.btn_case, "case_", 2).findViewById(R.id.tv_detail_shopnow).getVisibility());
    }

    @Test
    public void scrollUpAndBack() {
        Activity detail = detail(R.id.btn_case, "case_", 0);
        View scroll = detail.findViewById(R.id.sv_scroll);
        View scrollUp = detail.findViewById(R.id.btn_scroll_up);
        // View.scrollTo calls onScrollChanged at once, so the screen has reacted before the
        // asserts without an idle.
        scroll.scrollTo(0, 150);
        assertEquals(View.VISIBLE, scrollUp.getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.btn_below_arrow).getVisibility());
        // No idle follows, so the click must move to the top at once, not by a smooth scroll.
        scrollUp.performClick();
        assertEquals(0, scroll.getScrollY());
        assertEquals(View.GONE, scrollUp.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_below_arrow).getVisibility());

        detail.findViewById(R.id.btn_detail_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void brandDetailListsItsRows() {
        // Brand rows open a different layout with its own title, list, back and scroll-up ids.
        Activity brand = detail(R.id.btn_brand_collaboration, "brand_", 0);
        assertEquals("Studio A", text(brand.findViewById(R.id.tv_brand_detail_main_title)));
        ListView rows = brand.findViewById(R.id.lv_brand_list);
        assertEquals(3, rows.getCount());
        View first = rows.getChildAt(0);
        assertEquals("Studio A 1", text(first.findViewById(R.id.iv_brand_title)));
        assertEquals(R.drawable.detail_1, imageRes(first.findViewById(R.id.iv_brand_image)));
        assertEquals(View.GONE, first.findViewById(R.id.iv_disclaimer).getVisibility());
        assertEquals(0, imageRes(rows.getChildAt(1).findViewById(R.id.iv_brand_image)));
        assertEquals("https://example.com/brand/studio_a", openedUrl(brand, R.id.tv_detail_visitnow));

        View scrollUp = brand.findViewById(R.id.btn_brand_scroll_up);
        // Scrolls well past the end so the last row is laid out; idle runs the queued scroll work.
        rows.smoothScrollBy(2000, 0);
        idle();
        assertEquals(View.VISIBLE, scrollUp.getVisibility());
        View last = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("Studio A 3", text(last.findViewById(R.id.iv_brand_title)));
        assertEquals(View.VISIBLE, last.findViewById(R.id.iv_disclaimer).getVisibility());
        scrollUp.performClick();
        idle();
        assertEquals(0, rows.getFirstVisiblePosition());

        brand.findViewById(R.id.btn_brand_detail_back).performClick();
        assertTrue(brand.isFinishing());
    }

    @Test
    public void designedDetailUsesItsOwnRows() {
        Activity designed = detail(R.id.btn_designed_for_samsung, "designed_", 0);
        assertEquals("Maker A", text(designed.findViewById(R.id.tv_brand_detail_main_title)));
        View first = ((ListView) designed.findViewById(R.id.lv_brand_list)).getChildAt(0);
        // Designed rows use tv_brand_title where brand rows use iv_brand_title, so this checks the
        // second row layout.
        assertEquals("Maker A 1", text(first.findViewById(R.id.tv_brand_title)));
        assertEquals(R.drawable.detail_3, imageRes(first.findViewById(R.id.iv_brand_image)));
        assertEquals("http://example.com/designed/maker_a", openedUrl(designed, R.id.tv_detail_visitnow));
    }

    @Test
    public void closesWithoutItsExtras() {
        CategoryVO vo = new CategoryVO();
        // Each intent carries only one of the two extras, and creating the screen alone must
        // finish it; an empty CategoryVO is enough for the second case.
        assertTrue(Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("Category", 1)).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("CategoryVO", vo)).create().get().isFinishing());
    }

    @Test
    public void pageWithoutASelectedColourSelectsNoSwatch() {
        // Page 2 of this product has no colour marked selected, so no swatch is selected, no label
        // shows and selectedColour returns the empty string.
        Activity detail = detail(R.id.btn_power, "power_", 0);
        ((ViewPager) detail.findViewById(R.id.vp_detail_info)).setCurrentItem(2);
        idle();
        assertEquals("", selectedColour(detail));
    }

    @Test
    public void infoEntryWithoutContentKeepsTheEarlierEntries() {
        Activity detail = detail(R.id.btn_audio, "audio_", 2);
        ViewGroup info = detail.findViewById(R.id.productinfo_container);
        // Row 2 of the audio list has an info entry with no content; the three views built before
        // it stay in place.
        assertEquals(3, info.getChildCount());
        assertEquals("Sound", ((TextView) info.getChildAt(0)).getText().toString());
    }
}
