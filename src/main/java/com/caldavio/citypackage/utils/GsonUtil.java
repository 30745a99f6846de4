/*
 * Converts between JSON text and Java objects with Gson: a JSON array string into a typed list, a
 * JSON string into one bean, and a map into a JSON string. Each method builds its own Gson
 * instance. Each method prints the stack trace of an exception it catches and returns null, so
 * callers must check for null.
 */
package com.caldavio.citypackage.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtil {
    /**
     * 將 JSON 陣列字串解析為 List<T>
     */
    public static <T> List<T> fromJsonArray(String jsonArray, Class<T> clazz) {
        // Only JsonSyntaxException is caught here. Input that parses but is not an array makes
        // getAsJsonArray throw, and that exception reaches the caller.
        try {
            List<T> resultList = new ArrayList<>();
            JsonArray array = new JsonParser().parse(jsonArray).getAsJsonArray();
            for (JsonElement element : array) {
                // Each element is mapped separately with the class token. One malformed element
                // ends the whole call with null, and the partly filled list is discarded.
                T bean = new Gson().fromJson(element, clazz);
                resultList.add(bean);
            }
            return resultList;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 將 JSON 字串解析為 JavaBean 物件
     */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        Gson gson = new Gson();
        T bean = null;
        try {
            bean = gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bean;
    }

    /**
     * 將 Map 物件轉成 JSON 字串
     */
    public static String parseMapToJson(Map<?, ?> map) {
        try {
            return new Gson().toJson(map);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
