package com.galsarex.olympic.model.user.identityauth;

import java.io.Serializable;

/**
 * <p>
 * Description: 身份验证返回参数
 */

public class IdentityAuthBodyModel implements Serializable {
}
