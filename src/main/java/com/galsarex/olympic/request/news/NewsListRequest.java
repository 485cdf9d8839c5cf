/*
 * Declares a Retrofit service whose one method posts the news list request model as the body and
 * returns the decoded news list reply as a Call.
 */
package com.galsarex.olympic.request.news;

import com.galsarex.olympic.model.news.NewsListRequestModel;
import com.galsarex.olympic.model.news.NewsListReturnModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NewsListRequest {

    @POST("api/homeView/newsList.action")
    Call<NewsListReturnModel> newsList(@Body NewsListRequestModel newsListRequestModel) throws RuntimeException;
}
