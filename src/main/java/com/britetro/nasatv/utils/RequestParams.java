/*
 * Builds the query maps for panel requests. forLogin holds the saved username and password, and
 * forAction adds the action. For example, forAction("get_series") gives the keys username,
 * password and action.
 */
package com.britetro.nasatv.utils;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    public static Map<String, String> forLogin() {
        Map<String, String> params = new HashMap<>();
        params.put("username", PrefUtils.getString("username"));
        params.put("password", PrefUtils.getString("password"));
        return params;
    }

    public static Map<String, String> forAction(String action) {
        // Each call returns a new HashMap, so callers can add keys such as series_id without
        // changing other requests.
        Map<String, String> params = forLogin();
        params.put("action", action);
        return params;
    }
}
