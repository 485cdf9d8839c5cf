package com.galsarex.olympic.model.train.trainprogramlist;

import java.io.Serializable;

/**
 * <p>
 * Description: 训练项目列表请求参数
 */

public class TrainProgramListRequestModel implements Serializable {
}
