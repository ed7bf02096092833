/*
 * Shows the detail screen for one accessory entry picked on an earlier screen, which passes a
 * CategoryVO and an integer category code in the launching Intent. onCreate chooses one of two
 * layouts. Categories 3 and 4 build a list of AccessoriesVO from nested string-array resources and
 * show it in a ListView through BrandArrayAdapter. Other categories fill the single mAccessoriesVO
 * and show a ViewPager of detail images with colour swatches, page dots and product information
 * parsed from JSON. Data setup must run before view setup, because the view methods read
 * mAccessoriesVO or mBrandArrayList, and onPageSelected keeps the dots and swatches in step with
 * the pager.
 */
package com.samsung.accessories.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.samsung.accessories.BaseActivity;
import com.samsung.accessories.R;
import com.samsung.accessories.model.AccessoriesVO;
import com.samsung.accessories.model.CategoryVO;
import com.samsung.accessories.utils.AccessoriesLog;
import com.samsung.accessories.utils.Utils;
import com.samsung.accessories.view.custom.ObserveScrollView;
import com.samsung.accessories.view.custom.SamsungFontTextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * DetailActivity<br>
 * <p>
 * - View pager<br>
 * -- info image<br>
 * - Color info and text<br>
 * - Page index image<br>
 * - Product information<br>
 * -- Title<br>
 * -- Description<br>
 * - Device type
 * - Device
 * - Model name
 *
 */
public class DetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Used as the log prefix, the analytics screen name and the category of every analytics event
     * sent here.
     */
    private static final String TAG = "DetailActivity";
    private CategoryVO mCategoryVO;
    /**
     * Filled only on the non-brand path by setAccessoriesVO. The pager adapter, colour swatches
     * and page dots all read it, so it must be populated before setContentViewId runs.
     */
    private AccessoriesVO mAccessoriesVO = new AccessoriesVO();
    /**
     * Backing list for BrandArrayAdapter on the brand path. setBrandAccessoriesVO fills it before
     * setBrandContentViewId creates the adapter around it.
     */
    private ArrayList<AccessoriesVO> mBrandArrayList = new ArrayList<AccessoriesVO>();
    private ViewPager mPager;
    /**
     * Category code read from the Intent. It is -1 when the extra is absent, which ends the
     * activity in onCreate. Other values are compared with the CATEGORY_ constants below.
     */
    private int mCategory;
    private ObserveScrollView mObserveScrollView;
    private LinearLayout mColorContainer;
    private LinearLayout mPageIndexContainer;
    private LinearLayout mProductInfoContainer;
    private TextView mDeviceTypeName;
    private TextView mProductName;
    private SamsungFontTextView mProductSingleName;
    private TextView mModelName;
    private TextView mBrandProductName;
    private TextView mShopNow;
    private TextView mVisitNow;
    private ListView mBrandListView;
    private LinearLayout mPagerParentLayout;
    private Button mBtnBack;
    private Button mBtnScrollUp;
    private Button mBtnBrandScrollUp;
    private Button mBtnBrandBack;
    private ImageView mBtnBelowArrow;
    private Tracker mTracker;

    // Check & Define categories
    private static final int CATEGORY_CASE = 0;
    private static final int CATEGORY_POWER = 1;
    private static final int CATEGORY_AUDIO = 2;
    /**
     * Codes 3 and 4 select the brand list layout. Every other code uses the pager layout, and only
     * code 0 shows the device type line.
     */
    private static final int CATEGORY_BRAND_COLLABORATION = 3;
    private static final int CATEGORY_DESIGNED_FOR_SAMSUNG = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tracker
        mTracker = getTracker();
        // The screen-view hit is sent before the Intent is checked, so it is sent even when the
        // activity closes at once for missing data.
        mTracker.setScreenName(TAG);
        mTracker.send(new HitBuilders.AppViewBuilder().build());

        // Get data from previous View
        mCategoryVO = (CategoryVO) getIntent().getParcelableExtra("CategoryVO");
        // -1 is the default when no "Category" extra was passed, and it is treated as missing
        // below.
        mCategory = getIntent().getIntExtra("Category", -1);

        // If categoryVO is null or mCategory is not given
        if (mCategoryVO == null || mCategory == -1) {
            // The return is needed so that no layout or data method runs with a null CategoryVO.
            finish();
            return;
        }
        AccessoriesLog.d(TAG + " " + "mCategoryVO : " + mCategoryVO.toString());
        AccessoriesLog.d(TAG + " " + "mCategory : " + mCategory);

        // Set layout and data
        if (mCategory == CATEGORY_BRAND_COLLABORATION || mCategory == CATEGORY_DESIGNED_FOR_SAMSUNG) {
            setContentView(R.layout.activity_brand_detail);
            setBrandAccessoriesVO(mCategoryVO);
            setBrandContentViewId();
        } else {
            setContentView(R.layout.activity_detail);
            setAccessoriesVO(mCategoryVO);
            setContentViewId();
        }

        // Tracker
        mTracker.send(new HitBuilders.EventBuilder().setCategory(TAG).setAction("onShow")
                .setLabel(getResources().getString(mCategoryVO.getProductNameResId())).build());
    }

    @Override
    protected void onDestroy() {
        // Nothing beyond the default teardown.
        super.onDestroy();
    }

    /**
     * init layout if the layout is not brand
     */
    private void setContentViewId() {
        // Device
        mDeviceTypeName = (TextView) findViewById(R.id.tv_detail_model_type);
        // Both title views get the same text with line breaks turned into spaces; the category
        // check below decides which one is visible.
        mProductName = (TextView) findViewById(R.id.tv_detail_main_title);
        String title = getString(mCategoryVO.getProductNameResId());
        mProductName.setText(title.replaceAll("\n", " "));
        mProductSingleName = (SamsungFontTextView) findViewById(R.id.tv_detail_main_single_title);
        mProductSingleName.setText(title.replaceAll("\n", " "));
        // Model
        mModelName = (TextView) findViewById(R.id.tv_detail_sub_title);
        mModelName.setText(mCategoryVO.getModelName());
        // Product Info
        mProductInfoContainer = (LinearLayout) findViewById(R.id.productinfo_container);
        // Btn Shop now
        mShopNow = (TextView) findViewById(R.id.tv_detail_shopnow);
        mShopNow.setOnClickListener(this);

        mPagerParentLayout = (LinearLayout) findViewById(R.id.ll_pager_parent);

        // When it's case
        if (mCategory == CATEGORY_CASE) {
            // The case category shows the device type line plus the two-part title, and hides the
            // single-line title.
            mDeviceTypeName.setVisibility(View.VISIBLE);
            mProductName.setVisibility(View.VISIBLE);
            mProductSingleName.setVisibility(View.GONE);

            // The CategoryVO's edge flag picks which of the two device name strings is shown above
            // the title.
            String deviceName = mCategoryVO.getIsEdge() ? getString(R.string.id_galaxy_s6_edge) : getString(R.string.id_galaxy_s6);
            mDeviceTypeName.setText(deviceName);

            // 15dp top padding is a fixed value for the case layout; other categories get their
            // padding from the size callback below.
            mPagerParentLayout.setPadding(0, (int) Utils.dpToPixel(getBaseContext(), 15), 0, 0);

        } else { // Other
            mDeviceTypeName.setVisibility(View.GONE);
            mProductName.setVisibility(View.GONE);
            mProductSingleName.setVisibility(View.VISIBLE);

            // The line count is only known after the text has been laid out, so the padding is
            // chosen in the size-change callback. A title that wraps to two or more lines gets
            // 12dp of top padding, and a one-line title gets 35dp.
            mProductSingleName.setOnSizeChangedListener(new SamsungFontTextView.OnSizeChangeListener() {
                @Override
                public void onSizeChanged(int w, int h, int oldw, int oldh) {

                    int lineCount = mProductSingleName.getLineCount();
                    if (lineCount >= 2) {
                        mPagerParentLayout.setPadding(0, (int) Utils.dpToPixel(getBaseContext(), 12), 0, 0);
                    } else {
                        mPagerParentLayout.setPadding(0, (int) Utils.dpToPixel(getBaseContext(), 35), 0, 0);
                    }
                }
            });
        }

        // Shop now is shown only when a store URL exists. onShopNowPressed calls methods on the
        // URL, so the button must be reachable only when it is non-null.
        if (mCategoryVO.getStoreURL() == null) {
            mShopNow.setVisibility(View.GONE);
        } else {
            mShopNow.setVisibility(View.VISIBLE);
        }

        // Back button pressed
        mBtnBack = (Button) findViewById(R.id.btn_detail_back);
        mBtnBack.setOnClickListener(this);

        // View pager
        mPager = (ViewPager) findViewById(R.id.vp_detail_info);
        // The adapter takes its page count from mAccessoriesVO, so setAccessoriesVO must already
        // have run.
        mPager.setAdapter(new PagerAdapterClass(getBaseContext()));
        mPager.setOnPageChangeListener(this);

        // Btn Scroll up for all screens
        mBtnScrollUp = (Button) findViewById(R.id.btn_scroll_up);
        mBtnScrollUp.setOnClickListener(this);
        // Hidden at start; the scroll listener below shows it once the content has moved down.
        mBtnScrollUp.setVisibility(View.GONE);

        mBtnBelowArrow = (ImageView) findViewById(R.id.btn_below_arrow);

        // Scroll view
        mObserveScrollView = (ObserveScrollView) findViewById(R.id.sv_scroll);
        mObserveScrollView.setOnScrollListener(new ObserveScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ObserveScrollView view, int x, int y, int oldx, int oldy) {
                // The threshold is 100 px of scroll. For example, scrollY 150 shows the scroll-up
                // button and makes the down arrow INVISIBLE, which keeps its space, while scrollY
                // 40 restores the arrow and removes the button with GONE.
                if (view.getScrollY() > 100) {
                    mBtnScrollUp.setVisibility(View.VISIBLE);
                    mBtnBelowArrow.setVisibility(View.INVISIBLE);
                } else {
                    mBtnScrollUp.setVisibility(View.GONE);
                    mBtnBelowArrow.setVisibility(View.VISIBLE);
                }
            }
        });

        // Create Color Container
        initColorContainer();

        // Create Page Indexer Container
        initPageIndexContainer();

        // Create Product Info Container
        initProductInformation();
    }

    /**
     * init layout if the layout is brand
     */
    private void setBrandContentViewId() {
        // Device
        mBrandProductName = (TextView) findViewById(R.id.tv_brand_detail_main_title);
        // The title is set straight from the string resource id, without the line-break
        // replacement used on the pager layout.
        mBrandProductName.setText(mCategoryVO.getProductNameResId());

        mBrandListView = (ListView) findViewById(R.id.lv_brand_list);

        mVisitNow = (TextView) findViewById(R.id.tv_detail_visitnow);
        mVisitNow.setOnClickListener(this);

        // Visit now follows the same rule as Shop now: it is hidden when there is no store URL,
        // because both buttons lead to onShopNowPressed.
        if (mCategoryVO.getStoreURL() == null) {
            mVisitNow.setVisibility(View.GONE);
        } else {
            mVisitNow.setVisibility(View.VISIBLE);
        }

        // A resource id of 0 is passed because getView inflates its own row layouts and never uses
        // the superclass's default row view.
        mBrandListView.setAdapter(new BrandArrayAdapter(getBaseContext(), 0, mBrandArrayList));
        // Hide top button if initial list
        mBrandListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scroll state changes are ignored while the list is not on screen.
                if (!view.isShown()) {
                    return;
                }

                // The button is updated only when scrolling stops. If the first visible row is 0
                // the list is at the top and the button is removed; any other first row shows it.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (view.getFirstVisiblePosition() == 0) {
                        mBtnBrandScrollUp.setVisibility(View.GONE);
                    } else {
                        mBtnBrandScrollUp.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
            }
        });

        mBtnBrandBack = (Button) findViewById(R.id.btn_brand_detail_back);
        mBtnBrandBack.setOnClickListener(this);

        mBtnBrandScrollUp = (Button) findViewById(R.id.btn_brand_scroll_up);
        mBtnBrandScrollUp.setOnClickListener(this);
        // Starts hidden because the list opens at its first row.
        mBtnBrandScrollUp.setVisibility(View.GONE);
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // One listener serves both layouts. Only the views of the inflated layout exist, so each
        // case fires only for controls of the active layout.
        switch (v.getId()) {
        case R.id.btn_brand_detail_back: // Back button pressed
        case R.id.btn_detail_back:
            onBackPressed();
            break;
        // Visit now and Shop now share one handler, and both open the CategoryVO's store URL.
        case R.id.tv_detail_visitnow: // Visit now grid
        case R.id.tv_detail_shopnow: // Shop now grid
            onShopNowPressed();
            break;
        case R.id.btn_brand_scroll_up:
            // The list field is set only on the brand path, hence the null check.
            if (mBrandListView != null) {
                mBrandListView.setSelection(0);
            }
            break;
        case R.id.btn_scroll_up:
            // The scroll view field is set only on the pager path, hence the null check.
            if (mObserveScrollView != null) {
                mObserveScrollView.setScrollY(0);
            }
            break;
        }
    }

    /**
     * init color container layout
     */
    private void initColorContainer() {
        // Each supported colour adds two children in order: an 18dp swatch and a hidden text
        // label. Child 2i is therefore the swatch and child 2i+1 its label, a pairing that
        // onPageSelected depends on.
        mColorContainer = (LinearLayout) findViewById(R.id.color_container);

        // Create color
        for (String color : mAccessoriesVO.getSupportedColor()) {
            ImageView iv = new ImageView(getBaseContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) Utils.dpToPixel(getBaseContext(), 18), (int) Utils.dpToPixel(getBaseContext(), 18));
            layoutParams.setMargins(0, 0, (int) Utils.dpToPixel(getBaseContext(), 6), 0);
            iv.setLayoutParams(layoutParams);
            // The colour string is used as the name of a drawable resource in this package, and
            // that drawable becomes the swatch background.
            iv.setBackgroundResource(getResources().getIdentifier(color, "drawable", getPackageName()));

            mColorContainer.addView(iv);

            LinearLayout.LayoutParams layoutParamsTxt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) Utils.dpToPixel(getBaseContext(), 18));
            layoutParamsTxt.setMargins(0, 0, (int) Utils.dpToPixel(getBaseContext(), 10), 0);
            layoutParamsTxt.gravity = Gravity.CENTER;
            SamsungFontTextView tv = new SamsungFontTextView(getBaseContext());
            tv.setLayoutParams(layoutParamsTxt);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tv.setGravity(Gravity.CENTER);
            tv.setVisibility(View.GONE);
            mColorContainer.addView(tv);
        }

        // Starting state: the first swatch is selected and its label shows the first colour name.
        // This needs at least one supported colour, since children 0 and 1 are accessed directly.
        mColorContainer.getChildAt(0).setSelected(true);
        mColorContainer.getChildAt(1).setVisibility(View.VISIBLE);
        ((TextView) mColorContainer.getChildAt(1)).setText(mAccessoriesVO.getSupportedColorName()[0]);
    }

    /**
     * init page indexer container layout
     */
    private void initPageIndexContainer() {
        // Adds one 8dp dot with a 5dp right margin for each detail image, so the dot count always
        // equals the pager's page count.
        mPageIndexContainer = (LinearLayout) findViewById(R.id.page_container);
        // Create index by count
        for (int i = 0; i < mAccessoriesVO.getDetailResourceId().length; i++) {
            ImageView iv = new ImageView(getBaseContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) Utils.dpToPixel(getBaseContext(), 8), (int) Utils.dpToPixel(getBaseContext(), 8));
            layoutParams.setMargins(0, 0, (int) Utils.dpToPixel(getBaseContext(), 5), 0);
            iv.setLayoutParams(layoutParams);
            // Each dot gets the same background drawable; only its selected state changes between
            // pages.
            iv.setBackground(getResources().getDrawable(R.drawable.icon_img_on_off_xml));

            mPageIndexContainer.addView(iv);
        }

        // Dot 0 is selected to match the pager's first page; at least one detail image is
        // required.
        mPageIndexContainer.getChildAt(0).setSelected(true);
    }

    /**
     * init product info layout
     */
    private void initProductInformation() {
        // Get Product info from specific product
        String jsonArrayString = mAccessoriesVO.getProductInfo();

        // sentence disclaimer
        LinearLayout layoutDisclaimer = (LinearLayout) findViewById(R.id.productinfo_disclaimer);
        // The disclaimer block is made visible only when its string is non-empty; otherwise it
        // keeps the visibility set in the layout.
        String disclaimer = getResources().getString(R.string.id_disclaimer);
        if (!TextUtils.isEmpty(disclaimer)) {
            layoutDisclaimer.setVisibility(View.VISIBLE);
        }

        // Converting JSON
        try {
            // Expected format: an array of objects, each with an optional "title" and a required
            // "content" array of objects holding "subcontent". For example,
            // [{"title":"Size","content":[{"subcontent":"10 mm"}]}] adds a title view, one bullet
            // row and a spacer. A parse failure, such as a missing "content", stops the loop, and
            // views already added stay in place.
            JSONArray jsonArray = new JSONArray(jsonArrayString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject order = jsonArray.getJSONObject(i);

                // Title
                String title = order.optString("title", null);

                // Content
                JSONArray content = order.getJSONArray("content");

                // Add info text view - title
                if (title != null && !title.isEmpty()) {
                    SamsungFontTextView tv_title = new SamsungFontTextView(getBaseContext());
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Title bottom margin is 8dp when bullet rows follow it and 17dp when the
                    // content array is empty.
                    if (content != null && content.length() > 0) {
                        layoutParams1.setMargins(0, 0, 0, (int) Utils.dpToPixel(getBaseContext(), 8));
                    } else {
                        layoutParams1.setMargins(0, 0, 0, (int) Utils.dpToPixel(getBaseContext(), 17));
                    }

                    tv_title.setLayoutParams(layoutParams1);
                    tv_title.setText(title);
                    // Titles are dark grey at 14dp, and bullet text below is lighter grey at 12dp.
                    tv_title.setTextColor(0xff222222);
                    tv_title.setIncludeFontPadding(false);
                    tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    tv_title.setLineSpacing(0, 1.2f);

                    mProductInfoContainer.addView(tv_title);
                }

                // Add info text view - content
                if (content != null) {
                    for (int j = 0; j < content.length(); j++) {
                        // optString returns an empty string when "subcontent" is missing, so such
                        // a row shows a bullet with no text.
                        String subContent = content.getJSONObject(j).optString("subcontent");
                        // Add content layout
                        LinearLayout subContainer = new LinearLayout(getBaseContext());
                        subContainer.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The first bullet row of a group gets a 3dp top margin and each later row
                        // gets 8dp, which sets the gap between bullets.
                        if (j == 0) {
                            layoutParams1.setMargins(0, (int) Utils.dpToPixel(getBaseContext(), 3), 0, 0);
                        } else {
                            layoutParams1.setMargins(0, (int) Utils.dpToPixel(getBaseContext(), 8), 0, 0);
                        }
                        subContainer.setLayoutParams(layoutParams1);

                        SamsungFontTextView tv_content = new SamsungFontTextView(getBaseContext());
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        tv_content.setLayoutParams(layoutParams2);

                        ImageView iv_bullet = new ImageView(getBaseContext());
                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The bullet image sits 5dp from each side and 3dp from the top, which
                        // lines it up with the first line of the text beside it.
                        layoutParams3.setMargins((int) Utils.dpToPixel(getBaseContext(), 5), (int) Utils.dpToPixel(getBaseContext(), 3), (int) Utils.dpToPixel(getBaseContext(), 5), 0);
                        iv_bullet.setLayoutParams(layoutParams3);
                        iv_bullet.setImageResource(R.drawable.icon_bullet);

                        subContainer.addView(iv_bullet);

                        tv_content.setText(subContent);
                        tv_content.setTextColor(0xff999999);
                        tv_content.setIncludeFontPadding(false);
                        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        tv_content.setLineSpacing(0, 1.5f);
                        tv_content.setGravity(Gravity.CENTER_VERTICAL);

                        subContainer.addView(tv_content);
                        // Add to root
                        mProductInfoContainer.addView(subContainer);
                    }

                    // Add enter
                    View dummy = new View(getBaseContext());
                    // An empty view with a 15dp bottom margin is added after every content group
                    // to separate it from the next title.
                    LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams4.bottomMargin = (int) Utils.dpToPixel(getBaseContext(), 15);
                    dummy.setLayoutParams(layoutParams4);

                    mProductInfoContainer.addView(dummy);
                }
            }
        } catch (Exception e) {
            // Errors are only printed; the activity keeps whatever product info views were built
            // before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Moving to webpage for shop store
     */
    private void onShopNowPressed() {
        // Tracker
        mTracker.send(new HitBuilders.EventBuilder().setCategory(TAG).setAction("onShopNowPressed")
                .setLabel(getResources().getString(mCategoryVO.getProductNameResId())).build());

        // The URL must be non-null here; both buttons that reach this method are hidden when it is
        // null.
        String url = mCategoryVO.getStoreURL();

        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "http://" + url;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
        // Passing 0, 0 disables the transition animation when the browser opens.
        overridePendingTransition(0, 0);
    }

    /**
     * Setting for general category and products
     *
     * @param categoryVO
     */
    private void setAccessoriesVO(CategoryVO categoryVO) {
        // Get specific list
        int itemId = getResources().getIdentifier(categoryVO.getNextKey(), "array", getPackageName());
        // The next key names a string-array resource read by index: 0 product name, 1 model name,
        // 2 supported colours, 3 main image name, 4 comma-separated detail image names, 5 product
        // info JSON, 6 selected colour per page, 7 colour names. The array needs at least eight
        // items, or get throws.
        ArrayList<String> item = new ArrayList<String>(Arrays.asList(getResources().getStringArray(itemId)));

        mAccessoriesVO.setKey(categoryVO.getNextKey());
        mAccessoriesVO.setProductName(item.get(0));
        mAccessoriesVO.setModelName(item.get(1));
        mAccessoriesVO.setSupportedColor(item.get(2));
        mAccessoriesVO.setMainResourceId(getResources().getIdentifier(item.get(3), "drawable", getPackageName()));
        mAccessoriesVO.setSelectedColor(item.get(6));
        mAccessoriesVO.setSupportedColorName(item.get(7));

        // Set detail page image
        String[] detailImage = item.get(4).split(",");
        // Each detail image name is resolved to a drawable id. For example, "a,b" gives two ids,
        // so two pager pages and two dots. An unknown name resolves to 0, and instantiateItem
        // leaves that page blank.
        int[] detailImageId = new int[detailImage.length];
        for (int i = 0; i < detailImage.length; i++) {
            detailImageId[i] = getResources().getIdentifier(detailImage[i], "drawable", getPackageName());
        }

        mAccessoriesVO.setDetailResourceId(detailImageId);
        mAccessoriesVO.setProductInfo(item.get(5));
    }

    /**
     * Setting for brands
     *
     * @param categoryVO
     */
    private void setBrandAccessoriesVO(CategoryVO categoryVO) {
        int itemId = getResources().getIdentifier(categoryVO.getNextKey(), "array", getPackageName());
        // At this level the category's array lists the keys of per-item arrays, one AccessoriesVO
        // per key.
        ArrayList<String> itemList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(itemId)));

        for (String itemKey : itemList) {
            int itemKeyId = getResources().getIdentifier(itemKey, "array", getPackageName());
            // Each inner array uses the same index layout as the non-brand path for items 0 to 5;
            // items 6 and 7 are not read here.
            ArrayList<String> item = new ArrayList<String>(Arrays.asList(getResources().getStringArray(itemKeyId)));

            AccessoriesVO accessoriesVO = new AccessoriesVO();

            // Every item gets the category's key rather than its own item key.
            accessoriesVO.setKey(categoryVO.getNextKey());
            accessoriesVO.setProductName(item.get(0));
            accessoriesVO.setModelName(item.get(1));
            accessoriesVO.setSupportedColor(item.get(2));
            accessoriesVO.setMainResourceId(getResources().getIdentifier(item.get(3), "drawable", getPackageName()));

            // The literal string "null" marks an item with no detail images.
            if (item.get(4).equals("null") == false) {
                // Set detail page image
                String[] detailImage = item.get(4).split(",");
                int[] detailImageId = new int[detailImage.length];
                for (int i = 0; i < detailImage.length; i++) {
                    detailImageId[i] = getResources().getIdentifier(detailImage[i], "drawable", getPackageName());
                }

                accessoriesVO.setDetailResourceId(detailImageId);
            } else {
                // A one-element array holding 0 keeps the length at 1, and getView's check on
                // element 0 then clears the row image.
                int[] detailImageId = new int[1];
                accessoriesVO.setDetailResourceId(detailImageId);
            }

            accessoriesVO.setProductInfo(item.get(5));

            mBrandArrayList.add(accessoriesVO);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen with no exit animation.
        finish();
        overridePendingTransition(0, 0);
        super.onBackPressed();
    }

    /**
     * view adapter pager
     */
    private class PagerAdapterClass extends PagerAdapter {
        /**
         * Inflater used to build each pager page from the detail layout.
         */
        private LayoutInflater mInflater;

        public PagerAdapterClass(Context c) {
            super();
            mInflater = LayoutInflater.from(c);
        }

        @Override
        public int getCount() {
            // One page per detail image id, matching the number of page dots.
            return mAccessoriesVO.getDetailResourceId().length;
        }

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public Object instantiateItem(View pager, int position) {
            // A new page view is inflated for each position and added at index 0 of the pager.
            View v = mInflater.inflate(R.layout.inflate_layout_detail_info, null);
            ImageView imageView = (ImageView) v.findViewById(R.id.iv_detail_image);

            // An id of 0, meaning the image name did not resolve, leaves the page without a
            // background.
            if (mAccessoriesVO.getDetailResourceId()[position] != 0) {
                imageView.setBackground(getResources().getDrawable(mAccessoriesVO.getDetailResourceId()[position]));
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
        public void finishUpdate(View container) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null means no pager state is saved or restored.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected(int)
     */
    @Override
    public void onPageSelected(int position) {
        // Sync page indexer with pager
        for (int i = 0; i < mPageIndexContainer.getChildCount(); i++) {
            // Exactly one dot is selected, the one at the new page position; all others are
            // cleared.
            if (i == position) {
                mPageIndexContainer.getChildAt(i).setSelected(true);
            } else {
                mPageIndexContainer.getChildAt(i).setSelected(false);
            }
        }
        // Sync color with selected page
        try {
            // The selected-colour entry for this page is parsed as an index into the supported
            // colours. For example, with selected colours {"0","2"} and page 1, swatch 2 is
            // selected and its label shows colour name 2, while every other swatch is cleared.
            int selectedNum = Integer.valueOf(mAccessoriesVO.getSelectedColor()[position]);
            // Half the child count is the number of colours, because each colour added a swatch
            // and a label.
            for (int i = 0; i < mColorContainer.getChildCount() / 2; i++) {
                if (i == selectedNum) {
                    mColorContainer.getChildAt(i * 2).setSelected(true);
                    mColorContainer.getChildAt(i * 2 + 1).setVisibility(View.VISIBLE);
                    ((TextView) mColorContainer.getChildAt(i * 2 + 1)).setText(mAccessoriesVO.getSupportedColorName()[selectedNum]);
                } else {
                    mColorContainer.getChildAt(i * 2).setSelected(false);
                    mColorContainer.getChildAt(i * 2 + 1).setVisibility(View.GONE);
                    ((TextView) mColorContainer.getChildAt(i * 2 + 1)).setText("");
                }
            }
        } catch (Exception e) {
            // If the entry is missing or is not a number, the exception path clears every swatch
            // and hides every label.
            for (int i = 0; i < mColorContainer.getChildCount() / 2; i++) {
                mColorContainer.getChildAt(i * 2).setSelected(false);
                mColorContainer.getChildAt(i * 2 + 1).setVisibility(View.GONE);
                ((TextView) mColorContainer.getChildAt(i * 2 + 1)).setText("");
            }
        }
    }

    /**
     * view adapter for brand
     */
    private class BrandArrayAdapter extends ArrayAdapter<AccessoriesVO> {
        private LayoutInflater inflater = null;
        private ArrayList<AccessoriesVO> infoList = null;
        private Context mContext = null;

        /**
         * The list goes to ArrayAdapter, which supplies getCount and getItem from it; resId is not
         * used because getView builds rows itself.
         */
        public BrandArrayAdapter(Context c, int resId, ArrayList<AccessoriesVO> infoList) {
            super(c, resId, infoList);

            inflater = LayoutInflater.from(c);
            mContext = c;
        }

        @Override
        public int getCount() {
            // Count, item and id lookups all delegate to ArrayAdapter's handling of the list
            // passed in the constructor.
            return super.getCount();
        }

        @Override
        public AccessoriesVO getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public View getView(int position, View convertview, ViewGroup parent) {
            View newView = convertview;

            // Category 3 rows use the brand item layout and category 4 rows use the designed item
            // layout. A recycled view always comes from the same layout, because the category
            // stays fixed for the life of the activity.
            if (mCategory == CATEGORY_BRAND_COLLABORATION) {
                if (newView == null) {
                    newView = inflater.inflate(R.layout.inflate_layout_brand_item, null);
                }
                ImageView brandImage = (ImageView) newView.findViewById(R.id.iv_brand_image);
                View topMargin = newView.findViewById(R.id.top_margin_view);
                TextView brandTitle = (TextView) newView.findViewById(R.id.iv_brand_title);
                SamsungFontTextView brandDisclaimer = (SamsungFontTextView) newView.findViewById(R.id.iv_disclaimer);

                // The top spacer appears only on the first row. The else branch is needed because
                // a recycled row keeps its previous visibility.
                if (position == 0) {
                    topMargin.setVisibility(View.VISIBLE);
                } else {
                    topMargin.setVisibility(View.GONE);
                }

                brandTitle.setText(getItem(position).getProductName());

                // The disclaimer shows only on the last row, and only when the row layout gives it
                // non-empty text.
                if (!TextUtils.isEmpty(brandDisclaimer.getText()) && position == (getCount() -1)) {
                    brandDisclaimer.setVisibility(View.VISIBLE);
                } else {
                    brandDisclaimer.setVisibility(View.GONE);
                }

                // The first detail image becomes the row picture. Id 0 clears the background so
                // that a recycled row does not keep an old image.
                if (getItem(position).getDetailResourceId().length > 0 && getItem(position).getDetailResourceId()[0] != 0) {
                    brandImage.setBackgroundResource(getItem(position).getDetailResourceId()[0]);
                } else {
                    brandImage.setBackground(null);
                }
            } else {
                if (newView == null) {
                    newView = inflater.inflate(R.layout.inflate_layout_designed_item, null);
                }

                TextView brandTitle = (TextView) newView.findViewById(R.id.tv_brand_title);
                ImageView brandImage = (ImageView) newView.findViewById(R.id.iv_brand_image);
                SamsungFontTextView brandDisclaimer = (SamsungFontTextView) newView.findViewById(R.id.iv_disclaimer);
                View topMargin = newView.findViewById(R.id.top_margin_view);

                // Same first-row spacer rule as the branch above, applied to the designed item
                // layout.
                if (position == 0) {
                    topMargin.setVisibility(View.VISIBLE);
                } else {
                    topMargin.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(brandDisclaimer.getText()) && position == (getCount() -1)) {
                    brandDisclaimer.setVisibility(View.VISIBLE);
                } else {
                    brandDisclaimer.setVisibility(View.GONE);
                }

                brandTitle.setText(getItem(position).getProductName());
                // Same image rule as the other branch: element 0 is used when non-zero, and the
                // background is cleared otherwise.
                if (getItem(position).getDetailResourceId().length > 0 && getItem(position).getDetailResourceId()[0] != 0) {
                    brandImage.setBackgroundResource(getItem(position).getDetailResourceId()[0]);
                } else {
                    brandImage.setBackground(null);
                }
            }

            return newView;
        }
    }
}
