/*
 * Lazily creates one Retrofit instance aimed at AppConfig.serverUrl, with a 10-second connect
 * timeout, Gson for bodies and RxJava call adapters, and hands out service interfaces from it.
 * getInstance builds the instance on its first call, and createService makes sure that has
 * happened before it creates the service proxy.
 */
package com.galsarex.olympic.manager;

import java.util.concurrent.TimeUnit;

import com.galsarex.olympic.config.AppConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Both fields are static; retrofit is set by the private constructor, so it is non-null once
     * instance exists.
     */
    private static RetrofitClient instance;
    private static Retrofit retrofit;

    private RetrofitClient(){
        initRetrofit();
    }

    private void initRetrofit(){
        OkHttpClient.Builder mOkHttpClientBuilder = new OkHttpClient.Builder();
        // 10000 ms is 10 seconds; read and write timeouts keep OkHttp's defaults.
        mOkHttpClientBuilder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.serverUrl)
                .client(mOkHttpClientBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance(){
        if(instance==null){
            instance = new RetrofitClient();
        }
        return instance;
    }

    public <T>T createService(Class<T> clazz){
        if(retrofit==null){
            getInstance();
        }
        // Retrofit builds a proxy whose methods turn each annotated interface method into an HTTP
        // call.
        return retrofit.create(clazz);
    }

}
