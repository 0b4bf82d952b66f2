package cn.calsaza.uikit.ui.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.calsaza.uikit.R;
import cn.calsaza.uikit.ui.widget.FullyLinearLayoutManager;

import java.util.List;

/**
 * A pager page of the house home: its list, or its no-data text when there is nothing to show.
 */
public class EstatePagePresenter<A extends RecyclerView.Adapter<?>> {

    protected final A mAdapter;
    protected final TextView mNoDataTV;
    private final View mView;
    private final RecyclerView mRecycler;

    protected EstatePagePresenter(Activity activity, A adapter) {
        mAdapter = adapter;
        mView = LayoutInflater.from(activity).inflate(R.layout.layout_estate_page, null);
        mNoDataTV = mView.findViewById(R.id.tv_no_data);
        mRecycler = mView.findViewById(R.id.recycler_estate);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setLayoutManager(new FullyLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(adapter);
    }

    public View getView() {
        return mView;
    }

    /**
     * Shows the list, or the no-data text for a null list. Returns whether the list shows.
     */
    protected boolean showList(List<?> list) {
        mRecycler.setVisibility(list == null ? View.GONE : View.VISIBLE);
        mNoDataTV.setVisibility(list == null ? View.VISIBLE : View.GONE);
        return list != null;
    }
}
