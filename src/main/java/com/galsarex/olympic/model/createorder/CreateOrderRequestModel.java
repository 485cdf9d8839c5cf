/*
 * Order-creation request that records who is paying (userId, orgCode) and which business the
 * payment comes from (paySource with its source key and sub-source name). It also holds the goods
 * being bought as GoodOrderList entries, plus the original and discounted totals. A second group
 * of fields carries the trainee's details, start date, time slot and applicant list for
 * training-course orders. Every value is a plain string or list stored exactly as passed. Nothing
 * here validates codes, dates or amounts, or checks that the totals match the goods.
 */
package com.galsarex.olympic.model.createorder;

import com.galsarex.olympic.model.train.applicant.ApplicantModel;

import java.util.List;

public class CreateOrderRequestModel {

    /**
     * 用户ID
     */
    private String userId;
    /**
     * 商品列表(参看GoodOrderList)
     */
    private List<GoodOrderList> goodOrderList;
    /**
     * 支付来源（1：培训管理，2：场馆服务，3：商城）
     */
    private String paySource;
    /**
     * paySource来源业务主键（培训         培训ID，场馆服务      预约单ID，商城        默认空）
     */
    private String sourceFkId;
    /**
     * 子支付来源  课程、容器ID、商品二维码
     */
    private String sourceName;
    /**
     * 机构code
     */
    private String orgCode;
    /**
     * 原总金额
     */
    private String totalAmount;
    /**
     * 总金额（扣除优惠）
     */
    private String totalCutAmount;
    /**
     * 是否自动购卡，0否，1是
     */
    private String isCollect;

    //以下是培训课程需要的信息
    private String userName;
    /**
     * 性别（男,女）
     */
    private String sex;
    /**
     * 电话号码
     */
    private String phoneNumber;
    /**
     * 出生年月日（2017-12-19）
     */
    private String birthDay;
    /**
     * 开始日期（2017-12-19）
     */
    private String startDate;
    /**
     * 上课时间段ID
     */
    private String trainTimeDuanId;
    /**
     * 其他说明
     */
    private String otherRemark;
    /**
     * 报名情况(参看ApplicantModel)
     */
    private List<ApplicantModel> userList;
    /**
     * 是否公开（0，公开；1,私密）
     */
    private String isPublic;

    /**
     * Leaves every field null, so a request built this way relies on setters for each value the
     * server needs; any getter whose setter was never called returns null.
     */
    public CreateOrderRequestModel() {
    }

    /**
     * Fills all eighteen fields, the shape used for training-course orders. Every argument except
     * the two lists is a String, so the compiler cannot catch two swapped positions, such as
     * totalAmount and totalCutAmount. Callers must follow the declared order exactly. Both lists
     * are kept by reference, not copied.
     */
    public CreateOrderRequestModel(String userId, List<GoodOrderList> goodOrderList, String paySource, String sourceFkId, String sourceName, String orgCode, String totalAmount, String totalCutAmount, String isCollect, String userName, String sex, String phoneNumber, String birthDay, String startDate, String trainTimeDuanId, String otherRemark, List<ApplicantModel> userList, String isPublic) {
        this.userId = userId;
        this.goodOrderList = goodOrderList;
        this.paySource = paySource;
        this.sourceFkId = sourceFkId;
        this.sourceName = sourceName;
        this.orgCode = orgCode;
        this.totalAmount = totalAmount;
        this.totalCutAmount = totalCutAmount;
        this.isCollect = isCollect;
        this.userName = userName;
        this.sex = sex;
        this.phoneNumber = phoneNumber;
        this.birthDay = birthDay;
        this.startDate = startDate;
        this.trainTimeDuanId = trainTimeDuanId;
        this.otherRemark = otherRemark;
        this.userList = userList;
        this.isPublic = isPublic;
    }

    //以下是商城需要的信息
    public CreateOrderRequestModel(String userId, List<GoodOrderList> goodOrderList, String paySource, String sourceFkId, String sourceName, String orgCode, String totalAmount, String totalCutAmount, String isCollect) {
        // Sets only the nine shared order fields; userName through isPublic stay null, so a
        // request built here carries no trainee details or applicant list. Calling those setters
        // afterwards gives the same state as the eighteen-argument constructor.
        this.userId = userId;
        this.goodOrderList = goodOrderList;
        this.paySource = paySource;
        this.sourceFkId = sourceFkId;
        this.sourceName = sourceName;
        this.orgCode = orgCode;
        this.totalAmount = totalAmount;
        this.totalCutAmount = totalCutAmount;
        this.isCollect = isCollect;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<GoodOrderList> getGoodOrderList() {
        return goodOrderList;
    }

    /**
     * Stores the caller's list itself, so goods added to that list later become part of this
     * request.
     */
    public void setGoodOrderList(List<GoodOrderList> goodOrderList) {
        this.goodOrderList = goodOrderList;
    }

    public String getPaySource() {
        return paySource;
    }

    public void setPaySource(String paySource) {
        this.paySource = paySource;
    }

    public String getSourceFkId() {
        return sourceFkId;
    }

    public void setSourceFkId(String sourceFkId) {
        this.sourceFkId = sourceFkId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalCutAmount() {
        return totalCutAmount;
    }

    /**
     * No relation to totalAmount is enforced: the discounted total is whatever text the caller
     * passes, even if it is larger than the original total.
     */
    public void setTotalCutAmount(String totalCutAmount) {
        this.totalCutAmount = totalCutAmount;
    }

    public String getIsCollect() {
        return isCollect;
    }

    /**
     * Takes the auto-card flag as text; strings other than "0" and "1" are stored unchanged and
     * are not rejected here.
     */
    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getBirthDay() {
        return birthDay;
    }

    /**
     * Any text is accepted; the date format described on the field is not checked, and the same
     * holds for setStartDate.
     */
    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getIsPublic() {
        return isPublic;
    }

    /**
     * Any string is kept as is; only "0" and "1" carry the meanings noted on the field, and the
     * value stays null until this setter or the full constructor sets it.
     */
    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTrainTimeDuanId() {
        return trainTimeDuanId;
    }

    public void setTrainTimeDuanId(String trainTimeDuanId) {
        this.trainTimeDuanId = trainTimeDuanId;
    }

    public List<ApplicantModel> getUserList() {
        return userList;
    }

    /**
     * Keeps the caller's applicant list by reference; a request built with the nine-argument
     * constructor has null here until this setter runs.
     */
    public void setUserList(List<ApplicantModel> userList) {
        this.userList = userList;
    }

    public String getOtherRemark() {
        return otherRemark;
    }

    public void setOtherRemark(String otherRemark) {
        this.otherRemark = otherRemark;
    }
}
