/*
 * Tests the rent house section inside a ScrollView by giving it a title, texts, five rows and a
 * more link. It checks the row layout, the text formatting, and that row and more clicks reach the
 * listener. Then it clears the data and checks which texts remain.
 */
package cn.calsaza.uikit.ui.widget;

import static cn.calsaza.uikit.TestViews.idle;
import static cn.calsaza.uikit.TestViews.parse;
import static cn.calsaza.uikit.TestViews.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ScrollView;

import com.google.gson.Gson;

import cn.calsaza.nativeui.server.resp.FuncResp;
import cn.calsaza.uikit.R;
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
public class RentHouseLayoutTest {

    @Test
    public void showsRowsOrNoDataAndHandsClicksOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RentHouseLayout layout = new RentHouseLayout(activity);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(layout);
        activity.setContentView(scroll);
        // Collects both kinds of click in the order they happen, so a single list comparison
        // checks them all.
        List<String> clicks = new ArrayList<>();
        layout.setOnClickRentHouseListener(new RentHouseLayout.OnClickRentHouseListener() {
            @Override
            public void onClickLink(String url) {
                clicks.add(url);
            }

            @Override
            public void onClickModuleMore(String code, String name, String url) {
                clicks.add(code + " " + name + " " + url);
            }
        });
        layout.refreshTitle("租房");
        // The last two formats shape rent and area, which gives "3500元/月" and "80平" for row A.
        layout.refreshText("-", "好房", "更多", "没有房源", "%s元/月", "%s平");
        // Three of the five items are empty, so the row count below also covers rows that have no
        // data.
        layout.refreshRentHouse(parse("[{title:'A', area:'80', unitPrice:'3500'}, {title:'B', url:'u2'}, {}, {}, {}]", EstateRentInfo.class));
        layout.refreshMore(new Gson().fromJson("{code:'house', name:'租房', url:'more'}", FuncResp.class));
        // The checks come after idle() so that they see the rows the refresh calls produced.
        idle();

        RecyclerView recycler = layout.findViewById(R.id.recycler_rent_house);
        // Inside a scroll parent the list takes every row, taller than the screen, a divider between two rows.
        assertEquals(5, recycler.getChildCount());
        assertTrue(recycler.getHeight() > scroll.getHeight());
        // Row 1 starts exactly one pixel below row 0, which is the divider's height.
        assertEquals(recycler.getChildAt(0).getBottom() + 1, recycler.getChildAt(1).getTop());
        assertEquals("A|80平|3500元/月|||", shown(recycler.getChildAt(0)));
        recycler.getChildAt(1).performClick();
        layout.findViewById(R.id.tv_view_more).performClick();
        // The row click passes only B's url, while the more click joins the code, name and url
        // from the FuncResp given to refreshMore.
        assertEquals(Arrays.asList("u2", "house 租房 more"), clicks);
        assertEquals("house", layout.moduleCode());

        layout.refreshMore(null);
        layout.refreshRentHouse(Collections.emptyList());
        // Once the more link and the rows are cleared, only the title, the second text and the
        // no-data text remain.
        assertEquals("租房|好房|没有房源|", shown(layout));
    }
}
