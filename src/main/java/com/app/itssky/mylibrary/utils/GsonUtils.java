/*
 * Parses JSON into one bean with a single Gson, shared because Gson instances are thread-safe.
 */
package com.app.itssky.mylibrary.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T jsonToJavaBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
