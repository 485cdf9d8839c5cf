/*
 * Serializable description of one venue, including its identity, descriptive text, transit and
 * contact details, map coordinates, share link and organisation code. It also carries the rules
 * for selling and reserving. Every field is a String with a plain getter and setter, so
 * coordinates, limits and yes/no flags must be parsed by callers, and each field is null until
 * set.
 */
package com.galsarex.olympic.model.venue.venuedetails;

import java.io.Serializable;

public class VenueDetailsEntityModel implements Serializable {
    /**
     * 场馆id
     */
    private String venueId;
    /**
     * 场馆名称
     */
    private String venueName;
    /**
     * 场馆详情
     */
    private String venueDetail;
    /**
     * 场馆服务
     */
    private String venueService;
    /**
     * 公交信息
     */
    private String busInfo;
    /**
     * 地铁信息
     */
    private String subwayInfo;
    /**
     * 联系电话
     */
    private String contactNumber;
    /**
     * 场馆地址
     */
    private String venueAddress;
    /**
     * 经度(高德)
     */
    private String longitude;
    /**
     * 纬度(高德)
     */
    private String latitude;
    /**
     * 场馆分享地址
     */
    private String shareUrl;
    /**
     * 机构编码
     */
    private String orgCode;
    /**
     * 销售形式(1会员、2非会员、3会员和非会员、4大会合作伙伴)
     */
    private String saleForm;
    /**
     * 最大选择数
     */
    private String maxSelectNum;
    /**
     * 是否跨品类购买 0-不可以，1-可以
     */
    private String isCrossBuy;
    /**
     * 预约须知
     */
    private String reservationNotice;

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueDetail() {
        return venueDetail;
    }

    public void setVenueDetail(String venueDetail) {
        this.venueDetail = venueDetail;
    }

    public String getVenueService() {
        return venueService;
    }

    public void setVenueService(String venueService) {
        this.venueService = venueService;
    }

    public String getBusInfo() {
        return busInfo;
    }

    public void setBusInfo(String busInfo) {
        this.busInfo = busInfo;
    }

    public String getSubwayInfo() {
        return subwayInfo;
    }

    public void setSubwayInfo(String subwayInfo) {
        this.subwayInfo = subwayInfo;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    /**
     * Held as text, so leading zeros, spaces or a plus sign survive exactly as supplied.
     */
    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Coordinates are text. Convert them with Double.parseDouble before use; for example, "116.39"
     * becomes 116.39, while empty or malformed input throws NumberFormatException.
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getSaleForm() {
        return saleForm;
    }

    /**
     * Uses the same code list as the sale record's saleForm and is stored as text with no range
     * check.
     */
    public void setSaleForm(String saleForm) {
        this.saleForm = saleForm;
    }

    public String getMaxSelectNum() {
        return maxSelectNum;
    }

    /**
     * Limit kept as text. Integer.parseInt("4") gives 4 for comparison with the number of chosen
     * items, but a null value (never set) must be handled first.
     */
    public void setMaxSelectNum(String maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public String getIsCrossBuy() {
        return isCrossBuy;
    }

    /**
     * Compared as text against "0" or "1". Any other value is stored as given, and no code here
     * maps it to a boolean.
     */
    public void setIsCrossBuy(String isCrossBuy) {
        this.isCrossBuy = isCrossBuy;
    }

    public String getReservationNotice() {
        return reservationNotice;
    }

    /**
     * Notice text is stored verbatim, and this class does not process any markup in it.
     */
    public void setReservationNotice(String reservationNotice) {
        this.reservationNotice = reservationNotice;
    }
}
