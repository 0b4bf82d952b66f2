/*
 * Shows resale listings in a RecyclerView, using the home layout for page code 1 and the detail
 * layout otherwise. Four templates read from string resources at construction supply the full-view
 * label, area, total price and average price texts. refreshText replaces all four and rebinds.
 * refresh replaces the rows, and tapping a row passes its URL to the registered
 * OnClickItemListener.
 */
package cn.calsaza.uikit.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calsaza.function.util.DensityUtil;
import cn.calsaza.function.util.GlideUtils;
import cn.calsaza.function.util.ResourceUtils;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.model.EstateResoldInfo;

import java.util.ArrayList;
import java.util.List;

public class EstateResoldAdapter extends RecyclerView.Adapter<EstateResoldAdapter.EstateResoldViewHolder> {

    /**
     * The adapter owns this list; refresh copies items into it and never keeps the caller's list.
     */
    private List<EstateResoldInfo> mResoldList = new ArrayList<>();
    private Context mContext;
    // 二手房页面
    private int mResoldPage;
    private OnClickItemListener mListener;
    /**
     * The size and price templates go through String.format on each bind and turn a null template
     * into empty text; the full-view one is shown as is.
     */
    private String mFullViewModel;
    private String mEstateSizeModel;
    private String mTotalPriceModel;
    private String mAvgPriceModel;

    public EstateResoldAdapter(Context context, int estatePage) {
        // Keeping the application context means no Activity reference outlives its screen.
        mContext = context.getApplicationContext();
        mResoldPage = estatePage;
        mEstateSizeModel = mContext.getString(R.string.rent_area);
        mTotalPriceModel = mContext.getString(R.string.total_price);
        mAvgPriceModel = mContext.getString(R.string.resold_average_price);
        mFullViewModel = mContext.getString(R.string.full_view);
    }

    @NonNull
    @Override
    public EstateResoldViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view;
        // Only page code 1 selects the home layout; every other value, including 2 (which drives
        // the top label), uses the detail layout. Both layouts must provide every id the holder
        // looks up.
        switch (mResoldPage) {
            // 房产首页
            case 1:
                // 房产首页
                view = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_estate_resold, parent, false);
                break;
            default:
                // 内部页面详情
                view = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_resold_house, parent, false);
                break;
        }
        return new EstateResoldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EstateResoldViewHolder holder, int i) {
        EstateResoldInfo info = mResoldList.get(i);
        // A null entry returns early and leaves the reused holder showing its previous content.
        if (info == null)
            return;
        // 图标展示
        GlideUtils.load(mContext, info.getResoldShowUrl(), R.drawable.shape_holder_home_rect, holder.mResoldShowIV);
        // 标题
        holder.mTitleTV.setText(info.getTitle());
        // Only page code 2 shows the top label. The else branch resets a reused holder so an
        // earlier item's label does not stay; on other pages the title drawables are left alone.
        if (2 == mResoldPage) {
            // 超级置顶
            if (info.isTop()) {
                holder.mTitleTV.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(mContext, R.drawable.img_label_top), null);
                holder.mTitleTV.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 6));
            } else {
                holder.mTitleTV.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                holder.mTitleTV.setCompoundDrawablePadding(0);
            }
        }
        // 视频漫游
        if (info.isVideo()) {
            // Both branches set visibility so a reused row does not keep the previous item's video
            // icon.
            holder.mVideoIV.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoIV.setVisibility(View.GONE);
        }
        // 全景
        holder.mFullViewLabelTV.setText(mFullViewModel);
        // The label text is set on every bind, so a template changed by refreshText reaches rows
        // already on screen; only the visibility depends on the item.
        if (info.isFullView()) {
            holder.mFullViewLabelTV.setVisibility(View.VISIBLE);
        } else {
            holder.mFullViewLabelTV.setVisibility(View.GONE);
        }
        // 户型介绍
        holder.mRoomTV.setText(info.getRoom());
        // An empty room description hides the view instead of leaving a blank gap.
        holder.mRoomTV.setVisibility(TextUtils.isEmpty(info.getRoom()) ? View.GONE : View.VISIBLE);
        // 面积
        holder.mAreaTV.setText(String.format(mEstateSizeModel == null ? "" : mEstateSizeModel, info.getArea()));
        // Area is hidden when its raw value is empty. Total and average price below are set
        // without changing their visibility, so they stay as the layout defines them.
        holder.mAreaTV.setVisibility(TextUtils.isEmpty(info.getArea()) ? View.GONE : View.VISIBLE);
        // 总价
        holder.mTotalPriceTV.setText(String.format(mTotalPriceModel == null ? "" : mTotalPriceModel, info.getTotalPrice()));
        // 位置
        holder.mCommunityTV.setText(info.getCommunity());
        // 单价
        holder.mAveragePriceTV.setText(String.format(mAvgPriceModel == null ? "" : mAvgPriceModel, info.getAveragePrice()));
        // 布局点击事件
        holder.mView.setOnClickListener(v -> {
            // mListener is read at click time, so a listener registered after binding still gets
            // taps. The captured item is the one from this bind.
            if (mListener != null) {
                mListener.onClickItem(info.getUrl());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mResoldList.size();
    }

    /**
     * Finds each child view once per inflated item so binding does not search the view tree again.
     */
    class EstateResoldViewHolder extends RecyclerView.ViewHolder {
        private View mView;
        // 房产图标
        private ImageView mResoldShowIV;
        // 视频漫游
        private ImageView mVideoIV;
        // 全景
        private TextView mFullViewLabelTV;
        // 标题
        private TextView mTitleTV;
        // 户型介绍
        private TextView mRoomTV;
        // 建筑面积
        private TextView mAreaTV;
        // 总价格
        private TextView mTotalPriceTV;
        // 位置
        private TextView mCommunityTV;
        // 单位平方米价格
        private TextView mAveragePriceTV;

        public EstateResoldViewHolder(View view) {
            super(view);
            mView = view;
            mResoldShowIV = mView.findViewById(R.id.iv_estate_show);
            mVideoIV = mView.findViewById(R.id.iv_estate_video);
            mTitleTV = mView.findViewById(R.id.tv_title);
            mFullViewLabelTV = mView.findViewById(R.id.tv_label_full_view);
            mRoomTV = mView.findViewById(R.id.tv_room);
            mAreaTV = mView.findViewById(R.id.tv_area);
            mTotalPriceTV = mView.findViewById(R.id.tv_total_price);
            mCommunityTV = mView.findViewById(R.id.tv_second_hand_address);
            mAveragePriceTV = mView.findViewById(R.id.tv_average_price);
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
     * Replaces all four templates, then notifies so every bound row is redrawn with them.
     */
    public void refreshText(String fullViewModel, String estateSizeModel, String totalPriceModel, String avgPriceModel) {
        mFullViewModel = fullViewModel;
        mEstateSizeModel = estateSizeModel;
        mTotalPriceModel = totalPriceModel;
        mAvgPriceModel = avgPriceModel;
        notifyDataSetChanged();
    }

    /**
     * Clears then refills the owned list; a null argument throws from addAll after the old rows
     * are already gone.
     */
    public void refresh(List<EstateResoldInfo> list) {
        mResoldList.clear();
        mResoldList.addAll(list);
        notifyDataSetChanged();
    }
}
