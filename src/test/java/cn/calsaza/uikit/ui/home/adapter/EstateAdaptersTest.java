/*
 * Tests the rent and resold list adapters by binding rows into fresh holders and comparing each
 * row's texts, its title's end drawable and the url its click passes on. Each test binds a filled
 * item and a sparse one, swaps the format strings with refreshText and rebinds. It ends by
 * checking that an adapter built with another page number leaves out the top label, even for items
 * marked top.
 */
package cn.calsaza.uikit.ui.home.adapter;

import static cn.calsaza.uikit.TestViews.parse;
import static cn.calsaza.uikit.TestViews.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.calsaza.uikit.R;
import cn.calsaza.uikit.model.EstateRentInfo;
import cn.calsaza.uikit.model.EstateResoldInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EstateAdaptersTest {

    private final Context mContext = RuntimeEnvironment.getApplication();
    /**
     * Set by the click listener in both tests, so it holds the url of the last clicked row.
     */
    private String mClickedUrl;

    /**
     * Makes a new holder of view type 0 under a throwaway FrameLayout parent and binds the given
     * position, so each call returns a freshly bound row that earlier binds cannot affect.
     */
    private <H extends RecyclerView.ViewHolder> View bind(RecyclerView.Adapter<H> adapter, int position) {
        H holder = adapter.createViewHolder(new FrameLayout(mContext), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Index 2 of the relative compound drawables is the end drawable, which is null when the title
     * carries no label.
     */
    private static Object topLabel(View row, int id) {
        return ((TextView) row.findViewById(id)).getCompoundDrawablesRelative()[2];
    }

    @Test
    public void rentRowsFormatTheirTextsAndHideEmptyFields() {
        List<EstateRentInfo> items = parse("[{title:'A', top:true, rentType:'整租', room:'2室', area:'80', unitPrice:'35', distance:'1km',"
                + " community:'C', url:'u1'}, {title:'B', top:true, rentType:'', area:'', unitPrice:'9', distance:'2km', community:'D', url:'u2'}]",
                EstateRentInfo.class);
        EstateRentAdapter adapter = new EstateRentAdapter(mContext, 21);
        adapter.refresh(items);
        adapter.setOnClickItemListener(url -> mClickedUrl = url);

        View full = bind(adapter, 0);
        assertEquals("A|整租|2室|80㎡|35元/㎡|1km|C|", shown(full));
        Spanned price = (Spanned) ((TextView) full.findViewById(R.id.tv_unit_price)).getText();
        // The size span starts at index 2 of "35元/㎡", right after the two price digits, so only
        // the unit part gets the other size.
        assertEquals(2, price.getSpanStart(price.getSpans(0, price.length(), AbsoluteSizeSpan.class)[0]));
        assertNotNull(topLabel(full, R.id.tv_rent_title));
        View empty = bind(adapter, 1);
        // Item B has an empty rentType and area and no room, and none of these appear in its
        // string.
        assertEquals("B|9元/㎡|2km|D|", shown(empty));
        empty.performClick();
        assertEquals("u2", mClickedUrl);

        // The first format now shapes the unit price and the second the area, so 35 becomes
        // "35元/月" and 80 becomes "80平".
        adapter.refreshText("%s元/月", "%s平");
        assertEquals("A|整租|2室|80平|35元/月|1km|C|", shown(bind(adapter, 0)));

        // Only page 21 shows the top label.
        EstateRentAdapter homeAdapter = new EstateRentAdapter(mContext, 12);
        // These are the same items, both marked top, yet row 0's title still carries no end
        // drawable.
        homeAdapter.refresh(items);
        assertNull(topLabel(bind(homeAdapter, 0), R.id.tv_rent_title));
    }

    @Test
    public void resoldRowsShowMarksAndFormattedTexts() {
        List<EstateResoldInfo> items = parse("[{title:'A', top:true, video:true, fullView:true, room:'3室', area:'90', totalPrice:'120',"
                + " averagePrice:'13333', community:'C', url:'u1'}, {title:'B', room:'', area:'', totalPrice:'1', averagePrice:'2', url:'u2'}]",
                EstateResoldInfo.class);
        EstateResoldAdapter adapter = new EstateResoldAdapter(mContext, 2);
        adapter.refresh(items);
        adapter.setOnClickItemListener(url -> mClickedUrl = url);

        View full = bind(adapter, 0);
        // A's fullView mark shows as "全景" between the title and the room.
        assertEquals("A|全景|3室|90㎡|C|120万|13333元/㎡|", shown(full));
        assertEquals(View.VISIBLE, full.findViewById(R.id.iv_estate_video).getVisibility());
        assertNotNull(topLabel(full, R.id.tv_title));
        View empty = bind(adapter, 1);
        // B sets no top, video or fullView flag, so it gets no mark, no video icon and no label.
        assertEquals("B||1万|2元/㎡|", shown(empty));
        assertEquals(View.GONE, empty.findViewById(R.id.iv_estate_video).getVisibility());
        assertNull(topLabel(empty, R.id.tv_title));
        empty.performClick();
        assertEquals("u2", mClickedUrl);

        // The four formats replace, in order, the fullView mark, the area, the total price and the
        // average price.
        adapter.refreshText("VR", "%s平", "%s万元", "均价%s");
        assertEquals("A|VR|3室|90平|C|120万元|均价13333|", shown(bind(adapter, 0)));

        // Only page 2 shows the top label.
        EstateResoldAdapter homeAdapter = new EstateResoldAdapter(mContext, 1);
        homeAdapter.refresh(items);
        assertNull(topLabel(bind(homeAdapter, 0), R.id.tv_title));
    }
}
