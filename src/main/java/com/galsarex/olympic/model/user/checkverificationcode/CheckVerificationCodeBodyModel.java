package com.galsarex.olympic.model.user.checkverificationcode;

import java.io.Serializable;

/**
 * <p>
 * Description: 校验验证码后返回参数
 */

public class CheckVerificationCodeBodyModel implements Serializable {
}
