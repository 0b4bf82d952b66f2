/*
 * Declares Retrofit GET calls that feed the estate home page: banners, menu and navigation icons,
 * house lists, news, price ranges, areas and agents. Every call targets include/ajax.php with
 * service, action and paging fixed in the annotation, and most add a cityid query from the
 * argument. Three calls take no arguments and one filters by type instead of city, so no city is
 * sent with those four.
 */
package cn.calsaza.nativeui.server.service;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The two banner calls differ only in the title value embedded in the path, which picks the ad
 * slot. That query string is fixed, so moving to another slot means changing the annotation, not
 * the arguments.
 */
public interface HouseHomeService {

    /**
     * 获取房产首页广告一
     * title=APP_房产_首页_广告一
     *
     * @return
     */
    @GET("include/ajax.php?service=siteConfig&action=adv&model=house&title=APP_房产_首页_广告一")
    Call<JsonObject> getTopBanner(@Query("cityid") int cityId);

    /**
     * 获取房产首页广告二
     * title=APP_房产_首页_广告二
     *
     * @return
     */
    @GET("include/ajax.php?service=siteConfig&action=adv&model=house&title=APP_房产_首页_广告二")
    Call<JsonObject> getFourAds(@Query("cityid") int cityId);


    /**
     * 获取房产头部图标模块数据
     *
     * @return
     */
    @GET("include/ajax.php?service=house&action=touchHomePageMenu")
    Call<JsonObject> getHouseMenuList();

    /**
     * Loads the home page navigation entries. Like getHouseMenuList it takes no arguments and
     * sends no cityid.
     */
    @GET("include/ajax.php?service=house&action=touchHomePageNav")
    Call<JsonObject> getHouseModuleList();


    /**
     * 获取新房首页数据
     *
     * @return
     */
    @GET("include/ajax.php?service=house&action=loupanList&pageSize=4")
    Call<JsonObject> getNewHouseList(@Query("cityid") int cityId);

    /**
     * 房屋户型列表
     *
     * @return
     */
    @GET("include/ajax.php?service=house&action=touchHouseRoom")
    Call<JsonObject> getHouseRoomList(@Query("cityid") int cityId);


    /**
     * 房产头部的资讯区
     *
     * @return
     */
    @GET("include/ajax.php?service=house&action=news&page=1&pageSize=6")
    Call<JsonObject> getHouseTopNewsList(@Query("cityid") int cityId);


    /**
     * 房屋地段列表
     *
     * @param type
     * @return
     */
    @GET("include/ajax.php?service=house&action=touchArea")
    Call<JsonObject> getAreaList(@Query("type") int type);

    /**
     * 房屋活动
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=house&action=tuantotal&pageSize=4")
    Call<JsonObject> getHouseActivityList(@Query("cityid") int cityId);


    /**
     * 首页楼盘价格
     *
     * @return
     */
    @GET("include/ajax.php?service=house&action=touchLoupanPrice")
    Call<JsonObject> getPriceRangeList(@Query("cityid") int cityId);


    /**
     * 写字楼列表
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=house&action=xzlList&pageSize=4")
    Call<JsonObject> getOfficeList(@Query("cityid") int cityId);


    /**
     * 获取房产快讯
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=house&action=news&page=1&pageSize=5")
    Call<JsonObject> getEstateNewsList(@Query("cityid") int cityId);

    /**
     * 获取房产更多模块数据--找房助手
     *
     * @return
     */
    @GET("include/ajax.php?service=siteConfig&action=touchAllBlock")
    Call<JsonObject> getMoreModuleList();


    /**
     * 中介经纪人列表
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=house&action=zjUserList&page=1&pageSize=10")
    Call<JsonObject> getManagerList(@Query("cityid") int cityId);

    /**
     * 品牌中介商列表
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=house&action=zjComList&addrid=0&page=1&pageSize=4")
    Call<JsonObject> getEstateIntermediaryList(@Query("cityid") int cityId);


}
