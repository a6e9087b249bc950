// Stand-in for the content servers that the app calls (appserver.example, qipai.example,
// games.example, content.example and the other hosts written in its code), which can't be reached
// here. It answers their endpoints from content.json beside it: lists filtered by category id and
// paged, details looked up by id, unknown ids and paths answered as errors. The app reaches it as
// the JVM's HTTP proxy, so no host in the app changes and nothing leaves this machine.
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentServer {

    private static final Pattern MOBISOFT = Pattern.compile("/MobiSoft/(\\w+)_(List|Json)");
    private final JsonObject data;
    private final HttpServer server;

    /** Starts on a free port of 127.0.0.1 and makes it the JVM's HTTP proxy. */
    public ContentServer() throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                ContentServer.class.getResourceAsStream("/content.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            params.putAll(params(body.hasNext() ? body.next() : null));
        }
        // Requests for every host reach this one handler and are told apart by path alone, since
        // the host is never read; two hosts that share a path therefore get the same answer here,
        // unlike separate real servers.
        String path = exchange.getRequestURI().getPath();
        Matcher mobiSoft = MOBISOFT.matcher(path);
        JsonElement answer = null;
        if (path.equals("/home/qipai/qipaiList") || path.equals("/home/qipai/detail")) {
            // These answer in an envelope: a code of 200 with the data, or another code.
            JsonElement found = path.endsWith("List")
                    ? list("qipai", "class_id", params.get("class_id"), params.get("page"), params.get("pageSize"))
                    : find("qipai", params.get("id"));
            answer = new JsonObject();
            answer.getAsJsonObject().addProperty("code", found == null ? 404 : 200);
            answer.getAsJsonObject().add("data", found);
        } else if (mobiSoft.matches() && mobiSoft.group(2).equals("List")) {
            answer = list(mobiSoft.group(1), "classid", params.get("id"), params.get("page"), params.get("size"));
        } else if (mobiSoft.matches()) {
            answer = find(mobiSoft.group(1), params.get("id"));
        } else if (path.equals("/channel/list")) {
            answer = list("channel", "classid", params.get("id"), null, null);
        }
        byte[] body = (answer == null ? "not found" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The items of a category, one page of them when a page is asked for; null for no such category. */
    private JsonArray list(String collection, String categoryKey, String category, String page, String size) {
        JsonArray all = new JsonArray();
        for (JsonElement item : items(collection)) {
            if (item.getAsJsonObject().get(categoryKey).getAsString().equals(category)) {
                all.add(item);
            }
        }
        if (all.size() == 0) {
            return null;
        }
        if (page == null || size == null) {
            return all;
        }
        int count = Integer.parseInt(size);
        JsonArray pageItems = new JsonArray();
        for (int i = (Integer.parseInt(page) - 1) * count; i < all.size() && pageItems.size() < count; i++) {
            pageItems.add(all.get(i));
        }
        return pageItems;
    }

    /** The item whose id (bid for blog posts) is the given one, or null. */
    private JsonObject find(String collection, String id) {
        for (JsonElement item : items(collection)) {
            JsonObject object = item.getAsJsonObject();
            JsonElement key = object.has("bid") ? object.get("bid") : object.get("id");
            if (key.getAsString().equals(id)) {
                return object;
            }
        }
        return null;
    }

    private JsonArray items(String collection) {
        return data.has(collection) ? data.getAsJsonArray(collection) : new JsonArray();
    }

    private static Map<String, String> params(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.put(URLDecoder.decode(keyValue[0], "UTF-8"),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        return params;
    }
}
