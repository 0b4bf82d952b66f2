/*
 * Puts a resold adapter under the shared page presenter, feeds it rows and texts, and forwards its
 * row clicks to a listener that can be set at any time.
 */
package cn.calsaza.uikit.ui.home;

import android.app.Activity;

import cn.calsaza.uikit.model.EstateResoldInfo;
import cn.calsaza.uikit.ui.home.adapter.EstateResoldAdapter;

import java.util.List;

/**
 * The resold page: an EstateResoldAdapter of the given page.
 */
public class EstateResoldPresenter extends EstatePagePresenter<EstateResoldAdapter> {

    /**
     * Read only when a row is clicked; while it is null, clicks are dropped.
     */
    private OnClickResoldListener mListener;

    public EstateResoldPresenter(Activity activity, int page) {
        super(activity, new EstateResoldAdapter(activity, page));
        // Bound once here and reads the field on each click, so the listener can be set or
        // replaced after construction.
        mAdapter.setOnClickItemListener(url -> {
            if (mListener != null) {
                mListener.onClickResold(url);
            }
        });
    }

    /**
     * A null list shows the no-data text.
     */
    public void refreshResold(List<EstateResoldInfo> list) {
        // An empty but non-null list still shows the list rather than the no-data text.
        if (showList(list)) {
            mAdapter.refresh(list);
        }
    }

    public void refreshText(String noData, String fullView, String estateSize, String totalPrice, String avgPrice) {
        mNoDataTV.setText(noData);
        // The four texts go on to the adapter in the order this method receives them.
        mAdapter.refreshText(fullView, estateSize, totalPrice, avgPrice);
    }

    public void setOnClickResoldListener(OnClickResoldListener listener) {
        mListener = listener;
    }

    public interface OnClickResoldListener {
        void onClickResold(String url);
    }
}
