/*
 * Stand-in for the provider's panel, a sign-in and subscription service that can't be had here:
 * an HTTP server on this machine answering player_api.php (login, the catalog lists,
 * get_series_info and get_vod_info) from the accounts and items that a test adds, and only for
 * the username and password of an account it holds. Items and the other
 * user_info fields are given as JSON.
 */
package com.britetro.nasatv.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubPanel {
    private final HttpServer server;
    private final Map<String, String> accounts = new HashMap<>();
    private final Map<String, List<String>> lists = new HashMap<>();
    private final Map<String, String> infos = new HashMap<>();

    public StubPanel(String url) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(url).getPort()), 0);
        server.createContext("/player_api.php", this::answer);
        server.start();
    }

    public synchronized void addAccount(String username, String password, String userInfo) {
        accounts.put(username + "\n" + password, "{\"auth\":1,\"username\":\"" + username + "\",\"password\":\""
                + password + "\"," + userInfo + "}");
    }

    public synchronized void add(String action, String... items) {
        lists.computeIfAbsent(action, key -> new ArrayList<>()).addAll(Arrays.asList(items));
    }

    public synchronized void addInfo(String action, String id, String json) {
        infos.put(action + "\n" + id, json);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        String userInfo = accounts.get(query.get("username") + "\n" + query.get("password"));
        String action = query.get("action");
        String body;
        if (userInfo == null) {
            body = "{\"user_info\":{\"auth\":0}}";
        } else if (action == null) {
            body = "{\"user_info\":" + userInfo + "}";
        } else if (action.endsWith("_info")) {
            String id = query.get(action.equals("get_vod_info") ? "vod_id" : "series_id");
            body = infos.getOrDefault(action + "\n" + id, "{}");
        } else {
            body = "[" + String.join(",", lists.getOrDefault(action, new ArrayList<>())) + "]";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
