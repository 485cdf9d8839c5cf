package com.galsarex.olympic.model.common.deleteorder;

import java.io.Serializable;

/**
 * 删除订单信息的body
 */

public class DeleteOrderBodyModel implements Serializable {

}
