/*
 * Wires the inform feature's data and network layer. Shared app services come from the given
 * AppComponent, and every member is built lazily on first read. The Gson serializer maps
 * InformRecord JSON to its subtypes by a "type" field. That same serializer backs both a
 * SharedPreferences store and the API client. Reading v2Service builds the client, attaches the
 * signed-in user's organization id, user id and access token, and registers a handler that swaps
 * those credentials whenever the user changes.
 */
package com.belnovel.mobile

import android.content.Context
import com.google.gson.Gson
import com.belnovel.common.RuntimeTypeAdapterFactory
import com.belnovel.mobile.inform.apis.InformMobileApi
import com.belnovel.mobile.inform.auth.ApiKeyAuth
import com.belnovel.mobile.inform.infrastructure.ApiClient
import com.belnovel.mobile.inform.infrastructure.Serializer
import com.belnovel.mobile.inform.models.InformRecord
import com.belnovel.mobile.inform.models.Intraday
import com.belnovel.mobile.inform.models.Measurement
import com.belnovel.mobile.inform.models.Nutrition
import com.belnovel.mobile.inform.models.Sleep
import com.belnovel.mobile.inform.models.Summary
import com.belnovel.mobile.inform.models.Workout
import com.belnovel.mobile.inform.storage.InformResourceStorage
import com.belnovel.mobile.inform.storage.BelnovelInformResourceStorage

/**
 * Members of AppComponent that are not overridden here, such as appContext, httpClient and
 * authManager, are forwarded to the passed component through Kotlin interface delegation.
 */
internal class BelnovelInformModule(appComponent: AppComponent) :
    MobileInformComponent,
    AppComponent by appComponent {

    companion object {
        private const val STORAGE_NAME = "inform.resources.prefs"
    }

    /**
     * The store uses v2Serializer, so records saved locally go through the same subtype mapping as
     * records from the network.
     */
    override val resourceStorage: InformResourceStorage by lazy {
        BelnovelInformResourceStorage(
            appComponent.appContext.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE),
            v2Serializer
        )
    }

    /**
     * The "type" field picks the subtype, so a record with "type":"sleep" is read as Sleep.
     */
    override val v2Serializer: Gson by lazy {
        Serializer.getGsonBuilder()
            .registerTypeAdapterFactory(
                RuntimeTypeAdapterFactory.of(InformRecord::class.java, "type", true)
                    .registerSubtype(Measurement::class.java, "measurement")
                    .registerSubtype(Summary::class.java, "summary")
                    .registerSubtype(Sleep::class.java, "sleep")
                    .registerSubtype(Workout::class.java, "workout")
                    .registerSubtype(Nutrition::class.java, "nutrition")
                    .registerSubtype(Intraday::class.java, "intraday")
            )
            .create()
    }

    private val v2ApiClient by lazy {
        // The base URL can be overridden through the system property belnovel_inform_url. The
        // client gets its own builders derived from the shared HTTP client and serializer.
        ApiClient(
            baseUrl = System.getProperty("belnovel_inform_url", "https://mobile-inform.example/"),
            httpClient = httpClient.newBuilder(),
            gson = v2Serializer.newBuilder() ?: Serializer.getGsonBuilder()
        ).apply {
            // If no user is signed in when the client is first built, no credentials are attached
            // until the change handler runs.
            authManager.currentUser?.let { user ->
                addAuthorization("mobile-org", ApiKeyAuth("query", "organization_id", user.organizationID))
                addAuthorization("mobile-user", ApiKeyAuth("query", "user_id", user.belnovelUserID))
                addAuthorization("mobile-token", ApiKeyAuth("header", "X-Belnovel-Mobile-Token", user.accessToken))
            }

            // Swap the credentials whenever the signed-in user changes
            authManager.addUserChangeHandler { _, newUser ->
                apiAuthorizations.remove("mobile-org")
                apiAuthorizations.remove("mobile-user")
                apiAuthorizations.remove("mobile-token")
                // A null newUser leaves all three keys removed, so later requests carry no
                // credentials.
                newUser?.let { user ->
                    addAuthorization("mobile-org", ApiKeyAuth("query", "organization_id", user.organizationID))
                    addAuthorization("mobile-user", ApiKeyAuth("query", "user_id", user.belnovelUserID))
                    addAuthorization("mobile-token", ApiKeyAuth("header", "X-Belnovel-Mobile-Token", user.accessToken))
                }
            }
        }
    }

    /**
     * This is the first read that triggers building v2ApiClient and registering its user change
     * handler.
     */
    override val v2Service: InformMobileApi by lazy {
        v2ApiClient.createService(InformMobileApi::class.java)
    }

}
