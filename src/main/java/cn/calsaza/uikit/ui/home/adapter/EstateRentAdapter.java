/*
 * Shows rental listings in a RecyclerView, picking one of three item layouts from the page code
 * given to the constructor. The area and price format templates come from string resources at
 * construction, and refreshText can swap them later. refresh replaces the rows. Tapping a bound
 * row passes that row's URL to the registered OnClickItemListener.
 */
package cn.calsaza.uikit.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calsaza.function.util.DensityUtil;
import cn.calsaza.function.util.GlideUtils;
import cn.calsaza.function.util.ResourceUtils;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.model.EstateRentInfo;

import java.util.ArrayList;
import java.util.List;

public class EstateRentAdapter extends RecyclerView.Adapter<EstateRentAdapter.EstateRentViewHolder> {

    private final String TAG = EstateRentAdapter.class.getSimpleName();
    /**
     * The adapter owns this list; refresh clears it and copies items in rather than keeping the
     * caller's list.
     */
    private List<EstateRentInfo> mRentList = new ArrayList<>();
    private Context mContext;
    // 出租页面
    private int mRentPage;
    private OnClickItemListener mListener;
    /**
     * Each template takes one argument; a null template formats to an empty string.
     */
    private String mAreaModel;
    private String mPriceModel;

    public EstateRentAdapter(Context context, int estatePage) {
        // Only the application context is kept, so the adapter holds no reference to an Activity;
        // it also serves inflation and image loading.
        mContext = context.getApplicationContext();
        mRentPage = estatePage;
        mAreaModel = mContext.getString(R.string.rent_area);
        mPriceModel = mContext.getString(R.string.uit_price_area);
    }

    @NonNull
    @Override
    public EstateRentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view;
        // The page code is fixed at construction: 11 and 12 each get a home layout and any other
        // value gets the detail layout. Every layout must contain all the ids the holder looks up.
        switch (mRentPage) {
            // 房产首页
            case 11:
                // 房产首页
                view = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_rent_homea, parent, false);
                break;
            case 12:
                // 房产首页
                view = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_rent_homeb, parent, false);
                break;
            default:
                // 内部页面详情
                view = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_rent_house, parent, false);
                break;
        }
        return new EstateRentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EstateRentViewHolder holder, int i) {
        EstateRentInfo info = mRentList.get(i);
        // A null entry returns early and leaves the reused holder's views as they were.
        if (info == null)
            return;
        GlideUtils.load(mContext, info.getEstateShowUrl(), R.drawable.shape_holder_home_rect, holder.mRentShowIV);
        holder.mRentTitleTV.setText(info.getTitle());
        // 置顶标签只在页面类型 21 中显示
        if (21 == mRentPage) {
            // The else branch clears the label because holders are reused; without it a row could
            // keep an earlier item's top label. On other pages the title drawables are never
            // touched.
            if (info.isTop()) {
                holder.mRentTitleTV.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(mContext, R.drawable.img_label_top), null);
                holder.mRentTitleTV.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 6));
            } else {
                holder.mRentTitleTV.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                holder.mRentTitleTV.setCompoundDrawablePadding(0);
            }
        }
        holder.mRentTypeTV.setText(info.getRentType());
        // Type and room are hidden when empty so a blank field takes no space.
        holder.mRentTypeTV.setVisibility((TextUtils.isEmpty(info.getRentType()) ? View.GONE : View.VISIBLE));
        holder.mRentDetailTV.setText(info.getRoom());
        holder.mRentDetailTV.setVisibility((TextUtils.isEmpty(info.getRoom()) ? View.GONE : View.VISIBLE));
        holder.mRentAreaTV.setText(String.format(mAreaModel == null ? "" : mAreaModel, info.getArea()));
        // Visibility follows the raw area, not the formatted text, so the row hides even when the
        // template alone would print something.
        holder.mRentAreaTV.setVisibility(TextUtils.isEmpty(info.getArea()) ? View.GONE : View.VISIBLE);
        String unitPrice = String.valueOf(info.getUnitPrice());
        String priceInfo = String.format(mPriceModel == null ? "" : mPriceModel, unitPrice);
        SpannableString sp = new SpannableString(priceInfo);
        // The span starts right after the price and runs to the end, so the template must put the
        // price first. For unitPrice "3500" (length 4), every character from index 4 on is drawn
        // at 10dp and the number keeps the view's own size.
        sp.setSpan(new AbsoluteSizeSpan(10, true), unitPrice.length(), priceInfo.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.mUnitPriceTV.setText(sp);
        holder.mDistanceTV.setText(info.getDistance());
        holder.mAddressTV.setText(info.getCommunity());
        // 布局点击事件
        holder.mView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickItem(info.getUrl());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mRentList.size();
    }

    class EstateRentViewHolder extends RecyclerView.ViewHolder {
        private View mView;
        private ImageView mRentShowIV;
        private TextView mRentTitleTV;
        private TextView mRentTypeTV;
        private TextView mRentDetailTV;
        private TextView mRentAreaTV;
        private TextView mUnitPriceTV;
        private TextView mDistanceTV;
        private TextView mAddressTV;

        public EstateRentViewHolder(View view) {
            super(view);
            mView = view;
            mRentShowIV = mView.findViewById(R.id.iv_estate_show);
            mRentTitleTV = mView.findViewById(R.id.tv_rent_title);
            mRentTypeTV = mView.findViewById(R.id.tv_rent_type);
            mRentDetailTV = mView.findViewById(R.id.tv_rent_detail);
            mRentAreaTV = mView.findViewById(R.id.tv_rent_area);
            mUnitPriceTV = mView.findViewById(R.id.tv_unit_price);
            mDistanceTV = mView.findViewById(R.id.tv_rent_distance);
            mAddressTV = mView.findViewById(R.id.tv_rent_address);
        }
    }

    public interface OnClickItemListener {
        void onClickItem(String url);
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setOnClickItemListener(OnClickItemListener listener) {
        mListener = listener;
    }

    /**
     * Replaces both templates and rebinds every row so visible text updates at once.
     */
    public void refreshText(String priceModel, String areaModel) {
        mPriceModel = priceModel;
        mAreaModel = areaModel;
        notifyDataSetChanged();
    }

    /**
     * A null list makes addAll throw after the old rows are already cleared.
     */
    public void refresh(List<EstateRentInfo> list) {
        mRentList.clear();
        mRentList.addAll(list);
        notifyDataSetChanged();
    }
}
