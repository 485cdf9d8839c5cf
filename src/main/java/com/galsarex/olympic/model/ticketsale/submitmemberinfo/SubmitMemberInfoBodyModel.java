package com.galsarex.olympic.model.ticketsale.submitmemberinfo;

import java.io.Serializable;

/**
 * 提交会员基本信息
 */

public class SubmitMemberInfoBodyModel implements Serializable {
}
