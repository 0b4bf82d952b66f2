package cn.calsaza.uikit.ui.widget.pager;

import android.view.View;

/**
 * A pager page: its tab title and its view.
 */
public class PageView {

    private final String mTitle;
    private final View mView;

    public PageView(String title, View view) {
        mTitle = title;
        mView = view;
    }

    public String getTitle() {
        return mTitle;
    }

    public View getView() {
        return mView;
    }
}
