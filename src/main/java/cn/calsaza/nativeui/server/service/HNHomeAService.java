/*
 * Declares Retrofit GET endpoints for the home screen lists. Every endpoint targets the relative
 * path include/ajax.php, which Retrofit resolves against the base URL of the instance that creates
 * this interface. The service, action, page size and any filter are fixed in each annotation. The
 * cityid and, for two methods, coordinates or a type are appended as query parameters from the
 * arguments. Each method only builds a Call<JsonObject>: nothing is sent until the caller runs
 * execute or enqueue, and the raw Gson object is left for the caller to parse.
 */
package cn.calsaza.nativeui.server.service;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Obtain an implementation through Retrofit.create. The int cityid is sent exactly as given, so a
 * zero or negative id reaches the server unchanged. The pageSize in each path sets how many rows a
 * home section gets, for example five for most lists and four for the estate recommendations.
 */
public interface HNHomeAService {

    /**
     * 隔行换色黄页商铺列表
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=business&action=blist&pageSize=5")
    Call<JsonObject> getYellowBookList(@Query("cityid") int cityId);

    /**
     * 招聘动态
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=job&action=news&pageSize=5")
    Call<JsonObject> getCareerNewsList(@Query("cityid") int cityId);

    /**
     * 房产：推荐楼盘列表
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=house&action=loupanList&filter=rec&pageSize=4")
    Call<JsonObject> getEstateRecommendList(@Query("cityid") int cityId);

    /**
     * 房产：热销楼盘列表
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=house&action=loupanList&filter=hot&pageSize=4")
    Call<JsonObject> getEstateHotList(@Query("cityid") int cityId);

    /**
     * 房产：查询二手房列表
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=house&action=saleList&pageSize=5")
    Call<JsonObject> getEstateResoldList(@Query("cityid") int cityId);

    /**
     * 房产：出租房列表
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=house&action=zuList&pageSize=5")
    Call<JsonObject> getEstateRentList(@Query("cityid") int cityId);

    /**
     * 房产商铺列表
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=house&action=spList&pageSize=5")
    Call<JsonObject> getEstateShopList(@Query("cityid") int cityId);

    /**
     * 房产厂房列表
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=house&action=cfList&pageSize=5")
    Call<JsonObject> getEstateFactoryList(@Query("cityid") int cityId);

    /**
     * 企业招聘列表
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=job&action=post&pageSize=5")
    Call<JsonObject> getEnterpriseRecruitList(@Query("cityid") int cityId);

    /**
     * 最新的简历和企业
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=job&action=company&pageSize=5")
    Call<JsonObject> getNewestEnterpriseList(@Query("cityid") int cityId);

    /**
     * Fetches the newest resumes with the same query shape as getNewestEnterpriseList, differing
     * only in action=resume, five per page for the given city.
     */
    @GET("include/ajax.php?service=job&action=resume&pageSize=5")
    Call<JsonObject> getNewestResumeList(@Query("cityid") int cityId);

    /**
     * 黄页新版-推荐商家列表
     *
     * @param cityId
     * @param lng
     * @param lat
     * @return
     */
    @GET("include/ajax.php?service=business&action=blist&store=2&pageSize=5")
    Call<JsonObject> getRecommendBusinessList(@Query("cityid") int cityId, @Query("lng") double lng, @Query("lat") double lat);

    /**
     * 人才招聘列表
     *
     * @param cityId
     * @param type
     * @return
     */
    @GET("include/ajax.php?service=job&action=sentence&pageSize=5")
    Call<JsonObject> getShortJobInfoList(@Query("cityid") int cityId, @Query("type") int type);

    /**
     * 同城二手
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=info&action=ilist&pageSize=6")
    Call<JsonObject> getCityResoldItemList(@Query("cityid") int cityId);


    /**
     * 获取热门搜索
     *
     * @return
     */
    @GET("include/ajax.php?service=siteConfig&module=index&action=hotkeywords")
    Call<JsonObject> getHotSearchList();

    /**
     * 获取同城头条文章
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=article&action=alist&flag=h&pageSize=10")
    Call<JsonObject> getHomeCityTop(@Query("cityid") int cityId);

    /**
     * 获取同城资讯类型
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=article&action=type")
    Call<JsonObject> getLifeNewsTypeList(@Query("cityid") int cityId);

    /**
     * 获取同城资讯列表
     *
     * @param cityId
     * @return
     */
    @GET("include/ajax.php?service=article&action=alist&pageSize=5&group_img=1")
    Call<JsonObject> getLifeNewsList(@Query("cityid") int cityId);

}
