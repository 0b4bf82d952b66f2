/*
 * Tests the three-tab estate section. After the texts, the more links and one list per tab are
 * set, it checks the tab titles, the first row of each page and the pager height. It also checks
 * the order of every click the listener gets as the test moves from the new house tab to the
 * resold and rent tabs. The pager is built after setContentView and before any refresh call, and
 * idle() follows the refreshes and each tab switch.
 */
package cn.calsaza.uikit.ui.widget;

import static cn.calsaza.uikit.TestViews.currentPage;
import static cn.calsaza.uikit.TestViews.idle;
import static cn.calsaza.uikit.TestViews.parse;
import static cn.calsaza.uikit.TestViews.shown;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import cn.calsaza.nativeui.server.resp.TextSiteConfigResp;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.model.EstateRecommendBuildingInfo;
import cn.calsaza.uikit.model.EstateRentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpecialEstateLayoutTest {

    /**
     * Records every link and phone click in order, with phone clicks prefixed "tel:" so the two
     * kinds can be told apart.
     */
    private final List<String> mClicks = new ArrayList<>();

    /**
     * Returns the first child of the list on the pager's current page, which is the first row of
     * the active tab.
     */
    private static View firstRow(ViewPager pager) {
        return ((ViewGroup) currentPage(pager).findViewById(R.id.recycler_estate)).getChildAt(0);
    }

    @Test
    public void showsThreeTabsOfRowsAndHandsEveryClickOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpecialEstateLayout layout = new SpecialEstateLayout(activity);
        activity.setContentView(layout);
        layout.initEstateRecommendPagerView(activity);
        layout.setOnClickEstateListener(new SpecialEstateLayout.OnClickEstateListener() {
            @Override
            public void onClickLink(String url) {
                mClicks.add(url);
            }

            @Override
            public void onCallPhone(String phone) {
                mClicks.add("tel:" + phone);
            }
        });
        layout.refreshText(new Gson().fromJson("{textSpecialEstate:'特色楼盘', textNoData:'没有', textMore:'换一换', textViewMore:'更多',"
                + " textEstateSize:'%s平', textEstateAvgPrice:'%s/平', textMonthRental:'%s/月'}", TextSiteConfigResp.class));
        // The first url goes to the tv_next click, and the other three are the view-more links of
        // the new, resold and rent tabs in that order, as the click list at the end shows.
        layout.refreshMore("next", "new-more", "resold-more", "rent-more");
        layout.refreshSpecialEstate(parse("[{name:'N', price:'9800', address:'路1号', phone:'400', url:'new'}]", EstateRecommendBuildingInfo.class));
        // An empty resold list leaves tab 1 showing only the no-data text "没有".
        layout.refreshResold(Collections.emptyList());
        layout.refreshRent(parse("[{title:'R', unitPrice:'3500', url:'rent'}]", EstateRentInfo.class));
        idle();

        ViewGroup tabs = layout.findViewById(R.id.tabLayout_estate);
        assertEquals("新房|二手房|租房|", shown(tabs));
        assertEquals("特色楼盘|", shown(layout, R.id.tv_text_special_estate));
        assertEquals("换一换|", shown(layout, R.id.tv_next));
        ViewPager pager = layout.findViewById(R.id.pager_estate);
        View newHouse = firstRow(pager);
        // The price 9800 goes through textEstateAvgPrice "%s/平" to give "9800/平".
        assertEquals("N|9800/平|路1号|电话|", shown(newHouse));
        // The pager is as tall as its page.
        assertEquals(newHouse.getHeight(), pager.getHeight());
        layout.findViewById(R.id.tv_view_more).performClick();
        newHouse.performClick();
        newHouse.findViewById(R.id.btn_call_phone).performClick();
        layout.findViewById(R.id.tv_next).performClick();

        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("没有|", shown(currentPage(pager)));
        // With tab 1 current, the same view-more button now passes "resold-more", so the more link
        // follows the selected tab.
        layout.findViewById(R.id.tv_view_more).performClick();

        tabs.getChildAt(2).performClick();
        idle();
        View rent = firstRow(pager);
        // textMonthRental "%s/月" turns 3500 into "3500/月".
        assertEquals("R|3500/月|||", shown(rent));
        rent.performClick();
        layout.findViewById(R.id.tv_view_more).performClick();

        // The clicks arrive as the new tab's more link, the new house row, its phone button, the
        // next button, the resold more link, the rent row and the rent more link.
        assertEquals(Arrays.asList("new-more", "new", "tel:400", "next", "resold-more", "rent", "rent-more"), mClicks);
    }
}
