/*
 * Declares the Retrofit calls that send records and their images to the platform. Each path is
 * built from the organization ID, the user ID and the record type, and the token is also passed as
 * the token query parameter. putRecord and postImage need the platform record ID in their path,
 * which WorkManagerQueue copies from a record response.
 */
package com.belnovel.mobile;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The Belnovel platform's record API (V1): records of a user by type, under the organization.
 */
public interface V1ApiService {

    /**
     * Creates a record: the request body carries the record and the token as JSON, and the token
     * is repeated in the query.
     */
    @POST("organizations/{organizationID}/users/{userID}/{recordType}")
    Call<SingleRecordResponse> postRecord(@Path("organizationID") String organizationID,
                                          @Path("userID") String userID,
                                          @Path("recordType") String recordType,
                                          @Body SingleRecordRequest request,
                                          @Query("token") String token);

    /**
     * Updates a record that already has a platform record ID.
     */
    @PUT("organizations/{organizationID}/users/{userID}/{recordType}/{recordID}")
    Call<SingleRecordResponse> putRecord(@Path("organizationID") String organizationID,
                                         @Path("userID") String userID,
                                         @Path("recordType") String recordType,
                                         @Path("recordID") String recordID,
                                         @Body SingleRecordRequest request,
                                         @Query("token") String token);

    /**
     * Addresses the record by an activity ID under a fixed activity segment instead of by record
     * ID.
     */
    @PUT("organizations/{organizationID}/users/{userID}/{recordType}/activity/{activityID}")
    Call<SingleRecordResponse> putRecordByActivityId(@Path("organizationID") String organizationID,
                                                     @Path("userID") String userID,
                                                     @Path("recordType") String recordType,
                                                     @Path("activityID") String activityID,
                                                     @Body SingleRecordRequest request,
                                                     @Query("token") String token);

    /**
     * Sends the image as one multipart part; unlike the record calls, it also takes an
     * Authorization header.
     */
    @Multipart
    @POST("organizations/{organizationID}/users/{userID}/{recordType}/{recordID}/images")
    Call<MediaResponse> postImage(@Path("organizationID") String organizationID,
                                  @Path("userID") String userID,
                                  @Path("recordType") String recordType,
                                  @Path("recordID") String recordID,
                                  @Part MultipartBody.Part media,
                                  @Query("token") String token,
                                  @Header("Authorization") String authorization);
}
