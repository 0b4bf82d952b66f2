/*
 * Converts a dp value to whole pixels using the screen density of the given context.
 */
package cn.calsaza.function.util;

import android.content.Context;

public class DensityUtil {

    /**
     * dp 转 px，按屏幕密度四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }
}
