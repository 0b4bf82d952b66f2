/*
 * PagerAdapter whose pages are the views of PageView entries: instantiateItem adds the page's own
 * view to the container and returns that view as its key, isViewFromObject matches on that
 * identity, and destroyItem removes it.
 */
package cn.calsaza.uikit.ui.widget.pager;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over its own copy of a PageView list, so a caller may hand its own list in again.
 */
public class AutoFitPagerAdapter extends PagerAdapter {

    private final List<PageView> mPageList = new ArrayList<>();

    /**
     * Copies the list, then notifies; a DataSetObserver registered on this adapter, such as
     * HNTabLayout's, rebuilds from the new count and titles.
     */
    public void refresh(List<PageView> list) {
        mPageList.clear();
        mPageList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because the key returned by instantiateItem is the view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same View instance is added every time its page is created, so it must have no
        // parent when the pager asks for it.
        View view = mPageList.get(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPageList.get(position).getTitle();
    }
}
