/*
 * Data flows one way: the module list is fetched first and indexed by code, then each widget gets
 * its title, view-more links and lists, and views are read back only after the main looper idles.
 * The class listens to both widgets, so every click prints a line, and printRows makes those
 * clicks once it has printed the rows. Try-with-resources closes the stub when run ends, even if a
 * call throws.
 */
package cn.calsaza.uikit.example;

import static cn.calsaza.uikit.TestViews.currentPage;
import static cn.calsaza.uikit.TestViews.idle;
import static cn.calsaza.uikit.TestViews.parse;
import static cn.calsaza.uikit.TestViews.shown;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.gson.JsonObject;

import cn.calsaza.nativeui.server.resp.FuncResp;
import cn.calsaza.nativeui.server.service.HNHomeAService;
import cn.calsaza.nativeui.server.service.HouseHomeService;
import cn.calsaza.stubs.PortalStub;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.model.EstateRecommendBuildingInfo;
import cn.calsaza.uikit.model.EstateRentInfo;
import cn.calsaza.uikit.model.EstateResoldInfo;
import cn.calsaza.uikit.ui.widget.RentHouseLayout;
import cn.calsaza.uikit.ui.widget.SpecialEstateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The library's example, playing the app under Robolectric: it starts the portal stand-in
 * (stubs/), fetches one city's lists through the two services (base url: the portal.url setting,
 * else the stand-in's), hands them to RentHouseLayout and SpecialEstateLayout in a plain Activity,
 * and prints what each widget shows and what its clicks hand on.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseHomeExample implements RentHouseLayout.OnClickRentHouseListener, SpecialEstateLayout.OnClickEstateListener {

    /**
     * Every list request in the example uses this city id.
     */
    private static final int CITY_ID = 1;

    private static <T> List<T> list(Call<JsonObject> call, Class<T> type) throws IOException {
        // Reads the list member of the response body; Retrofit gives a null body for an error
        // response, and get then throws.
        return parse(call.execute().body().get("list"), type);
    }

    /**
     * Needs at least one row, since getChildAt(0) on an empty recycler returns null and the click
     * then throws.
     */
    private static void printRows(ViewGroup recycler, View viewMore) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            System.out.println("    row: " + shown(recycler.getChildAt(i)));
        }
        System.out.println("  click the first row, its phone button if it has one, and view more:");
        View row = recycler.getChildAt(0);
        row.performClick();
        // Rows that have no phone button skip the second click.
        if (row.findViewById(R.id.btn_call_phone) != null) {
            row.findViewById(R.id.btn_call_phone).performClick();
        }
        viewMore.performClick();
    }

    @Override
    public void onClickLink(String url) {
        System.out.println("    onClickLink " + url);
    }

    @Override
    public void onClickModuleMore(String code, String name, String url) {
        System.out.println("    onClickModuleMore " + code + " " + name + " " + url);
    }

    @Override
    public void onCallPhone(String phone) {
        System.out.println("    onCallPhone " + phone);
    }

    @Test
    public void run() throws IOException {
        try (PortalStub stub = new PortalStub()) {
            // Setting the portal.url system property points the example at a real portal; without
            // it the stub's url is used.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("portal.url", stub.url()))
                    .addConverterFactory(GsonConverterFactory.create()).build();
            HNHomeAService home = retrofit.create(HNHomeAService.class);
            // Indexed by code so each widget can look up its own module; a duplicate code keeps
            // the last entry.
            Map<String, FuncResp> modules = new HashMap<>();
            for (FuncResp module : list(retrofit.create(HouseHomeService.class).getHouseModuleList(), FuncResp.class)) {
                modules.put(module.getCode(), module);
            }

            // setup() takes the activity through its start lifecycle so that views can be attached
            // to it.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            RentHouseLayout rentHouse = new RentHouseLayout(activity);
            SpecialEstateLayout specialEstate = new SpecialEstateLayout(activity);
            LinearLayout homePage = new LinearLayout(activity);
            homePage.setOrientation(LinearLayout.VERTICAL);
            homePage.addView(rentHouse);
            homePage.addView(specialEstate);
            ScrollView scroll = new ScrollView(activity);
            scroll.addView(homePage);
            // The ScrollView measures its child with unlimited height, which is the case
            // FullyLinearLayoutManager and AutoFitHeightViewPager are built for.
            activity.setContentView(scroll);

            rentHouse.setOnClickRentHouseListener(this);
            // A module code missing from the list makes get return null, and this line throws.
            rentHouse.refreshTitle(modules.get(rentHouse.moduleCode()).getName());
            rentHouse.refreshMore(modules.get(rentHouse.moduleCode()));
            rentHouse.refreshRentHouse(list(home.getEstateRentList(CITY_ID), EstateRentInfo.class));
            specialEstate.initEstateRecommendPagerView(activity);
            specialEstate.setOnClickEstateListener(this);
            // The first argument is null; the other three are module urls looked up by code, so
            // any missing code throws here.
            specialEstate.refreshMore(null, modules.get("loupan").getUrl(), modules.get("sale").getUrl(), modules.get("house").getUrl());
            specialEstate.refreshSpecialEstate(list(home.getEstateRecommendList(CITY_ID), EstateRecommendBuildingInfo.class));
            specialEstate.refreshResold(list(home.getEstateResoldList(CITY_ID), EstateResoldInfo.class));
            // The same rent list is fetched a second time for the rent tab of the estate pager.
            specialEstate.refreshRent(list(home.getEstateRentList(CITY_ID), EstateRentInfo.class));
            // Runs the work posted to the main looper, such as layout, before any view is read.
            idle();

            System.out.println("RentHouseLayout (" + rentHouse.moduleCode() + "): " + shown(rentHouse, R.id.tv_text_rent_house));
            printRows(rentHouse.findViewById(R.id.recycler_rent_house), rentHouse.findViewById(R.id.tv_view_more));
            ViewGroup tabs = specialEstate.findViewById(R.id.tabLayout_estate);
            ViewPager pager = specialEstate.findViewById(R.id.pager_estate);
            System.out.println("SpecialEstateLayout tabs: " + shown(tabs));
            // A tab click sets the pager's current item; idling lets the pager lay out that page
            // so currentPage can find it by position.
            for (int tab = 0; tab < tabs.getChildCount(); tab++) {
                tabs.getChildAt(tab).performClick();
                idle();
                System.out.println("  tab " + shown(tabs.getChildAt(tab)));
                // Each page has its own recycler, found under the page the pager shows, while the
                // view-more button is looked up on the whole widget.
                printRows(currentPage(pager).findViewById(R.id.recycler_estate), specialEstate.findViewById(R.id.tv_view_more));
            }
        }
    }
}
