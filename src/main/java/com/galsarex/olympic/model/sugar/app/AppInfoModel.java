package com.galsarex.olympic.model.sugar.app;

import com.orm.SugarRecord;

/**
 * The device and app version, stored by Sugar ORM at start.
 */
public class AppInfoModel extends SugarRecord {
    public String deviceId;
    public String appVersion;
    public String devModuleID;
}
