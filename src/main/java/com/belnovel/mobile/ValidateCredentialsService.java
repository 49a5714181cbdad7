/*
 * Declares one Retrofit call that posts the token, both as the token query parameter and inside an
 * AuthorizedRequest body, to the user's validate_credentials path; the caller reads the raw
 * ResponseBody.
 */
package com.belnovel.mobile;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Asks the Belnovel platform whether a user's token is still valid.
 */
public interface ValidateCredentialsService {

    @POST("organizations/{organizationID}/users/{userID}/validate_credentials")
    Call<ResponseBody> validate(@Path("organizationID") String organizationID,
                                @Path("userID") String userID,
                                @Query("token") String token,
                                @Body AuthorizedRequest request);
}
