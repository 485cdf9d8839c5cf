package com.galsarex.olympic.model.train.createtrainorder;

import java.io.Serializable;

/**
 * Describe：训练报名
 */
public class CreateTrainOrderBodyModel implements Serializable {
}
