// Stand-in for the property portal server behind include/ajax.php, which can't be had here.
package cn.calsaza.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the property portal's server, which can't be had here. It answers
 * include/ajax.php for every service/action pair that HNHomeAService and HouseHomeService call,
 * from the items stored for that pair in stubs/portal.json: an item is kept when each query value
 * that it carries a field for matches, then the list is cut to page and pageSize. It listens on
 * the loopback address, on a port of its own choosing that url() hands on.
 */
public class PortalStub implements AutoCloseable {

    private final JsonObject mData;
    private final HttpServer mServer;
    /** The decoded query of the last request, for the tests. */
    public volatile Map<String, String> lastQuery;

    public PortalStub() throws IOException {
        try (Reader reader = new InputStreamReader(PortalStub.class.getResourceAsStream("/portal.json"), StandardCharsets.UTF_8)) {
            mData = new JsonParser().parse(reader).getAsJsonObject();
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/include/ajax.php", this::answer);
        mServer.start();
    }

    /**
     * The base url that Retrofit takes.
     */
    public String url() {
        InetSocketAddress address = mServer.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
        }
        lastQuery = query;
        JsonArray items = mData.getAsJsonArray(query.get("service") + "/" + query.get("action"));
        List<JsonElement> kept = new ArrayList<>();
        for (JsonElement item : items == null ? new JsonArray() : items) {
            if (matches(item.getAsJsonObject(), query)) {
                kept.add(item);
            }
        }
        int pageSize = query.containsKey("pageSize") ? Integer.parseInt(query.get("pageSize")) : kept.size();
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(page * pageSize, kept.size()); i++) {
            list.add(kept.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("state", items == null ? 101 : 100);
        answer.add("list", list);
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static boolean matches(JsonObject item, Map<String, String> query) {
        for (Map.Entry<String, String> entry : query.entrySet()) {
            JsonElement field = item.get(entry.getKey());
            if (field != null && !field.getAsString().equals(entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void close() {
        mServer.stop(0);
    }
}
