/*
 * Read-only entry of the home module list, with no setters; the example fills it with Gson and
 * indexes entries by code.
 */
package cn.calsaza.nativeui.server.resp;

/**
 * 首页模块入口
 */
public class FuncResp {

    private String code;
    private String name;
    private String url;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
