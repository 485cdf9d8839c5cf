/*
 * Wraps the payment record list of a payment-record reply; the field is null until
 * setPaymentRecordListModel stores a list, and the setter keeps that reference as given.
 */
package com.galsarex.olympic.model.parking.querypaymentrecords;

import java.io.Serializable;
import java.util.List;

public class QueryPaymentRecordsBodyModel implements Serializable {

    private List<PaymentRecordListModel> paymentRecordListModel;// 支付记录列表

    public List<PaymentRecordListModel> getPaymentRecordListModel() {
        return paymentRecordListModel;
    }

    public void setPaymentRecordListModel(List<PaymentRecordListModel> paymentRecordListModel) {
        this.paymentRecordListModel = paymentRecordListModel;
    }
}
