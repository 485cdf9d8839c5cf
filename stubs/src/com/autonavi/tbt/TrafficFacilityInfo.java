/*
 * Stand-in for AMap's navigation SDK (com.autonavi.tbt.TrafficFacilityInfo): a parameter type of
 * AMapNaviListener; the app reads none of its members.
 */
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
