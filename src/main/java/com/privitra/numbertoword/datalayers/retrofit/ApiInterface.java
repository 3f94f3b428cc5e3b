/*
 * Declares the Retrofit calls: one fetches exchange rates as ExchangeRateModel, and the other
 * fetches ad data for an app key.
 */
package com.privitra.numbertoword.datalayers.retrofit;

import com.privitra.numbertoword.datalayers.model.ExchangeRateModel;
import com.common.module.model.AdDataResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Defines the different API calls.
 */
public interface ApiInterface {

    @GET("v0/b/rates-store.example/o/currency_rates.json?alt=media")
    Call<ExchangeRateModel> getExchangeCurrency();

    /**
     * The leading slash makes this path resolve from the host root.
     */
    @GET("/app/getAds")
    Call<AdDataResponse> getServerAdsUsingAppKey(@Query("appKey") String appKey);
}
