/*
 * Describes one cell of the venue booking grid: ids, area name, start and end, price, booked flag,
 * and item id and type, all strings. Three more fields, row, column and selected, place the cell
 * in the grid and mark it as picked. They default to 0, 0 and false, and only their setters change
 * them. The code that builds the grid must set row and column on each cell, or every cell claims
 * the top-left position.
 */
package com.galsarex.olympic.model.venue.bookvenue;

import java.io.Serializable;

/**
 * Description : 场地预订表格中的一格：某个场区在某个时间段的可售单
 * (spelled certainVenueName, unlike SaleOrderMxList's certainVenuName)
 */
public class SellOrderMxList implements Serializable
{
    /**
     * 配置号
     */
    private String venueSaleId;
    /**
     * 场馆单号id
     */
    private String sellOrderMxId;
    /**
     * 场区名称
     */
    private String certainVenueName;
    /**
     * 开始时间
     */
    private String startDate;
    /**
     * 结束时间
     */
    private String endDate;
    /**
     * 订单价格
     */
    private String orderPrice;
    /**
     * 是否预订 "1"不可售
     */
    private String isBook;
    /**
     * 货品id
     */
    private String goodId;
    /**
     * 货品类型 1-场区
     */
    private String goodType;
    /**
     * 表格中的行（场区），客户端自用
     */
    private int row;
    /**
     * 表格中的列（时间段），客户端自用
     */
    private int column;
    /**
     * 是否已选中，客户端自用
     */
    private boolean selected;

    public String getVenueSaleId()
    {
        return venueSaleId;
    }

    public void setVenueSaleId(String venueSaleId)
    {
        this.venueSaleId = venueSaleId;
    }

    public String getSellOrderMxId()
    {
        return sellOrderMxId;
    }

    public void setSellOrderMxId(String sellOrderMxId)
    {
        this.sellOrderMxId = sellOrderMxId;
    }

    public String getCertainVenueName()
    {
        return certainVenueName;
    }

    public void setCertainVenueName(String certainVenueName)
    {
        this.certainVenueName = certainVenueName;
    }

    public String getStartDate()
    {
        return startDate;
    }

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

    /**
     * The price is text, such as "50", so summing the selected cells means parsing each value
     * first.
     */
    public String getOrderPrice()
    {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice)
    {
        this.orderPrice = orderPrice;
    }

    /**
     * Returned as stored; callers compare it with "1" as a string.
     */
    public String getIsBook()
    {
        return isBook;
    }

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

    public String getGoodType()
    {
        return goodType;
    }

    public void setGoodType(String goodType)
    {
        this.goodType = goodType;
    }

    public int getRow()
    {
        return row;
    }

    /**
     * row and column together locate the cell, so two cells given the same pair would take the
     * same spot in the grid.
     */
    public void setRow(int row)
    {
        this.row = row;
    }

    public int getColumn()
    {
        return column;
    }

    public void setColumn(int column)
    {
        this.column = column;
    }

    public boolean isSelected()
    {
        return selected;
    }

    /**
     * A fresh object starts false; this only flips the flag and checks nothing else about the
     * cell.
     */
    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
}
