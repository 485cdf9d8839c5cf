/*
 * Reads identity values from Android system services: the telephony device id, and this app's own
 * versionName and versionCode, both taken from one PackageInfo lookup.
 */
package com.galsarex.olympic.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * 设备与版本信息
 */
public class VersionUtil {

    /**
     * The device id from TelephonyManager. The caller must hold READ_PHONE_STATE.
     */
    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    /**
     * The app's versionName.
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * The app's versionCode.
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * Looks up the app's own package with flags 0. The checked NameNotFoundException is rethrown
     * as an unchecked IllegalStateException, so the version getters declare no exception and
     * callers need no try block.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
