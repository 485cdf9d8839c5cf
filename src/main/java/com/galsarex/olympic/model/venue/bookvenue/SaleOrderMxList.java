/*
 * Serializable record of one venue sale slot and its optional goods. It holds ids for the sale
 * configuration, order line, order, area and venue, plus the sale date and time span, money
 * amounts, flags and audit fields. Every field is a String with a plain getter and setter, so
 * numbers, dates and flags arrive and leave as text, and any parsing or checking is left to
 * callers. Fields start null and stay null until their setter runs, and no setter reads or changes
 * another field.
 */
package com.galsarex.olympic.model.venue.bookvenue;

import java.io.Serializable;

/**
 * Description :本周/其他/优惠场馆数据model
 */
public class SaleOrderMxList implements Serializable
{
    /**
     * Fixed version id. Keep it when adding compatible fields, because changing it makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4146523444473186730L;
    /**
     * 配置号
     */
    private String venueSaleId;
    /**
     * 场馆类型
     */
    private String venType;
    /**
     * 场馆单号id
     */
    private String sellOrderMxId;
    /**
     * 订单ID
     */
    private String sellOrderId;
    /**
     * 场区ID
     */
    private String venAreaId;
    /**
     * 场区名称
     */
    private String certainVenuName;
    /**
     * 销售时间
     */
    private String saleDate;
    /**
     * 开始时间
     */
    private String startDate;
    /**
     * 结束时间
     */
    private String endDate;
    /**
     * 周期划分
     */
    private String perriodivide;
    /**
     * 定金
     */
    private String deposit;
    /**
     * 价格
     */
    private String price;
    /**
     * 订单价格
     */
    private String orderPrice;
    /**
     * 是否预订
     */
    private String isBook;
    /**
     * 货品id
     */
    private String goodId;
    /**
     * 支付类型 0-按场区支付，1-按场区扣减配额
     */
    private String payType;
    /**
     * 货品id 2-按场区扣减配额 不使用场区id使用 fkid
     */
    private String goodFkid;
    /**
     * 货品类型 1-场区
     */
    private String goodType;
    /**
     * 货品价格 2-按场区扣减配额货品价格，字符串类型 0.00
     */
    private String goodPrice;

    /**
     * 是否有货品 0-没有货品，1-有货品
     */
    private String isGoods;
    /**
     * 货品介绍
     */
    private String goodsDesc;
    /**
     * 是否上架
     */
    private String isUp;
    /**
     * 创建人
     */
    private String createUser;
    /**
     * 创建时间
     */
    private String createDate;
    /**
     * 更新人
     */
    private String updateUser;
    /**
     * 更新时间
     */
    private String updateDate;
    /**
     * 是否删除
     */
    private String delFlag;
    /**
     * 销售形式(1会员、2非会员、3会员和非会员、4大会合作伙伴)
     */
    private String saleForm;
    private String conditions;
    /**
     * 货品名称
     */
    private String goodName;
    /**
     * 货源地
     */
    private String goodSource;
    /**
     * 场馆id
     */
    private String venueId;
    /**
     * 货品数量
     */
    private String goodCount;
    /**
     * 限购名称
     */
    private String conditionsName;

    public String getGoodFkid()
    {
        return goodFkid;
    }

    /**
     * Nothing here links this value to payType or goodId, so any agreement between them is up to
     * the code that fills the object.
     */
    public void setGoodFkid(String goodFkid)
    {
        this.goodFkid = goodFkid;
    }

    public String getGoodType()
    {
        return goodType;
    }

    public void setGoodType(String goodType)
    {
        this.goodType = goodType;
    }

    public String getPayType()
    {
        return payType;
    }

    /**
     * Accepts any text. The documented codes are not checked here, so an unexpected value passes
     * unchanged to whoever calls getPayType.
     */
    public void setPayType(String payType)
    {
        this.payType = payType;
    }

    public String getGoodPrice()
    {
        return goodPrice;
    }

    /**
     * Kept exactly as given, so "0.00" comes back as "0.00". Compare or add prices only after
     * converting them to numbers, because "5.0" and "5.00" are unequal Strings.
     */
    public void setGoodPrice(String goodPrice)
    {
        this.goodPrice = goodPrice;
    }

    public String getSellOrderMxId()
    {
        return sellOrderMxId;
    }

    public void setSellOrderMxId(String sellOrderMxId)
    {
        this.sellOrderMxId = sellOrderMxId;
    }

    public String getCertainVenuName()
    {
        return certainVenuName;
    }

    public void setCertainVenuName(String certainVenuName)
    {
        this.certainVenuName = certainVenuName;
    }

    public String getVenAreaId()
    {
        return venAreaId;
    }

    public void setVenAreaId(String venAreaId)
    {
        this.venAreaId = venAreaId;
    }

    public String getSellOrderId()
    {
        return sellOrderId;
    }

    public void setSellOrderId(String sellOrderId)
    {
        this.sellOrderId = sellOrderId;
    }

    public String getStartDate()
    {
        return startDate;
    }

    /**
     * Start and end are independent Strings with no format or ordering check, so an end earlier
     * than the start is stored as given.
     */
    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }

    public String getEndDate()
    {
        return endDate;
    }

    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }

    public String getDeposit()
    {
        return deposit;
    }

    /**
     * Deposit, price and order price are separate texts. None is derived from another here, so
     * changing one never updates the others.
     */
    public void setDeposit(String deposit)
    {
        this.deposit = deposit;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public String getOrderPrice()
    {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice)
    {
        this.orderPrice = orderPrice;
    }

    public String getPerriodivide()
    {
        return perriodivide;
    }

    public void setPerriodivide(String perriodivide)
    {
        this.perriodivide = perriodivide;
    }

    public String getIsBook()
    {
        return isBook;
    }

    /**
     * Booking flag held as text. Test it by comparing strings, since null, empty and unexpected
     * values all reach the caller unchanged.
     */
    public void setIsBook(String isBook)
    {
        this.isBook = isBook;
    }

    public String getGoodId()
    {
        return goodId;
    }

    public void setGoodId(String goodId)
    {
        this.goodId = goodId;
    }

    public String getIsUp()
    {
        return isUp;
    }

    /**
     * Like the other flags, this is text with no fixed set of values enforced by the setter.
     */
    public void setIsUp(String isUp)
    {
        this.isUp = isUp;
    }

    public String getCreateUser()
    {
        return createUser;
    }

    /**
     * Audit fields are plain text and are not filled automatically. A new instance carries null in
     * each of them until a caller sets it.
     */
    public void setCreateUser(String createUser)
    {
        this.createUser = createUser;
    }

    public String getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(String createDate)
    {
        this.createDate = createDate;
    }

    public String getUpdateUser()
    {
        return updateUser;
    }

    public void setUpdateUser(String updateUser)
    {
        this.updateUser = updateUser;
    }

    public String getUpdateDate()
    {
        return updateDate;
    }

    public void setUpdateDate(String updateDate)
    {
        this.updateDate = updateDate;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    /**
     * Deletion flag stored as text. Nothing in this class filters or hides a record because of its
     * value.
     */
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getVenueSaleId()
    {
        return venueSaleId;
    }

    public void setVenueSaleId(String venueSaleId)
    {
        this.venueSaleId = venueSaleId;
    }

    public String getVenType()
    {
        return venType;
    }

    public void setVenType(String venType)
    {
        this.venType = venType;
    }

    public String getConditions()
    {
        return conditions;
    }

    public void setConditions(String conditions)
    {
        this.conditions = conditions;
    }

    public String getConditionsName()
    {
        return conditionsName;
    }

    public void setConditionsName(String conditionsName)
    {
        this.conditionsName = conditionsName;
    }

    public String getIsGoods()
    {
        return isGoods;
    }

    /**
     * Holds "0" or "1" per the field note but accepts any text. When it reads "0", the goods
     * fields beside it may still hold earlier values, because nothing clears them.
     */
    public void setIsGoods(String isGoods)
    {
        this.isGoods = isGoods;
    }

    public String getGoodsDesc()
    {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc)
    {
        this.goodsDesc = goodsDesc;
    }

    public String getVenueId()
    {
        return venueId;
    }

    public void setVenueId(String venueId)
    {
        this.venueId = venueId;
    }

    public String getGoodCount()
    {
        return goodCount;
    }

    /**
     * Count kept as text, so parse it before doing arithmetic. For example, Integer.parseInt("3")
     * gives 3, while null throws NumberFormatException, as does non-numeric text.
     */
    public void setGoodCount(String goodCount)
    {
        this.goodCount = goodCount;
    }

    public String getSaleForm()
    {
        return saleForm;
    }

    /**
     * One code per record; for example, "3" covers both members and non-members. Any other text is
     * stored without complaint.
     */
    public void setSaleForm(String saleForm)
    {
        this.saleForm = saleForm;
    }

    public String getGoodName()
    {
        return goodName;
    }

    public void setGoodName(String goodName)
    {
        this.goodName = goodName;
    }

    public String getGoodSource()
    {
        return goodSource;
    }

    public void setGoodSource(String goodSource)
    {
        this.goodSource = goodSource;
    }

    /**
     * Returns the sale date text unparsed, in whatever format the producer supplied.
     */
    public String getSaleDate()
    {
        return saleDate;
    }

    public void setSaleDate(String saleDate)
    {
        this.saleDate = saleDate;
    }
}
