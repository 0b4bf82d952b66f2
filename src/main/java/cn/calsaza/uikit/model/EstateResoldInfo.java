/*
 * Read-only row of a resold list, with no setters, so every value is whatever Gson read from the
 * response, and a string the response leaves out stays null.
 */
package cn.calsaza.uikit.model;

/**
 * 二手房列表项，Gson 按字段名读取接口数据
 */
public class EstateResoldInfo {

    private String resoldShowUrl;
    private String title;
    /**
     * The three flags are primitive booleans, so an absent or null JSON value leaves each of them
     * false.
     */
    private boolean top;
    private boolean video;
    private boolean fullView;
    private String room;
    private String area;
    private String totalPrice;
    private String community;
    private String averagePrice;
    private String url;

    public String getResoldShowUrl() {
        return resoldShowUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isFullView() {
        return fullView;
    }

    public String getRoom() {
        return room;
    }

    public String getArea() {
        return area;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCommunity() {
        return community;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public String getUrl() {
        return url;
    }
}
