/*
 * Read-only row of a rent list, with no setters, so every value is whatever Gson read from the
 * response, and a string the response leaves out stays null.
 */
package cn.calsaza.uikit.model;

/**
 * 出租房列表项，Gson 按字段名读取接口数据
 */
public class EstateRentInfo {

    private String estateShowUrl;
    private String title;
    /**
     * A primitive boolean, so an absent or null JSON value leaves it false instead of null.
     */
    private boolean top;
    private String rentType;
    private String room;
    private String area;
    private String unitPrice;
    private String distance;
    private String community;
    private String url;

    public String getEstateShowUrl() {
        return estateShowUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTop() {
        return top;
    }

    public String getRentType() {
        return rentType;
    }

    public String getRoom() {
        return room;
    }

    public String getArea() {
        return area;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getDistance() {
        return distance;
    }

    public String getCommunity() {
        return community;
    }

    public String getUrl() {
        return url;
    }
}
