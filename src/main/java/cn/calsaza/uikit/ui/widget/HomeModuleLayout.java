package cn.calsaza.uikit.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the home page modules.
 */
public abstract class HomeModuleLayout extends LinearLayout {

    public HomeModuleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Code that identifies the module among the home modules.
     */
    public abstract String moduleCode();
}
