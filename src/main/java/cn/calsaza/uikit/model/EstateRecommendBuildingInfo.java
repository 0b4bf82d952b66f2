/*
 * Read-only row of the recommended building list; NewHousePresenter shows its values in a row and
 * hands url and phone to its click listener.
 */
package cn.calsaza.uikit.model;

/**
 * 推荐楼盘列表项，Gson 按字段名读取接口数据
 */
public class EstateRecommendBuildingInfo {

    private String image;
    private String name;
    /**
     * Used as the format argument of the price pattern, so it is shown as given and never parsed
     * as a number.
     */
    private String price;
    private String address;
    private String phone;
    private String url;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }
}
