/*
 * Every method sends a GET to the same relative path "api" at the base URL, and the query map from
 * Api.params carries the encoded route. Which method is called therefore only decides how Gson
 * reads the answer.
 */
package com.brarador.shoppingguide.net;

import com.brarador.shoppingguide.model.DdqSession;
import com.brarador.shoppingguide.model.FloatAdBean;
import com.brarador.shoppingguide.model.NineHomeBean;
import com.brarador.shoppingguide.model.NormGoodsBean;
import com.brarador.shoppingguide.model.UserBean;
import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brarador.shoppingguide.model.db.Today_Classify;
import com.brarador.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.brarador.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.brarador.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * One method a route; the route itself is the encoded "r" parameter.
 */
public interface ApiService {
    /**
     * This route and getCouponTimes return their own answer types instead of the ApiResponse
     * envelope.
     */
    @GET("api")
    Observable<ResponseCategoryPro> getCategories(@QueryMap Map<String, String> params);

    /**
     * Retrofit's RxJava adapter sends the request on subscribe, once per subscriber; nothing
     * happens before that.
     */
    @GET("api")
    Observable<ApiResponse<List<Today_Classify>>> getHomeClassify(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> getHotWords(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<NormGoodsBean>>> getGoodsList(@QueryMap Map<String, String> params);

    /**
     * The data is one goods, unlike getGoodsList's list; GoodsDetailActivity sends the goods id.
     */
    @GET("api")
    Observable<ApiResponse<NormGoodsBean>> getGoods(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<DdqSession>>> getDdqSessions(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<NineHomeBean>> getNineHome(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<String>>> getRelatedWords(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<FloatAdBean>> getFloatAd(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<HomePageModulesListBean>>> getHomeModules(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseGetCouponTimes> getCouponTimes(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<UserBean>> login(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<NormGoodsBean>>> getCollects(@QueryMap Map<String, String> params);

    /**
     * The data is an Integer here; CollectPresenterImpl ignores it and reloads the list.
     */
    @GET("api")
    Observable<ApiResponse<Integer>> deleteCollects(@QueryMap Map<String, String> params);
}
