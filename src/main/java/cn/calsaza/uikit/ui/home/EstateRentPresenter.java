/*
 * Puts a rent adapter under the shared page presenter, feeds it rows and texts, and forwards its
 * row clicks to a listener that can be set at any time.
 */
package cn.calsaza.uikit.ui.home;

import android.app.Activity;

import cn.calsaza.uikit.model.EstateRentInfo;
import cn.calsaza.uikit.ui.home.adapter.EstateRentAdapter;

import java.util.List;

/**
 * The rent page: an EstateRentAdapter of the given page.
 */
public class EstateRentPresenter extends EstatePagePresenter<EstateRentAdapter> {

    /**
     * Read only when a row is clicked; while it is null, clicks are dropped.
     */
    private OnClickRentListener mListener;

    public EstateRentPresenter(Activity activity, int page) {
        super(activity, new EstateRentAdapter(activity, page));
        // The adapter's callback is bound once here and reads the field on each click, so later
        // setOnClickRentListener calls take effect without touching the adapter.
        mAdapter.setOnClickItemListener(url -> {
            if (mListener != null) {
                mListener.onClickRent(url);
            }
        });
    }

    /**
     * A null list shows the no-data text.
     */
    public void refreshRent(List<EstateRentInfo> list) {
        // An empty but non-null list still shows the list, not the no-data text.
        if (showList(list)) {
            mAdapter.refresh(list);
        }
    }

    public void refreshText(String noData, String areaModel, String priceModel) {
        mNoDataTV.setText(noData);
        // The adapter takes the price pattern before the area one, the reverse of this method's
        // parameter order.
        mAdapter.refreshText(priceModel, areaModel);
    }

    public void setOnClickRentListener(OnClickRentListener listener) {
        mListener = listener;
    }

    public interface OnClickRentListener {
        void onClickRent(String url);
    }
}
