/*
 * Declares the Retrofit endpoint that reports a card as lost, posting ReportTheLossRequestModel
 * and returning a Call for ReportTheLossReturnModel.
 */
package com.galsarex.olympic.request.mine;

import com.galsarex.olympic.model.mine.reporttheloss.ReportTheLossRequestModel;
import com.galsarex.olympic.model.mine.reporttheloss.ReportTheLossReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**卡包挂失接口
 */
public interface ReportTheLossRequest {

    @POST("api/mine/reportTheLoss.action")
    Call<ReportTheLossReturnModel> reportTheLoss(@Body ReportTheLossRequestModel requestModel) throws RuntimeException;

}
