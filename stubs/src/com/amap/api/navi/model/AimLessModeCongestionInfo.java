/*
 * Stand-in for AMap's navigation SDK (com.amap.api.navi.model.AimLessModeCongestionInfo): a parameter type of
 * AMapNaviListener; the app reads none of its members.
 */
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
