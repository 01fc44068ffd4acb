/*
 * Retrofit declaration of the UBI endpoints, each returning an RxJava Observable that ApiClient's
 * call adapter creates. Journey endpoints cover starting an upload, posting GPS, sensor,
 * device-state and cell-info data as multipart parts, submitting and verifying integrity, reading
 * the score and GPS track, and updating a journey. User endpoints cover registration, login and
 * listing uploaded journeys. Relative paths resolve against ApiClient's base URL.
 */
package com.quameren.daq.sdk.net;

import com.quameren.daq.sdk.entity.responsebean.LoginBean;
import com.quameren.daq.sdk.entity.responsebean.RegistBean;
import com.quameren.daq.sdk.entity.responsebean.ReqUploadFinishBean;
import com.quameren.daq.sdk.entity.responsebean.ReqUploadStartBean;
import com.quameren.daq.sdk.entity.responsebean.ReqVehTypeBean;
import com.quameren.daq.sdk.entity.responsebean.RespCheckUpdatebean;
import com.quameren.daq.sdk.entity.responsebean.RespGpsBean;
import com.quameren.daq.sdk.entity.responsebean.RespScoreBean;
import com.quameren.daq.sdk.entity.responsebean.RespUploadStartBean;
import com.quameren.daq.sdk.entity.responsebean.RespUploadVerifyBean;
import com.quameren.daq.sdk.entity.responsebean.RespUploadedBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

import java.util.Map;

/**
 * Retrofit service for the mobile UBI server endpoints.
 */

public interface UbiService {

    /**
     * The journeyId fills the {journeyId} path segment, and the request bean is serialized to JSON
     * by the Gson converter.
     */
    @POST("mobile-ubi/v1/journeys/{journeyId}")
    Observable<RespUploadStartBean> startUpload(
            @Path("journeyId") String journeyId,
            @Body ReqUploadStartBean reqBean);

    /**
     * Each entry in the map becomes one multipart part named by its key, for example a body from
     * RequestBuilder.buildFileBody. The response type is Object, so the reply body is not mapped
     * to a bean.
     */
    @Multipart
    @POST("mobile-ubi/v1/journeys/{journeyId}/gps")
    Observable<Object> uploadGps(
            @Path("journeyId") String journeyId,
            @PartMap() Map<String, RequestBody> gps);

    @Multipart
    @POST("mobile-ubi/v1/journeys/{journeyId}/sensor")
    Observable<Object> uploadSensor(
            @Path("journeyId") String journeyId,
            @PartMap() Map<String, RequestBody> gsensor);

    @Multipart
    @POST("mobile-ubi/v1/journeys/{journeyId}/device-state")
    Observable<Object> uploadDeviceState(
            @Path("journeyId") String journeyId,
            @PartMap() Map<String, RequestBody> deviceState);

    @Multipart
    @POST("mobile-ubi/v1/journeys/{journeyId}/cellinfo")
    Observable<Object> uploadCellInfo(
            @Path("journeyId") String journeyId,
            @PartMap() Map<String, RequestBody> cellInfos);


    /**
     * Posts the ReqUploadFinishBean to the same path that verifyUpload later reads with GET.
     */
    @POST("mobile-ubi/v1/journeys/{journeyId}/integrity")
    Observable<Object> submitIntegrity(
            @Path("journeyId") String journeyId,
            @Body ReqUploadFinishBean body);

    /**
     * contextId and token are sent as query parameters instead of in the body.
     */
    @GET("mobile-ubi/v1/journeys/{journeyId}/integrity")
    Observable<RespUploadVerifyBean> verifyUpload(
            @Path("journeyId") String journeyId,
            @Query("contextId") String contextId,
            @Query("token") String token);


    @GET("mobile-ubi/v1/journeys/{journeyId}")
    Observable<RespScoreBean> getScore(
            @Path("journeyId") String journeyId);


    /**
     * Uses PUT on the journey resource, with a ReqVehTypeBean as the JSON body.
     */
    @PUT("mobile-ubi/v1/journeys/{journeyId}")
    Observable<Object> updateJourney(
            @Path("journeyId") String journeyId,
            @Body ReqVehTypeBean body);




    /**
     * Takes a prebuilt RequestBody, so the caller controls the JSON and its media type.
     */
    @POST("mobile-ubi/v1/users")
    Observable<RegistBean> register(
            @Body RequestBody body);

    @POST("mobile-ubi/v1/users/{userId}/login")
    Observable<LoginBean> login(
            @Path("userId") String userId,
            @Body RequestBody body);

    /**
     * Query parameters are limit and end_time, which lets a caller ask for at most limit journeys
     * bounded by an end time.
     */
    @GET("mobile-ubi/v1/users/{userId}/journeys")
    Observable<RespUploadedBean> getUploadedJourneys(
            @Path("userId") String userId,
            @Query("limit") int limit,
            @Query("end_time") long endTime);


    @GET("mobile-ubi/v1/journeys/{journeyId}/gps")
    Observable<RespGpsBean> getGps(
            @Path("journeyId") String journeyId);


    @GET
    Observable<RespCheckUpdatebean> checkUpdate(
            @Url() String url,
            @Query("name") String appName,
            @Query("version") String version);
}
