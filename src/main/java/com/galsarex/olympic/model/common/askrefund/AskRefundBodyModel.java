package com.galsarex.olympic.model.common.askrefund;

import java.io.Serializable;

/**
 * 申请退款返回的body
 */

public class AskRefundBodyModel implements Serializable {

}
