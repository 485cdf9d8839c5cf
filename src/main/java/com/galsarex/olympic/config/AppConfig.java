/*
 * Holds app-wide settings in mutable static fields: an enabled flag, a platform type code, the
 * server base URL and WeChat app credentials.
 */
package com.galsarex.olympic.config;

/**
 * Description:系统配置
 */

public class AppConfig {
    public static boolean enabled = true;
    public static String platformType = "1";
    public static String serverUrl = "http://app.sportsapp.example/";
    public static String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static String wechatAppSecret = "YOUR_WECHAT_APP_SECRET";
}
