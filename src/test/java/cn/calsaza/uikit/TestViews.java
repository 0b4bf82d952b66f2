package cn.calsaza.uikit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * What the tests and the example share: Gson lists, the texts that a view shows, the page shown,
 * the main looper.
 */
public class TestViews {

    public static <T> List<T> parse(JsonElement json, Class<T> type) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    public static <T> List<T> parse(String json, Class<T> type) {
        return parse(new Gson().fromJson(json, JsonElement.class), type);
    }

    /**
     * The texts of the visible text views under the view, each followed by '|'.
     */
    public static String shown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    public static String shown(View parent, int id) {
        return shown(parent.findViewById(id));
    }

    /**
     * The page that the pager shows, found by its place.
     */
    public static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("the page shown is not laid out");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
