/*
 * Runs each service method against the local portal stub through Retrofit and Gson, then checks
 * two things: that the query the stub recorded equals the expected key-value pairs, and that one
 * field of every list item matches. JUnit makes a new instance for each test, so each test gets
 * its own stub and Retrofit, and the stub is closed after it.
 */
package cn.calsaza.nativeui.server.service;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import cn.calsaza.stubs.PortalStub;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What each service method sends is what the portal stand-in receives, and its answer comes back.
 */
public class PortalServicesTest {

    private final PortalStub mStub = new PortalStub();
    /**
     * The stub is created first, since its url becomes the base url.
     */
    private final Retrofit mRetrofit = new Retrofit.Builder().baseUrl(mStub.url())
            .addConverterFactory(GsonConverterFactory.create()).build();

    /**
     * Declared so that the field initialisers may throw the stub's IOException.
     */
    public PortalServicesTest() throws IOException {
    }

    @After
    public void stopStub() {
        mStub.close();
    }

    /**
     * Checks the query that the stand-in received and answers the field of each item in the list.
     */
    private List<String> call(Call<JsonObject> call, String field, String... query) throws IOException {
        // Executes synchronously, so the stub has recorded this request before lastQuery is read.
        JsonObject answer = call.execute().body();
        Map<String, String> expected = new LinkedHashMap<>();
        // query alternates keys and values, so it needs an even length; "cityid", "1" becomes
        // {cityid=1}.
        for (int i = 0; i < query.length; i += 2) {
            expected.put(query[i], query[i + 1]);
        }
        // Map equality ignores order, so only the keys and values must match; an extra or missing
        // parameter fails.
        assertEquals(expected, mStub.lastQuery);
        List<String> values = new ArrayList<>();
        // Every item must be an object that holds the field as a string, or getAsString throws.
        answer.getAsJsonArray("list").forEach(item -> values.add(item.getAsJsonObject().get(field).getAsString()));
        return values;
    }

    @Test
    public void homeCallsSendTheirQueryAndGetTheCityItems() throws IOException {
        HNHomeAService service = mRetrofit.create(HNHomeAService.class);
        // Each check joins the values with List.toString, so both the order and the count of items
        // matter.
        assertEquals("[阳光小区精装两居, 近地铁单间, 江景三居]", call(service.getEstateRentList(1), "title",
                "service", "house", "action", "zuList", "pageSize", "5", "cityid", "1").toString());
        assertEquals("[古城新苑]", call(service.getEstateRecommendList(2), "name",
                "service", "house", "action", "loupanList", "filter", "rec", "pageSize", "4", "cityid", "2").toString());
        // The coordinates are sent as decimal strings, 120.5 as "120.5", next to store and cityid.
        assertEquals("[推荐花店]", call(service.getRecommendBusinessList(1, 120.5, 30.25), "title",
                "service", "business", "action", "blist", "store", "2", "pageSize", "5", "cityid", "1", "lng", "120.5", "lat", "30.25").toString());
        assertEquals("[求职司机]", call(service.getShortJobInfoList(1, 2), "title",
                "service", "job", "action", "sentence", "pageSize", "5", "cityid", "1", "type", "2").toString());
    }

    @Test
    public void houseCallsPickTheAdSlotByTitleAndSendTypeOrNothing() throws IOException {
        HouseHomeService service = mRetrofit.create(HouseHomeService.class);
        // getFourAds picks its ad slot by a fixed title, sent with model and cityid.
        assertEquals("[https://m.example/adv/12]", call(service.getFourAds(1), "url",
                "service", "siteConfig", "action", "adv", "model", "house", "title", "APP_房产_首页_广告二", "cityid", "1").toString());
        // getAreaList sends only type and no cityid, and getHouseModuleList sends nothing beyond
        // service and action.
        assertEquals("[地铁沿线]", call(service.getAreaList(2), "title", "service", "house", "action", "touchArea", "type", "2").toString());
        assertEquals("[house, sale, loupan]", call(service.getHouseModuleList(), "code", "service", "house", "action", "touchHomePageNav").toString());
        // getManagerList always asks for page 1 with a page size of 10.
        assertEquals("[李经纪]", call(service.getManagerList(2), "title",
                "service", "house", "action", "zjUserList", "page", "1", "pageSize", "10", "cityid", "2").toString());
    }
}
