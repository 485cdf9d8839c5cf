/*
 * Serializable body for the card-loss reply, holding no fields of its own.
 */
package com.galsarex.olympic.model.mine.reporttheloss;

import java.io.Serializable;

public class ReportTheLossBodyModel implements Serializable{
    /*
    * 报失卡
    * */
}
