/*
 * Builds the new house page of the estate pager on the shared page presenter, using its own nested
 * adapter. refreshNewHouse copies the given buildings into the adapter's list, and refreshText
 * sets the no-data text and the pattern that every row formats its price with. The presenter does
 * not store the click listener: it is kept on the adapter, and each bound row reads it at click
 * time, so it may be set before or after the data arrives.
 */
package cn.calsaza.uikit.ui.house;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calsaza.function.util.GlideUtils;
import cn.calsaza.nativeui.server.resp.TextSiteConfigResp;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.model.EstateRecommendBuildingInfo;
import cn.calsaza.uikit.ui.home.EstatePagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The new house page: recommended buildings, each row with a phone button.
 */
public class NewHousePresenter extends EstatePagePresenter<NewHousePresenter.NewHouseAdapter> {

    public NewHousePresenter(Activity activity) {
        super(activity, new NewHouseAdapter(activity));
    }

    /**
     * A null list shows the no-data text.
     */
    public void refreshNewHouse(List<EstateRecommendBuildingInfo> list) {
        // The rows are copied into the adapter's own list, so later changes to the caller's list
        // don't reach the screen until the next refresh.
        if (showList(list)) {
            mAdapter.mNewHouseList.clear();
            mAdapter.mNewHouseList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void refreshText(TextSiteConfigResp response) {
        mNoDataTV.setText(response.getTextNoData());
        // Replaces the pattern taken from string resources with the site's; a null value blanks
        // every price, as onBindViewHolder formats an empty pattern.
        mAdapter.mPriceModel = response.getTextEstateAvgPrice();
        // Rebinds the rows already shown so they pick up the new pattern.
        mAdapter.notifyDataSetChanged();
    }

    public void setOnClickNewHouseListener(OnClickNewHouseListener listener) {
        mAdapter.mListener = listener;
    }

    public interface OnClickNewHouseListener {
        void onClickNewHouse(String url);

        void onCallPhone(String phone);
    }

    static class NewHouseAdapter extends RecyclerView.Adapter<NewHouseAdapter.NewHouseViewHolder> {

        /**
         * Owned by the adapter; refreshNewHouse replaces its contents by clear and addAll and
         * never swaps the list itself.
         */
        private final List<EstateRecommendBuildingInfo> mNewHouseList = new ArrayList<>();
        private final Context mContext;
        private String mPriceModel;
        private OnClickNewHouseListener mListener;

        NewHouseAdapter(Context context) {
            // The application context outlives the activity, so the adapter keeps no activity
            // reference; the same context inflates every row.
            mContext = context.getApplicationContext();
            // Default price pattern, used until refreshText supplies the site's.
            mPriceModel = mContext.getString(R.string.resold_average_price);
        }

        @NonNull
        @Override
        public NewHouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            return new NewHouseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_item_new_house, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull NewHouseViewHolder holder, int i) {
            EstateRecommendBuildingInfo info = mNewHouseList.get(i);
            GlideUtils.load(mContext, info.getImage(), R.drawable.shape_holder_home_rect, holder.mShowIV);
            holder.mNameTV.setText(info.getName());
            // With the pattern "%s 元/㎡" and price "12000" the row shows "12000 元/㎡"; a null
            // pattern formats "" and shows nothing, and a pattern with no placeholder shows as it
            // is, since String.format ignores extra arguments.
            holder.mPriceTV.setText(String.format(mPriceModel == null ? "" : mPriceModel, info.getPrice()));
            holder.mAddressTV.setText(info.getAddress());
            // Set on every bind because holders are reused for other positions; the lambda
            // captures this position's info, and mListener is read only when the row is clicked.
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickNewHouse(info.getUrl());
                }
            });
            // The phone button has its own listener, which hands on the phone string, while the
            // rest of the row hands on the url.
            holder.mCallPhoneTV.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onCallPhone(info.getPhone());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mNewHouseList.size();
        }

        static class NewHouseViewHolder extends RecyclerView.ViewHolder {
            private final ImageView mShowIV;
            private final TextView mNameTV;
            private final TextView mPriceTV;
            private final TextView mAddressTV;
            private final TextView mCallPhoneTV;

            NewHouseViewHolder(View view) {
                super(view);
                mShowIV = view.findViewById(R.id.iv_estate_show);
                mNameTV = view.findViewById(R.id.tv_title);
                mPriceTV = view.findViewById(R.id.tv_price);
                mAddressTV = view.findViewById(R.id.tv_address);
                mCallPhoneTV = view.findViewById(R.id.btn_call_phone);
            }
        }
    }
}
