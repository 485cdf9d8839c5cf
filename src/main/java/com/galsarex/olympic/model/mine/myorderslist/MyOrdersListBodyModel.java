/*
 * Wraps the list of orders in an order-list response body; the getter and setter pass the list
 * reference through without copying it.
 */
package com.galsarex.olympic.model.mine.myorderslist;

import java.io.Serializable;
import java.util.List;

public class MyOrdersListBodyModel implements Serializable{

    private List<MyOrdersListModel> myOrdersList;

    public List<MyOrdersListModel> getMyOrdersList() {
        return myOrdersList;
    }

    public void setMyOrdersList(List<MyOrdersListModel> myOrdersList) {
        this.myOrdersList = myOrdersList;
    }
}
