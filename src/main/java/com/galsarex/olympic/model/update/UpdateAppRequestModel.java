package com.galsarex.olympic.model.update;

import java.io.Serializable;

/**
 * <p>
 * Description: 检查更新请求参数
 */

public class UpdateAppRequestModel implements Serializable {
}
