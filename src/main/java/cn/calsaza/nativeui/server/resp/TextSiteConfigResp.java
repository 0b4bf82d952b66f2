/*
 * Read-only holder of the site's display strings, with no setters or constructor, so every value
 * comes from a parsed response and is null when the response leaves it out.
 */
package cn.calsaza.nativeui.server.resp;

/**
 * 站点文案配置
 */
public class TextSiteConfigResp {

    private String textSpecialEstate;
    /**
     * The new house page shows this in place of its list when that list is null.
     */
    private String textNoData;
    private String textMore;
    private String textViewMore;
    private String textFullView;
    private String textEstateSize;
    private String textEstateTotalPrice;
    /**
     * NewHousePresenter uses this as a String.format pattern with the building's price as its one
     * argument; a null value leaves every price line empty.
     */
    private String textEstateAvgPrice;
    private String textMonthRental;

    public String getTextSpecialEstate() {
        return textSpecialEstate;
    }

    public String getTextNoData() {
        return textNoData;
    }

    public String getTextMore() {
        return textMore;
    }

    public String getTextViewMore() {
        return textViewMore;
    }

    public String getTextFullView() {
        return textFullView;
    }

    public String getTextEstateSize() {
        return textEstateSize;
    }

    public String getTextEstateTotalPrice() {
        return textEstateTotalPrice;
    }

    public String getTextEstateAvgPrice() {
        return textEstateAvgPrice;
    }

    public String getTextMonthRental() {
        return textMonthRental;
    }
}
