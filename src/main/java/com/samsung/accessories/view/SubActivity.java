/*
 * Shows accessory items in five category pages inside a ViewPager, with a horizontal tab strip
 * above it and a header background that changes per category. The launching intent's "id" extra
 * picks the starting page, and setContentViewId binds the views and installs PagerAdapterClass.
 * That adapter inflates one ListView per page and fills it with a CategoryArrayAdapter built from
 * getCategoryItems, which parses comma-separated string-array resources chosen by category and
 * country code. Selecting a page updates the tab highlight, header, strip scroll and analytics,
 * while list scroll state drives one shared scroll-up button. Tapping a row opens DetailActivity,
 * and the per-page ListView fields are shared state set by the pager adapter and read by the
 * activity.
 */
package com.samsung.accessories.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.samsung.accessories.BaseActivity;
import com.samsung.accessories.R;
import com.samsung.accessories.model.CategoryVO;
import com.samsung.accessories.utils.AccessoriesLog;
import com.samsung.accessories.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Serves as the click listener for the back button, the scroll-up button and the five tabs, and as
 * the pager's page-change listener, so every UI event on this screen is routed through the methods
 * below.
 */
public class SubActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {

    private static final String TAG = "SubActivity";
    /**
     * Horizontal offsets, in dp, that the tab strip is scrolled to when each page is selected. The
     * first two are 0, which leaves the strip at its left edge, and later categories move it
     * further right.
     */
    private static final int CATEGORY_CASE_SCROLL_DP_X = 0;
    private static final int CATEGORY_POWER_SCROLL_DP_X = 0;
    private static final int CATEGORY_AUDIO_SCROLL_DP_X = 25;
    private static final int CATEGORY_BRAND_COLLABORATION_SCROLL_DP_X = 156;
    private static final int CATEGORY_DESIGNED_FOR_SAMSUNG_SCROLL_DP_X = 269;

    /**
     * These category indices are also the ViewPager positions and the indices into both tab
     * arrays. getCategoryItems receives them too and adds 1 when it builds resource names, so
     * index 0 reads arrays named "category1_...".
     */
    private static final int CATEGORY_CASE = 0;
    private static final int CATEGORY_POWER = 1;
    private static final int CATEGORY_AUDIO = 2;
    private static final int CATEGORY_BRAND_COLLABORATION = 3;
    private static final int CATEGORY_DESIGNED_FOR_SAMSUNG = 4;
    private static final int CATEGORY_CASE_EDGE = 6;
    /**
     * This count is both the number of pager pages and the size of the tab arrays, and every
     * tab-sync loop runs from 0 to CATEGORY_COUNT - 1.
     */
    private static final int CATEGORY_COUNT = 5;

    /**
     * There is one ListView per page. PagerAdapterClass.instantiateItem assigns it each time that
     * page is inflated, so it stays null until the page has been created. getFirstVisiblePosition
     * and onScrollUpPressed read these fields, and the case list's adapter is also swapped by the
     * radio handler in CategoryArrayAdapter.
     */
    private ListView mCaseListView;
    private ListView mPowerListView;
    private ListView mAudioListView;
    private ListView mBrandListView;
    private ListView mDesignedListView;
    /**
     * These are parallel arrays: for tab i they hold the label TextView and its selection
     * indicator view. Both are filled in setContentViewId and must be updated together, as the
     * loops there and in onPageSelected do.
     */
    private TextView[] mTabCategoryItems = new TextView[CATEGORY_COUNT];
    private View[] mTabCategoryItemsSelected = new View[CATEGORY_COUNT];
    private ViewPager mViewPager;
    /**
     * Header background behind the tabs. It is set to the category's drawable on start and again
     * on every page selection.
     */
    private FrameLayout mTopBgLayout;
    /**
     * A single scroll-up button serves all pages. It is visible only while the current list's
     * first visible row is past row 0.
     */
    private Button mScrollUp;
    private HorizontalScrollView mTabCategoryScroll;

    /**
     * Analytics tracker. It gets a screen hit in onCreate and one event per page selection.
     */
    private Tracker mTracker;

    private boolean mIsSupportedEdge = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // for GA
        mTracker = getTracker();
        mTracker.setScreenName(TAG);
        mTracker.send(new HitBuilders.AppViewBuilder().build());

        setContentView(R.layout.activity_sub);

        setContentViewId();

    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

    /**
     * Wires the whole screen in this order: read the extra, bind the views, install the pager
     * adapter and listener, choose the starting page and header, sync the tab highlight, then
     * attach the click listeners.
     */
    private void setContentViewId() {

        Intent intent = getIntent();
        // If the "id" extra is missing, it defaults to the case button id, so the case page opens.
        int id = intent.getIntExtra("id", R.id.btn_case);

        mTopBgLayout = (FrameLayout) findViewById(R.id.fl_top_bg);
        mTabCategoryScroll = (HorizontalScrollView) findViewById(R.id.hsv_tab_category);

        mTabCategoryItems[0] = (TextView) findViewById(R.id.tab_category1);
        mTabCategoryItemsSelected[0] = findViewById(R.id.tab_category1_selected);

        mTabCategoryItems[1] = (TextView) findViewById(R.id.tab_category2);
        mTabCategoryItemsSelected[1] = findViewById(R.id.tab_category2_selected);

        mTabCategoryItems[2] = (TextView) findViewById(R.id.tab_category3);
        mTabCategoryItemsSelected[2] = findViewById(R.id.tab_category3_selected);

        mTabCategoryItems[3] = (TextView) findViewById(R.id.tab_category4);
        mTabCategoryItemsSelected[3] = findViewById(R.id.tab_category4_selected);

        // show the fourth tab title on a single line
        String tempCategoryText = mTabCategoryItems[3].getText().toString();
        // replaceAll treats its first argument as a regex, and "\n" here is a literal newline.
        // Every line break is therefore dropped with no space put in its place, so "A\nB" becomes
        // "AB".
        tempCategoryText = tempCategoryText.replaceAll("\n", "");
        mTabCategoryItems[3].setText(tempCategoryText);

        mTabCategoryItems[4] = (TextView) findViewById(R.id.tab_category5);
        mTabCategoryItemsSelected[4] = findViewById(R.id.tab_category5_selected);

        mScrollUp = (Button) findViewById(R.id.btn_scroll_up);
        mScrollUp.setOnClickListener(this);

        mViewPager = (ViewPager) findViewById(R.id.pager);
        // Pages are inflated lazily by the adapter, so the five ListView fields are still null
        // right after this call.
        mViewPager.setAdapter(new PagerAdapterClass(getBaseContext()));
        mViewPager.setOnPageChangeListener(this);

        // Picks the header drawable and the starting page from the button id that launched the
        // screen. An id not listed here leaves the pager on page 0 and keeps the header background
        // defined in the layout.
        switch (id) {
            case R.id.btn_case:
                mTopBgLayout.setBackgroundResource(R.drawable.bg_list_top_category1);
                mViewPager.setCurrentItem(CATEGORY_CASE);
                break;
            case R.id.btn_power:
                mTopBgLayout.setBackgroundResource(R.drawable.bg_list_top_category2);
                mViewPager.setCurrentItem(CATEGORY_POWER);
                break;
            case R.id.btn_audio:
                mTopBgLayout.setBackgroundResource(R.drawable.bg_list_top_category3);
                mViewPager.setCurrentItem(CATEGORY_AUDIO);
                break;
            case R.id.btn_brand_collaboration:
                mTopBgLayout.setBackgroundResource(R.drawable.bg_list_top_category4);
                mViewPager.setCurrentItem(CATEGORY_BRAND_COLLABORATION);
                break;
            case R.id.btn_designed_for_samsung:
                mTopBgLayout.setBackgroundResource(R.drawable.bg_list_top_category5);
                mViewPager.setCurrentItem(CATEGORY_DESIGNED_FOR_SAMSUNG);
                break;
        }

        // tab selection state for the current page
        for (int i = 0; i < CATEGORY_COUNT; i++) {
            if (mViewPager.getCurrentItem() == i) {
                mTabCategoryItems[i].setSelected(true);
                mTabCategoryItemsSelected[i].setVisibility(View.VISIBLE);
            } else {
                mTabCategoryItems[i].setSelected(false);
                mTabCategoryItemsSelected[i].setVisibility(View.GONE);
            }
        }

        findViewById(R.id.btn_sub_back).setOnClickListener(this);
        // All five tab labels route to onClick, which hands them to onTabSelected.
        for (TextView item : mTabCategoryItems) {
            item.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Ids not listed fall through to default and are ignored.
        switch (v.getId()) {
            case R.id.btn_scroll_up: // scroll up
                onScrollUpPressed();
                break;
            case R.id.tab_category1:
            case R.id.tab_category2:
            case R.id.tab_category3:
            case R.id.tab_category4:
            case R.id.tab_category5:
                onTabSelected(v);
                break;
            case R.id.btn_sub_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Makes the adapter jump the current page's list to row 0. It then hides the button directly
     * rather than waiting for onScrollStateChanged to do so.
     */
    private void onScrollUpPressed() {
        if (mViewPager != null) {
            ((PagerAdapterClass) mViewPager.getAdapter()).onScrollUpPressed(mViewPager.getCurrentItem());
            if (mScrollUp != null) {
                mScrollUp.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
        super.onBackPressed();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(final int position) {
        mTabCategoryScroll.post(new Runnable() {
            @Override
            public void run() {
                if (position == CATEGORY_CASE) {
                    // Each branch sends one event with category TAG, action "onPageSelected" and a
                    // label naming the category.
                    mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(TAG)
                    .setAction("onPageSelected")
                    .setLabel("Case").build());

                    // The dp constant is converted by Utils.dpToPixel and then cast to int, which
                    // truncates any fractional pixel.
                    mTabCategoryScroll
                            .setScrollX((int) Utils.dpToPixel(getBaseContext(), CATEGORY_CASE_SCROLL_DP_X));
                    mTopBgLayout.setBackgroundResource(R.drawable.bg_list_top_category1);
                } else if (position == CATEGORY_POWER) {

                    mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(TAG)
                    .setAction("onPageSelected")
                    .setLabel("Power").build());

                    mTabCategoryScroll.setScrollX((int) Utils.dpToPixel(getBaseContext(), CATEGORY_POWER_SCROLL_DP_X));
                    mTopBgLayout.setBackgroundResource(R.drawable.bg_list_top_category2);
                } else if (position == CATEGORY_AUDIO) {
                    mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(TAG)
                    .setAction("onPageSelected")
                    .setLabel("Audio").build());

                    mTabCategoryScroll
                            .setScrollX((int) Utils.dpToPixel(getBaseContext(), CATEGORY_AUDIO_SCROLL_DP_X));
                    mTopBgLayout.setBackgroundResource(R.drawable.bg_list_top_category3);
                } else if (position == CATEGORY_BRAND_COLLABORATION) {
                    mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(TAG)
                    .setAction("onPageSelected")
                    .setLabel("Brand Collaboration").build());

                    mTabCategoryScroll
                            .setScrollX((int) Utils.dpToPixel(getBaseContext(), CATEGORY_BRAND_COLLABORATION_SCROLL_DP_X));
                    mTopBgLayout.setBackgroundResource(R.drawable.bg_list_top_category4);
                } else if (position == CATEGORY_DESIGNED_FOR_SAMSUNG) {
                    mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(TAG)
                    .setAction("onPageSelected")
                    .setLabel("Designed for Samsung").build());

                    mTabCategoryScroll
                            .setScrollX((int) Utils.dpToPixel(getBaseContext(), CATEGORY_DESIGNED_FOR_SAMSUNG_SCROLL_DP_X));
                    mTopBgLayout.setBackgroundResource(R.drawable.bg_list_top_category5);
                }

            }

        });
        // Same sync rule as in setContentViewId, but keyed on the newly selected position.
        for (int i = 0; i < CATEGORY_COUNT; i++) {
            if (position == i) {
                mTabCategoryItems[i].setSelected(true);
                mTabCategoryItemsSelected[i].setVisibility(View.VISIBLE);
            } else {
                mTabCategoryItems[i].setSelected(false);
                mTabCategoryItemsSelected[i].setVisibility(View.GONE);
            }
        }
        // Shows the scroll-up button only if the new page's list is already scrolled. For example,
        // a list previously left at row 3 gives pos 3, so the button becomes VISIBLE. A page whose
        // list has not been created gives 0, so the button is hidden.
        if (mViewPager != null) {
            int pos = ((PagerAdapterClass) mViewPager.getAdapter()).getFirstVisiblePosition(mViewPager.getCurrentItem());
            if (pos > 0) {
                mScrollUp.setVisibility(View.VISIBLE);
            } else {
                mScrollUp.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the clicked tab to its page. When that page differs from the current one,
     * setCurrentItem fires onPageSelected, which updates the tabs, header and button. Clicking the
     * tab already selected causes no page change.
     */
    private void onTabSelected(View v) {
        switch (v.getId()) {
            case R.id.tab_category1:
                mViewPager.setCurrentItem(CATEGORY_CASE);
                break;
            case R.id.tab_category2:
                mViewPager.setCurrentItem(CATEGORY_POWER);
                break;
            case R.id.tab_category3:
                mViewPager.setCurrentItem(CATEGORY_AUDIO);
                break;
            case R.id.tab_category4:
                mViewPager.setCurrentItem(CATEGORY_BRAND_COLLABORATION);
                break;
            case R.id.tab_category5:
                mViewPager.setCurrentItem(CATEGORY_DESIGNED_FOR_SAMSUNG);
                break;
        }
    }

    /**
     * Builds the item list for one category from a string-array resource whose name is derived
     * from the category and the country code. When isEdge is true, it reads the edge variant of
     * that array instead.
     */
    private ArrayList<CategoryVO> getCategoryItems(int category, boolean isEdge) {

        final String mccString = Utils.getCountryCodeToString(getBaseContext());
        final String testMCC = Utils.getTestCountryCodeToString(getBaseContext());
        ArrayList<CategoryVO> categoryList = new ArrayList<CategoryVO>();
        String countryCode = mccString;
        // A non-null, non-empty test country code overrides the one Utils reports for the device.
        if (testMCC != null && !testMCC.isEmpty()) {
            countryCode = testMCC;
        }
        AccessoriesLog.d("mccString:" + countryCode);
        int resId = 0;
        // Example: category 2 with code C resolves "category3_items_C", or
        // "category3_items_edge_C" when isEdge is true. If no array has that name, getIdentifier
        // returns 0 and getStringArray then throws Resources.NotFoundException.
        if (isEdge) {
            resId = getResources().getIdentifier("category" + String.valueOf(category + 1) + "_items_edge_" + countryCode, "array", this.getPackageName());
        } else {
            resId = getResources().getIdentifier("category" + String.valueOf(category + 1) + "_items_" + countryCode, "array", this.getPackageName());
        }
        ArrayList<String> itemList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(resId)));
        Iterator<String> i = itemList.iterator();
        // Each entry holds five comma-separated fields in this order: key, string-resource name,
        // model name, drawable name, store URL. split drops trailing empty strings, so an entry
        // with fewer than five non-empty leading fields (for example "a,b,c,d,") throws
        // ArrayIndexOutOfBoundsException. A field that contains a comma shifts every field after
        // it.
        while (i.hasNext()) {
            String item = i.next();
            String[] itemValue = item.split(",");
            CategoryVO vo = new CategoryVO();
            vo.setNextKey(itemValue[0]);

            String productNameResId = itemValue[1];
            // The literal text "null" maps to id 0. A name that getIdentifier cannot find also
            // gives 0. getView treats 0 as no text or a transparent image.
            if (productNameResId.equals("null")) {
                vo.setProductNameResId(0);
            } else {
                vo.setProductNameResId(getResources().getIdentifier(productNameResId, "string", this.getPackageName()));
            }

            String modelName = itemValue[2];
            // The literal "null" becomes a real null, so the model name is either absent or the
            // field text as written.
            if (modelName.equals("null")) {
                vo.setModelName(null);
            } else {
                vo.setModelName(modelName);
            }

            String imageResId = itemValue[3];
            if (imageResId.equals("null")) {
                vo.setImageResId(0);
            } else {
                vo.setImageResId(getResources().getIdentifier(imageResId, "drawable", this.getPackageName()));
            }

            // The store URL follows the same "null" convention. It is stored unchanged and passed
            // on with the item to DetailActivity.
            String storeURL = itemValue[4];
            if (storeURL.equals("null")) {
                vo.setStoreURL(null);
            } else {
                vo.setStoreURL(storeURL);
            }
            // Every item in one list gets the same edge flag. getView reads it to set the radio
            // pair and to choose the model label.
            vo.setIsEdge(isEdge);
            categoryList.add(vo);
        }

        return categoryList;
    }

    /**
     * Renders the rows of one category. The category and edge flag are fixed per instance, so
     * every row comes from the same layout branch and a recycled convertview always fits. The
     * adapter also handles the two radio labels in the case list's first row.
     */
    private class CategoryArrayAdapter extends ArrayAdapter<CategoryVO> implements View.OnClickListener {

        private LayoutInflater inflater = null;
        private ArrayList<CategoryVO> infoList = null;
        private Context mContext = null;
        private int mCategory = 0;
        private boolean mIsEdge = false;

        /**
         * textViewResourceId is passed as 0. It never takes effect because getView is overridden
         * and never calls super.getView.
         */
        public CategoryArrayAdapter(Context c, int textViewResourceId, ArrayList<CategoryVO> arrays, int category, boolean isEdge) {
            super(c, textViewResourceId, arrays);
            inflater = LayoutInflater.from(c);
            mContext = c;
            mCategory = category;
            mIsEdge = isEdge;
        }

        public int getCount() {
            return super.getCount();
        }

        public CategoryVO getItem(int position) {
            return super.getItem(position);
        }

        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public View getView(int position, View convertview, ViewGroup parent) {

            if (mCategory == CATEGORY_CASE && mIsEdge == false) {

                if (convertview == null) {
                    convertview = inflater.inflate(R.layout.inflate_layout_sub_case_only_item, null);
                }

                FrameLayout llFirstLayout = (FrameLayout) convertview.findViewById(R.id.ll_1st_item);
                FrameLayout llSecondLayout = (FrameLayout) convertview.findViewById(R.id.ll_2nd_item);
                FrameLayout llThirdLayout = (FrameLayout) convertview.findViewById(R.id.ll_3rd_item);
                LinearLayout radioButtonLayout = (LinearLayout) convertview.findViewById(R.id.fl_radio_layout);
                // The radio selector is hidden first and shown again only for row 0, so recycled
                // rows never keep it.
                radioButtonLayout.setVisibility(View.GONE);
                // apply the margin view
                View topMargin = convertview.findViewById(R.id.top_margin_view);
                View bottomMargin = convertview.findViewById(R.id.bottonm_margin_view);

                // The bottom margin view appears only on the last row. With 5 items, only position
                // 4 shows it.
                if (position == getCount() - 1) { // bottom position
                    bottomMargin.setVisibility(View.VISIBLE);
                } else {
                    bottomMargin.setVisibility(View.GONE);
                }

                ImageView titleImg;
                TextView productName;

                // Slot choice: row 0 uses the first slot, odd rows use the second, and even rows
                // after 0 use the third. Rows 0 through 4 therefore map to first, second, third,
                // second, third.
                if (position == 0) {
                    if (mCategory == CATEGORY_CASE) {
                        topMargin.setVisibility(View.GONE);
                        TextView radioS6 = (TextView) convertview.findViewById(R.id.tv_radio_s6);
                        TextView radioS6Edge = (TextView) convertview.findViewById(R.id.tv_radio_s6_edge);

                        radioButtonLayout.setVisibility(View.VISIBLE);
                        radioS6.setOnClickListener(this);
                        radioS6Edge.setOnClickListener(this);
                        // Because every item in the list shares one edge flag, row 0's item
                        // decides which radio label shows as selected.
                        if (getItem(position).getIsEdge()) {
                            radioS6.setSelected(false);
                            radioS6Edge.setSelected(true);
                        } else {
                            radioS6.setSelected(true);
                            radioS6Edge.setSelected(false);
                        }
                    } else {
                        topMargin.setVisibility(View.VISIBLE);
                    }
                    llFirstLayout.setVisibility(View.VISIBLE);
                    llSecondLayout.setVisibility(View.GONE);
                    llThirdLayout.setVisibility(View.GONE);
                    titleImg = (ImageView) convertview.findViewById(R.id.iv_title_image);
                    productName = (TextView) convertview.findViewById(R.id.tv_product_name);
                } else {
                    if (position % 2 == 1) {
                        topMargin.setVisibility(View.GONE);
                        llFirstLayout.setVisibility(View.GONE);
                        llSecondLayout.setVisibility(View.VISIBLE);
                        llThirdLayout.setVisibility(View.GONE);
                        titleImg = (ImageView) convertview.findViewById(R.id.iv_2nd_title_image);
                        productName = (TextView) convertview.findViewById(R.id.tv_2nd_product_name);
                    } else {
                        topMargin.setVisibility(View.GONE);
                        llFirstLayout.setVisibility(View.GONE);
                        llSecondLayout.setVisibility(View.GONE);
                        llThirdLayout.setVisibility(View.VISIBLE);
                        titleImg = (ImageView) convertview.findViewById(R.id.iv_3rd_title_image);
                        productName = (TextView) convertview.findViewById(R.id.tv_3rd_product_name);
                    }
                }
                if (getItem(position).getImageResId() != 0) {
                    titleImg.setBackgroundResource(getItem(position).getImageResId());
                } else {
                    // A transparent background clears an image left behind by a recycled
                    // row.
                    titleImg.setBackgroundColor(Color.TRANSPARENT);
                }
                if (getItem(position).getProductNameResId() != 0) {
                    // Case rows show a model string resource, a newline, then the product name.
                    // With model text M and product text P, the label reads "M\nP".
                    if (mCategory == CATEGORY_CASE) {
                        String productNameText = getResources().getString(getItem(position).getProductNameResId());

                        String modelType;
                        if (getItem(position).getIsEdge()) {
                            modelType = getResources().getString(R.string.id_galaxy_s6_edge);
                        } else {
                            modelType = getResources().getString(R.string.id_galaxy_s6);
                        }

                        productName.setText(modelType + "\n" + productNameText);
                    } else {
                        productName.setText(getItem(position).getProductNameResId());
                    }
                } else {
                    // Clearing the text stops a recycled row from keeping the previous row's name.
                    productName.setText("");
                }
            } else if (mCategory == CATEGORY_CASE && mIsEdge == true) {
                // Same slot, margin and label rules as the branch above, but rows are inflated
                // from the edge layout.
                if (convertview == null) {
                    convertview = inflater.inflate(R.layout.inflate_layout_sub_case_edge_item, null);
                }

                FrameLayout llFirstLayout = (FrameLayout) convertview.findViewById(R.id.ll_1st_item);
                FrameLayout llSecondLayout = (FrameLayout) convertview.findViewById(R.id.ll_2nd_item);
                FrameLayout llThirdLayout = (FrameLayout) convertview.findViewById(R.id.ll_3rd_item);
                LinearLayout radioButtonLayout = (LinearLayout) convertview.findViewById(R.id.fl_radio_layout);
                radioButtonLayout.setVisibility(View.GONE);
                // apply the margin view
                View topMargin = convertview.findViewById(R.id.top_margin_view);
                View bottomMargin = convertview.findViewById(R.id.bottonm_margin_view);

                if (position == getCount() - 1) { // bottom position
                    bottomMargin.setVisibility(View.VISIBLE);
                } else {
                    bottomMargin.setVisibility(View.GONE);
                }

                ImageView titleImg;
                TextView productName;

                if (position == 0) {
                    if (mCategory == CATEGORY_CASE) {
                        topMargin.setVisibility(View.GONE);
                        TextView radioS6 = (TextView) convertview.findViewById(R.id.tv_radio_s6);
                        TextView radioS6Edge = (TextView) convertview.findViewById(R.id.tv_radio_s6_edge);

                        radioButtonLayout.setVisibility(View.VISIBLE);
                        radioS6.setOnClickListener(this);
                        radioS6Edge.setOnClickListener(this);

                        if (getItem(position).getIsEdge()) {
                            radioS6.setSelected(false);
                            radioS6Edge.setSelected(true);
                        } else {
                            radioS6.setSelected(true);
                            radioS6Edge.setSelected(false);
                        }

                    } else {
                        topMargin.setVisibility(View.VISIBLE);
                    }
                    llFirstLayout.setVisibility(View.VISIBLE);
                    llSecondLayout.setVisibility(View.GONE);
                    llThirdLayout.setVisibility(View.GONE);
                    titleImg = (ImageView) convertview.findViewById(R.id.iv_title_image);
                    productName = (TextView) convertview.findViewById(R.id.tv_product_name);
                } else {
                    if (position % 2 == 1) {
                        topMargin.setVisibility(View.GONE);
                        llFirstLayout.setVisibility(View.GONE);
                        llSecondLayout.setVisibility(View.VISIBLE);
                        llThirdLayout.setVisibility(View.GONE);
                        titleImg = (ImageView) convertview.findViewById(R.id.iv_2nd_title_image);
                        productName = (TextView) convertview.findViewById(R.id.tv_2nd_product_name);
                    } else {
                        topMargin.setVisibility(View.GONE);
                        llFirstLayout.setVisibility(View.GONE);
                        llSecondLayout.setVisibility(View.GONE);
                        llThirdLayout.setVisibility(View.VISIBLE);
                        titleImg = (ImageView) convertview.findViewById(R.id.iv_3rd_title_image);
                        productName = (TextView) convertview.findViewById(R.id.tv_3rd_product_name);
                    }
                }
                if (getItem(position).getImageResId() != 0) {
                    titleImg.setBackgroundResource(getItem(position).getImageResId());
                } else {
                    titleImg.setBackgroundColor(Color.TRANSPARENT);
                }
                if (getItem(position).getProductNameResId() != 0) {
                    if (mCategory == CATEGORY_CASE) {
                        String productNameText = getResources().getString(getItem(position).getProductNameResId());

                        String modelType;
                        if (getItem(position).getIsEdge()) {
                            modelType = getResources().getString(R.string.id_galaxy_s6_edge);
                        } else {
                            modelType = getResources().getString(R.string.id_galaxy_s6);
                        }

                        productName.setText(modelType + "\n" + productNameText);
                    } else {
                        productName.setText(getItem(position).getProductNameResId());
                    }
                } else {
                    productName.setText("");
                }
            } else if (mCategory == CATEGORY_POWER || mCategory == CATEGORY_AUDIO) {
                // Power and audio rows share the case item layout. In this branch the radio layout
                // stays hidden and row 0 gets the top margin.
                if (convertview == null) {
                    convertview = inflater.inflate(R.layout.inflate_layout_sub_case_item, null);
                }

                FrameLayout llFirstLayout = (FrameLayout) convertview.findViewById(R.id.ll_1st_item);
                FrameLayout llSecondLayout = (FrameLayout) convertview.findViewById(R.id.ll_2nd_item);
                FrameLayout llThirdLayout = (FrameLayout) convertview.findViewById(R.id.ll_3rd_item);
                FrameLayout radioButtonLayout = (FrameLayout) convertview.findViewById(R.id.fl_radio_layout);
                radioButtonLayout.setVisibility(View.GONE);

                // apply the margin view
                View topMargin = convertview.findViewById(R.id.top_margin_view);
                View bottomMargin = convertview.findViewById(R.id.bottonm_margin_view);

                if (position == getCount() - 1) { // bottom position
                    bottomMargin.setVisibility(View.VISIBLE);
                } else {
                    bottomMargin.setVisibility(View.GONE);
                }

                ImageView titleImg;
                TextView productName;

                if (position == 0) {
                    if (mCategory == CATEGORY_CASE) {
                        topMargin.setVisibility(View.GONE);
                        TextView radioS6 = (TextView) convertview.findViewById(R.id.tv_radio_s6);
                        TextView radioS6Edge = (TextView) convertview.findViewById(R.id.tv_radio_s6_edge);

                        radioButtonLayout.setVisibility(View.VISIBLE);
                        radioS6.setOnClickListener(this);
                        radioS6Edge.setOnClickListener(this);

                        if (getItem(position).getIsEdge()) {
                            radioS6.setSelected(false);
                            radioS6Edge.setSelected(true);
                        } else {
                            radioS6.setSelected(true);
                            radioS6Edge.setSelected(false);
                        }
                    } else {
                        topMargin.setVisibility(View.VISIBLE);
                    }
                    llFirstLayout.setVisibility(View.VISIBLE);
                    llSecondLayout.setVisibility(View.GONE);
                    llThirdLayout.setVisibility(View.GONE);
                    titleImg = (ImageView) convertview.findViewById(R.id.iv_title_image);
                    productName = (TextView) convertview.findViewById(R.id.tv_product_name);
                } else {
                    if (position % 2 == 1) {
                        topMargin.setVisibility(View.GONE);
                        llFirstLayout.setVisibility(View.GONE);
                        llSecondLayout.setVisibility(View.VISIBLE);
                        llThirdLayout.setVisibility(View.GONE);
                        titleImg = (ImageView) convertview.findViewById(R.id.iv_2nd_title_image);
                        productName = (TextView) convertview.findViewById(R.id.tv_2nd_product_name);
                    } else {
                        topMargin.setVisibility(View.GONE);
                        llFirstLayout.setVisibility(View.GONE);
                        llSecondLayout.setVisibility(View.GONE);
                        llThirdLayout.setVisibility(View.VISIBLE);
                        titleImg = (ImageView) convertview.findViewById(R.id.iv_3rd_title_image);
                        productName = (TextView) convertview.findViewById(R.id.tv_3rd_product_name);
                    }
                }
                if (getItem(position).getImageResId() != 0) {
                    titleImg.setBackgroundResource(getItem(position).getImageResId());
                } else {
                    titleImg.setBackgroundColor(Color.TRANSPARENT);
                }
                if (getItem(position).getProductNameResId() != 0) {
                    if (mCategory == CATEGORY_CASE) {
                        String productNameText = getResources().getString(getItem(position).getProductNameResId());

                        String modelType;
                        if (getItem(position).getIsEdge()) {
                            modelType = getResources().getString(R.string.id_galaxy_s6_edge);
                        } else {
                            modelType = getResources().getString(R.string.id_galaxy_s6);
                        }

                        productName.setText(modelType + "\n" + productNameText);
                    } else {
                        // setText(int) resolves the string resource id to its text.
                        productName.setText(getItem(position).getProductNameResId());
                    }
                } else {
                    productName.setText("");
                }
            } else {
                // Categories 3 and 4 use an image-only row. The top margin appears only on row 0
                // and the bottom margin only on the last row.
                if (convertview == null) {
                    convertview = inflater.inflate(R.layout.inflate_layout_sub_brand_item, null);
                }

                ImageView titleImg = (ImageView) convertview.findViewById(R.id.iv_brand_image);
                View topMargin = convertview.findViewById(R.id.top_margin_view);
                View bottomMargin = convertview.findViewById(R.id.bottonm_margin_view);

                if (position == getCount() - 1) { // bottom position
                    bottomMargin.setVisibility(View.VISIBLE);
                } else {
                    bottomMargin.setVisibility(View.GONE);
                }

                if (position == 0) {
                    topMargin.setVisibility(View.VISIBLE);
                } else {
                    topMargin.setVisibility(View.GONE);
                }

                if (getItem(position).getImageResId() != 0) {
                    titleImg.setBackgroundResource(getItem(position).getImageResId());
                } else {
                    titleImg.setBackgroundColor(Color.TRANSPARENT);
                }
            }
            // The category is autoboxed to an Integer tag. onItemClick reads it back to tell
            // DetailActivity which category the row belongs to.
            convertview.setTag(mCategory);

            // The fade-in restarts every time a row is bound, including when scrolling brings a
            // recycled row back.
            Animation anim = AnimationUtils.loadAnimation(SubActivity.this.getBaseContext(), android.R.anim.fade_in);
            convertview.startAnimation(anim);

            return convertview;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_radio_s6:
                    if (v.isSelected() == false) {
                        v.setSelected(true);
                        mCaseListView.setAdapter(new CategoryArrayAdapter(getBaseContext(), 0, getCategoryItems(CATEGORY_CASE, false), CATEGORY_CASE, false));
                    }
                    break;
                case R.id.tv_radio_s6_edge:
                    if (v.isSelected() == false) {
                        v.setSelected(true);
                        mCaseListView.setAdapter(new CategoryArrayAdapter(getBaseContext(), 0, getCategoryItems(CATEGORY_CASE, true), CATEGORY_CASE, true));
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Creates the five pages, each a ListView stored in its category field, and acts as the scroll
     * and item-click listener for every list. The activity also uses it to read or reset the
     * current list's position by page index.
     */
    private class PagerAdapterClass extends PagerAdapter implements
            AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

        private LayoutInflater mInflater;

        public PagerAdapterClass(Context c) {
            super();
            mInflater = LayoutInflater.from(c);
        }

        @Override
        public int getCount() {
            return CATEGORY_COUNT;
        }

        @Override
        public Object instantiateItem(View pager, int position) {

            View v = mInflater.inflate(R.layout.inflate_layout_sub_page, null);

            if (position % CATEGORY_COUNT == CATEGORY_CASE) {
                mCaseListView = (ListView) v.findViewById(R.id.lv_container);
                mCaseListView.setAdapter(new CategoryArrayAdapter(getBaseContext(), 0, getCategoryItems(CATEGORY_CASE, false), CATEGORY_CASE, false));
                mCaseListView.setOnScrollListener(this);
                mCaseListView.setOnItemClickListener(this);
            } else if (position % CATEGORY_COUNT == CATEGORY_POWER) {
                mPowerListView = (ListView) v.findViewById(R.id.lv_container);
                mPowerListView.setAdapter(new CategoryArrayAdapter(getBaseContext(), 0, getCategoryItems(CATEGORY_POWER, false), CATEGORY_POWER, false));
                mPowerListView.setOnScrollListener(this);
                mPowerListView.setOnItemClickListener(this);
            } else if (position % CATEGORY_COUNT == CATEGORY_AUDIO) {
                mAudioListView = (ListView) v.findViewById(R.id.lv_container);
                mAudioListView.setAdapter(new CategoryArrayAdapter(getBaseContext(), 0, getCategoryItems(CATEGORY_AUDIO, false), CATEGORY_AUDIO, false));
                mAudioListView.setOnScrollListener(this);
                mAudioListView.setOnItemClickListener(this);
            } else if (position % CATEGORY_COUNT == CATEGORY_BRAND_COLLABORATION) {
                mBrandListView = (ListView) v.findViewById(R.id.lv_container);
                mBrandListView.setAdapter(new CategoryArrayAdapter(getBaseContext(), 0, getCategoryItems(CATEGORY_BRAND_COLLABORATION, false), CATEGORY_BRAND_COLLABORATION, false));
                mBrandListView.setOnScrollListener(this);
                mBrandListView.setOnItemClickListener(this);
            } else {
                mDesignedListView = (ListView) v.findViewById(R.id.lv_container);
                mDesignedListView.setAdapter(new CategoryArrayAdapter(getBaseContext(), 0, getCategoryItems(CATEGORY_DESIGNED_FOR_SAMSUNG, false), CATEGORY_DESIGNED_FOR_SAMSUNG, false));
                mDesignedListView.setOnScrollListener(this);
                mDesignedListView.setOnItemClickListener(this);
            }

            ((ViewPager) pager).addView(v, 0);

            return v;
        }

        @Override
        public void destroyItem(View pager, int position, Object view) {
            ((ViewPager) pager).removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View pager, Object obj) {
            return pager == obj;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }

        /**
         * Returns 0 when the page's list is not created yet, when the index is outside 0..4, or
         * when a call throws. Callers treat 0 as "at the top" and hide the scroll-up button.
         */
        public int getFirstVisiblePosition(int index) {
            try {
                switch (index) {
                    case CATEGORY_CASE:
                        if (mCaseListView != null) {
                            return mCaseListView.getFirstVisiblePosition();
                        }
                        break;
                    case CATEGORY_POWER:
                        if (mPowerListView != null) {
                            return mPowerListView.getFirstVisiblePosition();
                        }
                        break;
                    case CATEGORY_AUDIO:
                        if (mAudioListView != null) {
                            return mAudioListView.getFirstVisiblePosition();
                        }
                        break;
                    case CATEGORY_BRAND_COLLABORATION:
                        if (mBrandListView != null) {
                            return mBrandListView.getFirstVisiblePosition();
                        }
                        break;
                    case CATEGORY_DESIGNED_FOR_SAMSUNG:
                        if (mDesignedListView != null) {
                            return mDesignedListView.getFirstVisiblePosition();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * setSelection(0) jumps the list to its first row without animation. A page whose list is
         * null, or an index outside 0..4, is left unchanged.
         */
        public void onScrollUpPressed(int index) {
            try {
                switch (index) {
                    case CATEGORY_CASE:
                        if (mCaseListView != null) {
                            mCaseListView.setSelection(0);
                        }
                        break;
                    case CATEGORY_POWER:
                        if (mPowerListView != null) {
                            mPowerListView.setSelection(0);
                        }
                        break;
                    case CATEGORY_AUDIO:
                        if (mAudioListView != null) {
                            mAudioListView.setSelection(0);
                        }
                        break;
                    case CATEGORY_BRAND_COLLABORATION:
                        if (mBrandListView != null) {
                            mBrandListView.setSelection(0);
                        }
                        break;
                    case CATEGORY_DESIGNED_FOR_SAMSUNG:
                        if (mDesignedListView != null) {
                            mDesignedListView.setSelection(0);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onScrollStateChanged(final AbsListView view, int scrollState) {
            if (view.isShown()) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getFirstVisiblePosition() == 0) {
                        if (mScrollUp.getVisibility() != View.GONE) {
                            mScrollUp.setVisibility(View.GONE);
                        }
                    } else {
                        if (mScrollUp.getVisibility() != View.VISIBLE) {
                            mScrollUp.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CategoryVO vo = ((CategoryArrayAdapter) parent.getAdapter()).getItem(position);
            int category = (Integer) view.getTag();

            Intent intent = new Intent(getBaseContext(), DetailActivity.class);
            intent.putExtra("Category", category);
            intent.putExtra("CategoryVO", vo);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }

    }

}
