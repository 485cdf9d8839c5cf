package com.galsarex.olympic.model.user.getverificationcode;

import java.io.Serializable;

/**
 * <p>
 * Description: 获取验证码返回参数；没有字段，只看 header
 */

public class GetVerificationCodeBodyModel implements Serializable {
}
