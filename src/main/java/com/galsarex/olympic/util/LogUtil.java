package com.galsarex.olympic.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具：每个级别一个方法，默认标签为 LogUtil 的 TAG；json 把 JSON 文本缩进后打印
 */
public class LogUtil {

    public static final String TAG = "olympic";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void wtf(String msg) {
        Log.wtf(TAG, msg);
    }

    /**
     * Prints a JSON object or array indented by 4; text that is not JSON is printed as an error.
     */
    public static void json(String json) {
        try {
            String text = json.trim();
            if (text.startsWith("[")) {
                Log.d(TAG, new JSONArray(text).toString(4));
            } else {
                Log.d(TAG, new JSONObject(text).toString(4));
            }
        } catch (JSONException e) {
            Log.e(TAG, "Invalid Json: " + json);
        }
    }
}
