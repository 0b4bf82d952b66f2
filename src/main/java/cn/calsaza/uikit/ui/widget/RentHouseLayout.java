/*
 * Shows a home-screen block of rental listings: a title, an ads line, a vertical list filled by
 * EstateRentAdapter, a no-data text and a view-more link. The constructor inflates
 * layout_rent_house into this view and sets up the list once. Callers then push text with
 * refreshTitle and refreshText, listings with refreshRentHouse, and the view-more target with
 * refreshMore. Clicks on a listing or on view-more go to the single OnClickRentHouseListener,
 * which is read only when a click happens, so it may be set before or after the refresh calls.
 */
package cn.calsaza.uikit.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.calsaza.function.util.DensityUtil;
import cn.calsaza.function.util.ResourceUtils;
import cn.calsaza.nativeui.server.resp.FuncResp;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.model.EstateRentInfo;
import cn.calsaza.uikit.ui.home.adapter.EstateRentAdapter;
import cn.calsaza.uikit.ui.post.location.RecyclerViewDivider;

import java.util.List;

public class RentHouseLayout extends HomeModuleLayout {

    private final String TAG = RentHouseLayout.class.getSimpleName();

    private Context mContext;

    private EstateRentAdapter mRentAdapter;
    private TextView mNoDataTV;
    private TextView mViewMoreTV;
    private TextView mRentHouseTextTV;
    private TextView mRentHouseAdsTextTV;
    private RecyclerView mRentRecycler;

    private OnClickRentHouseListener mListener;

    public RentHouseLayout(Context context) {
        this(context, null);
    }

    public RentHouseLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RentHouseLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        initView();

    }

    private void initView() {

        // Inflating with this as root attaches the layout's children to this view, so the
        // findViewById lookups below search the inflated tree.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_rent_house, this);

        mNoDataTV = view.findViewById(R.id.tv_no_data);
        mViewMoreTV = view.findViewById(R.id.tv_view_more);

        mRentHouseTextTV = view.findViewById(R.id.tv_text_rent_house);
        mRentHouseAdsTextTV = view.findViewById(R.id.tv_text_rent_house_ads);

        mRentRecycler = view.findViewById(R.id.recycler_rent_house);

        // Nested scrolling is turned off so the list does not run its own nested scroll inside an
        // outer scrolling parent, and fixed size is off because the list's size can change with
        // its content.
        mRentRecycler.setNestedScrollingEnabled(false);
        mRentRecycler.setHasFixedSize(false);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRentRecycler.setLayoutManager(layoutManager);
        // Divider between rows, 1dp converted to pixels for the device density and drawn in
        // color_e5e5e5.
        RecyclerViewDivider dividerItem = new RecyclerViewDivider(mContext, 0, DensityUtil.dip2px(mContext, 1f), ResourceUtils.getColor(mContext, R.color.color_e5e5e5));
        mRentRecycler.addItemDecoration(dividerItem);

        mRentAdapter = new EstateRentAdapter(mContext, 12);
        mRentRecycler.setAdapter(mRentAdapter);

    }

    public void refreshTitle(String title) {
        mRentHouseTextTV.setText(title);
    }

    /**
     * The title is set only by refreshTitle, while this sets the ads, view-more and no-data texts
     * and hands the price and room/size labels to the adapter for its rows.
     */
    public void refreshText(String textTitle, String textAds, String textViewMore, String textNoData, String priceText, String roomSquareText) {
        mRentHouseAdsTextTV.setText(textAds);
        mViewMoreTV.setText(textViewMore);
        mNoDataTV.setText(textNoData);

        mRentAdapter.refreshText(priceText, roomSquareText);
    }


    public void refreshRentHouse(List<EstateRentInfo> res) {
        // A null or empty list hides the recycler and shows the no-data text, and the adapter
        // keeps whatever rows it had before.
        if (res == null || res.isEmpty()) {
            mRentRecycler.setVisibility(GONE);
            mNoDataTV.setVisibility(VISIBLE);
            return;
        }

        mRentRecycler.setVisibility(VISIBLE);
        mNoDataTV.setVisibility(GONE);

        mRentAdapter.refresh(res);
        // The item listener is set again on every non-empty refresh and forwards the clicked url
        // to mListener only if one is set at click time.
        mRentAdapter.setOnClickItemListener(url -> {
            if (mListener != null) {
                mListener.onClickLink(url);
            }
        });
    }

    public void refreshMore(FuncResp res) {
        // Without a FuncResp the view-more link is hidden. Otherwise the click handler captures
        // this res, so the code, name and url sent are those of the latest call.
        if (res == null) {
            mViewMoreTV.setVisibility(GONE);
            return;
        }

        mViewMoreTV.setVisibility(VISIBLE);
        mViewMoreTV.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClickModuleMore(res.getCode(), res.getName(), res.getUrl());
            }
        });
    }

    public void setOnClickRentHouseListener(OnClickRentHouseListener listener) {
        mListener = listener;
    }


    public interface OnClickRentHouseListener {
        void onClickLink(String url);

        void onClickModuleMore(String code, String name, String url);
    }

    @Override
    public String moduleCode() {
        // Fixed module code that this block reports through HomeModuleLayout.
        return "house";
    }


}
