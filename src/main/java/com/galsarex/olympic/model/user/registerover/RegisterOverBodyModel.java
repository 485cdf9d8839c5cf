package com.galsarex.olympic.model.user.registerover;

import java.io.Serializable;

/**
 * <p>
 * Description: 完善用户信息返回参数
 */

public class RegisterOverBodyModel implements Serializable {
}
