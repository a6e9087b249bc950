/*
 * Turns a top-level JSON array into a list of beans, one element at a time in array order.
 */
package com.app.itssky.mylibrary.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class LocalJsonResolutionUtils {

    /** Reads a JSON text whose top level is an array, an element a bean. */
    public static <T> ArrayList<T> parseNoHeaderJArray(String json, Class<T> clazz) {
        Gson gson = new Gson();
        ArrayList<T> list = new ArrayList<>();
        // getAsJsonArray throws when the top level is an object or a plain value; an empty array
        // gives an empty list.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
