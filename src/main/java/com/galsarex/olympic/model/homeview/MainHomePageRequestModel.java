/*
 * Home-page request that adds no fields of its own, so everything it sends comes from
 * BaseBodyModel.
 */
package com.galsarex.olympic.model.homeview;

import com.galsarex.olympic.model.base.BaseBodyModel;

public class MainHomePageRequestModel extends BaseBodyModel {
}
