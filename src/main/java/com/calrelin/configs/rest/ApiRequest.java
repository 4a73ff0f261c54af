package com.calrelin.configs.rest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The e-lock servers' methods. The safelib server's are ConService.aspx?method=NAME: the post
 * methods send their text as the body, the get methods send their values as the query
 * parameters p1, p2... in the order the caller gives them. Replies are text.
 */
public interface ApiRequest {

    @POST("ConService.aspx?method=LoginValidation1")
    Call<String> postLoginValidation(@Body String data);

    @GET("ConService.aspx?method=GetVehicle_Lock_Summary_Other")
    Call<String> getVehicleLockSummaryOther(@Query("p1") String p1, @Query("p2") String p2,
            @Query("p3") String p3, @Query("p4") String p4, @Query("p5") String p5,
            @Query("p6") String p6, @Query("p7") String p7, @Query("p8") String p8);

    @GET("ConService.aspx?method=SaveLockStatus_Web")
    Call<String> saveLockStatus(@Query("p1") String p1, @Query("p2") String p2,
            @Query("p3") String p3, @Query("p4") String p4, @Query("p5") String p5,
            @Query("p6") String p6, @Query("p7") String p7);

    @GET("ConService.aspx?method=getlockmacdetails")
    Call<String> getLockMacDetails(@Query("p1") String p1, @Query("p2") String p2,
            @Query("p3") String p3);

    /** Signs in to the lock cloud; the reply is the account's access token (AccountInfo). */
    @FormUrlEncoded
    @POST("oauth2/token")
    Call<String> requestToken(@Field("client_id") String clientId,
            @Field("client_secret") String clientSecret, @Field("username") String userName,
            @Field("password") String password);

    @POST("ConService.aspx?method=InsertStartStopVehicleOpenGate")
    Call<String> postStartStopVehicle(@Body String data);

    @POST("ConService.aspx?method=UpdateLockDatachild")
    Call<String> postLockDataChild(@Body String data);

    @POST("ConService.aspx?method=GetV3lockdetail")
    Call<String> postLockDetail(@Body String data);

    @GET("ConService.aspx?method=GetV3lockdetail")
    Call<String> getLockDetail(@Query("p1") String p1, @Query("p2") String p2);
}
