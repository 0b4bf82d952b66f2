/*
 * Shows a titled block with three pager tabs of estate listings (new houses, resold and rent),
 * each page drawn by its own presenter, with a tab strip tied to the pager. A host creates the
 * view, then calls initEstateRecommendPagerView to build the presenters and pages, and only after
 * that the refresh methods, which pass texts and lists on to the presenters. Link clicks from any
 * page, the "more" label and the "view more" label, plus phone requests from the new-house page,
 * all go out through one OnClickEstateListener. Selecting a page has the pager measure that page
 * and points "view more" at the url stored for it.
 */
package cn.calsaza.uikit.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calsaza.function.util.DensityUtil;
import cn.calsaza.nativeui.server.resp.TextSiteConfigResp;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.model.EstateRecommendBuildingInfo;
import cn.calsaza.uikit.model.EstateRentInfo;
import cn.calsaza.uikit.model.EstateResoldInfo;
import cn.calsaza.uikit.ui.home.EstateRentPresenter;
import cn.calsaza.uikit.ui.home.EstateResoldPresenter;
import cn.calsaza.uikit.ui.house.NewHousePresenter;
import cn.calsaza.uikit.ui.widget.pager.AutoFitHeightViewPager;
import cn.calsaza.uikit.ui.widget.pager.AutoFitPagerAdapter;
import cn.calsaza.uikit.ui.widget.pager.PageView;
import cn.calsaza.uikit.ui.widget.tab.HNTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecialEstateLayout extends LinearLayout {

    private Context mContext;

    /**
     * More urls for pages 0, 1 and 2, set by refreshMore and read only when "view more" is
     * clicked, so a later refreshMore takes effect without reselecting a page.
     */
    String mNewHouseMoreUrl;
    String mResoldMoreUrl;
    String mRentMoreUrl;

    private TextView mSpecialEstateTextTV;
    private TextView mNoDataTV;
    private TextView mNextTV;
    private HNTabLayout mEstateTabLayout;
    AutoFitHeightViewPager mEstatePager;
    TextView mViewMoreTV;

    private NewHousePresenter mNewHousePresenter;
    private EstateResoldPresenter mResoldPresenter;
    private EstateRentPresenter mRentPresenter;
    private AutoFitPagerAdapter mEstatePagerAdapter;

    /**
     * Pages in tab order; onPageSelected looks a page up here by position, so the list must hold a
     * page for every position the pager can select.
     */
    List<PageView> mEstatePageList = new ArrayList<>();
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * Null until setOnClickEstateListener is called; every click path checks it, so clicks before
     * then are dropped.
     */
    OnClickEstateListener mListener;

    public SpecialEstateLayout(Context context) {
        this(context, null);
    }

    public SpecialEstateLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the pager wired on each creation
     * path, but the pages stay empty until initEstateRecommendPagerView runs.
     */
    public SpecialEstateLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        initView();

    }

    public void initView() {

        // Inflated with this as root, so the layout's views become children of this LinearLayout.
        View mainView = LayoutInflater.from(mContext).inflate(R.layout.layout_special_estate, this);
        mSpecialEstateTextTV = mainView.findViewById(R.id.tv_text_special_estate);
        mNoDataTV = mainView.findViewById(R.id.tv_no_data);
        mViewMoreTV = mainView.findViewById(R.id.tv_view_more);
        mNextTV = mainView.findViewById(R.id.tv_next);
        mEstatePager = mainView.findViewById(R.id.pager_estate);

        mEstatePagerAdapter = new AutoFitPagerAdapter();
        mEstatePager.setAdapter(mEstatePagerAdapter);
        mEstatePager.addOnPageChangeListener(mPageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Has the pager measure the view of the selected page, found in mEstatePageList by
                // the same position.
                mEstatePager.measureCurrentView(position, mEstatePageList.get(position).getView());
                // 刷新更多 url
                switch (position) {
                    // Each case installs a new listener that replaces the previous one; a position
                    // outside 0 to 2 leaves the last page's url in place.
                    case 0:
                        mViewMoreTV.setOnClickListener(v -> {
                            if (mListener != null) {
                                mListener.onClickLink(mNewHouseMoreUrl);
                            }
                        });
                        break;
                    case 1:
                        mViewMoreTV.setOnClickListener(v -> {
                            if (mListener != null) {
                                mListener.onClickLink(mResoldMoreUrl);
                            }
                        });
                        break;
                    case 2:
                        mViewMoreTV.setOnClickListener(v -> {
                            if (mListener != null) {
                                mListener.onClickLink(mRentMoreUrl);
                            }
                        });

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mEstateTabLayout = mainView.findViewById(R.id.tabLayout_estate);
        // Indicator sizes are given in dp and converted to pixels: 4dp high, 18dp wide, 2dp corner
        // radius.
        mEstateTabLayout.setSelectedTabIndicatorHeight(DensityUtil.dip2px(mContext, 4f));
        mEstateTabLayout.setSelectedTabIndicatorWidth(DensityUtil.dip2px(mContext, 18f));
        mEstateTabLayout.setSelectedTabIndicatorRoundRadius(DensityUtil.dip2px(mContext, 2f));
        // Linked after setAdapter, so the tab strip is tied to a pager that already has its
        // adapter.
        mEstateTabLayout.setupWithViewPager(mEstatePager);

    }

    /**
     * Applies site texts to this block's labels and to each presenter;
     * initEstateRecommendPagerView must have run first, since the presenters are only created
     * there. A null response changes nothing.
     */
    public void refreshText(TextSiteConfigResp response) {
        if (response == null) return;
        mSpecialEstateTextTV.setText(response.getTextSpecialEstate());
        mNoDataTV.setText(response.getTextNoData());
        mNextTV.setText(response.getTextMore());
        mViewMoreTV.setText(response.getTextViewMore());

        mNewHousePresenter.refreshText(response);
        mResoldPresenter.refreshText(response.getTextNoData(), response.getTextFullView(), response.getTextEstateSize(),
                response.getTextEstateTotalPrice(), response.getTextEstateAvgPrice());
        mRentPresenter.refreshText(response.getTextNoData(), response.getTextEstateSize(), response.getTextMonthRental());

        // Passes the page list to the adapter again after the presenters have taken the new texts.
        mEstatePagerAdapter.refresh(mEstatePageList);
    }

    /**
     * moreText is used as the url for the "more" label; if it is null or empty the label keeps
     * whatever listener it had. The three page urls are stored even when empty.
     */
    public void refreshMore(String moreText, String newHouseMore, String resoldMore, String rentMore) {
        if (!TextUtils.isEmpty(moreText)) {
            mNextTV.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onClickLink(moreText);
                }
            });
        }
        mNewHouseMoreUrl = newHouseMore;
        mResoldMoreUrl = resoldMore;
        mRentMoreUrl = rentMore;

    }

    /**
     * Delegates to refreshNewHouse, so only the new-house page is refreshed.
     */
    public void refreshSpecialEstate(List<EstateRecommendBuildingInfo> res) {
        refreshNewHouse(res);
    }

    /**
     * Null and empty lists are both passed on as null, so the presenter sees a single no-data
     * case; refreshResold and refreshRent do the same.
     */
    public void refreshNewHouse(List<EstateRecommendBuildingInfo> res) {
        if (res == null || res.isEmpty()) {
            mNewHousePresenter.refreshNewHouse(null);
            return;
        }

        mNewHousePresenter.refreshNewHouse(res);
    }

    public void refreshResold(List<EstateResoldInfo> res) {
        if (res == null || res.isEmpty()) {
            mResoldPresenter.refreshResold(null);
            return;
        }

        mResoldPresenter.refreshResold(res);
    }

    public void refreshRent(List<EstateRentInfo> res) {
        if (res == null || res.isEmpty()) {
            mRentPresenter.refreshRent(null);
            return;
        }

        mRentPresenter.refreshRent(res);
    }

    /**
     * Creates the three presenters from the activity, routes their clicks to mListener and builds
     * the pages; call it before any refresh method.
     */
    public void initEstateRecommendPagerView(Activity activity) {

        mNewHousePresenter = new NewHousePresenter(activity);
        // The new-house page is the only one that also forwards phone-call requests.
        mNewHousePresenter.setOnClickNewHouseListener(new NewHousePresenter.OnClickNewHouseListener() {
            @Override
            public void onClickNewHouse(String url) {
                if (mListener != null) {
                    mListener.onClickLink(url);
                }
            }

            @Override
            public void onCallPhone(String phone) {
                if (mListener != null) {
                    mListener.onCallPhone(phone);
                }
            }
        });

        mResoldPresenter = new EstateResoldPresenter(activity, 2);
        mResoldPresenter.setOnClickResoldListener(url -> {
            if (mListener != null) {
                mListener.onClickLink(url);
            }
        });

        mRentPresenter = new EstateRentPresenter(activity, 21);
        mRentPresenter.setOnClickRentListener(url -> {
            if (mListener != null) {
                mListener.onClickLink(url);
            }
        });

        resetPageView();

    }

    private void resetPageView() {
        // Cleared first so a repeated call rebuilds the three pages instead of appending more.
        mEstatePageList.clear();
        // The array must hold at least three titles; they are taken by index in the order new
        // house, resold, rent, the same order onPageSelected maps to urls.
        String[] titles = mContext.getResources().getStringArray(R.array.house_home_estate_tab_list);

        mEstatePageList.add(new PageView(titles[0], mNewHousePresenter.getView()));
        mEstatePageList.add(new PageView(titles[1], mResoldPresenter.getView()));
        mEstatePageList.add(new PageView(titles[2], mRentPresenter.getView()));

        mEstatePagerAdapter.refresh(mEstatePageList);
        // The pager does not select its first page itself, so page 0 is selected here: the pager
        // fits the first page and "view more" opens its url before any page change.
        mPageChangeListener.onPageSelected(0);

    }

    /**
     * Replaces any earlier listener; the click lambdas already installed read this field at click
     * time, so they use the new one.
     */
    public void setOnClickEstateListener(OnClickEstateListener listener) {
        mListener = listener;
    }

    /**
     * onClickLink receives every url from the pages and both "more" labels; onCallPhone comes only
     * from the new-house page.
     */
    public interface OnClickEstateListener {
        void onClickLink(String url);

        void onCallPhone(String phone);
    }

}
