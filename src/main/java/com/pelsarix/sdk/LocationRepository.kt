/*
 * Gets a single current location as a suspend call, using either the fused Play services client or
 * the platform LocationManager. findLocation picks a client on the main thread, registers a
 * one-shot callback that holds the continuation weakly, and installs a cancellation handler that
 * unregisters it. The first fix resumes the caller and stops updates; settings failures or
 * provider loss cancel the continuation with a LocationException, which also runs that handler.
 */
package com.pelsarix.sdk

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationRepository(private val context: Context) {
    /**
     * The three clients are created once from the same context and reused across every
     * findLocation call.
     */
    private val fusedClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    private val legacyClient: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val settings: SettingsClient = LocationServices.getSettingsClient(context)

    /**
     * Builds a high-accuracy request and checks device settings first; updates are requested on
     * the main looper once the settings task completes, while the failure listener maps the error
     * to a LocationException and cancels the caller.
     */
    private fun useFusedClient(cancellableContinuation: CancellableContinuation<Location>, context: Context, callback: LocationCallback) {
        val locationRequest = LocationRequest().apply {
            // Intervals are in milliseconds: about one update every 10 s, never faster than every
            // 5 s.
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val locationRequestBuilder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()

        settings.checkLocationSettings(locationRequestBuilder)
            .addOnCompleteListener {
                fusedClient.requestLocationUpdates(locationRequest, callback, context.mainLooper)
            }
            .addOnFailureListener { exception ->
                val locationException = when (exception) {
                    is ResolvableApiException -> LocationException("Could not find a location, because GPS/Position is not available", exception)
                    is ApiException -> LocationException("Could not find a location, because data is not available", exception)
                    else -> LocationException("Could not find a location, internal reasons", exception)
                }
                // The continuation may already be resumed or cancelled, so it is cancelled only
                // while still active.
                if (cancellableContinuation.isActive) {
                    cancellableContinuation.cancel(locationException)
                }
            }
    }

    private fun useLegacyClient(legacyLocationListener: LocationListener) {
        // GPS-only updates, at most every 5000 ms and only after moving 50 m; the listener is
        // called back on the current thread's looper, which findLocation makes the main one.
        legacyClient.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 50.0f, legacyLocationListener)
    }

    suspend fun findLocation(): Location {
        // Runs on Main so both clients register and deliver callbacks on the main looper.
        return withContext(Dispatchers.Main) {
            // The fused client is used only when LocationUtils reports Play services available and
            // device-only mode off; otherwise the legacy GPS path is taken.
            if (LocationUtils.isGooglePlayServicesAvailable(context) && !LocationUtils.isDeviceOnlyModeEnabled(legacyClient)) {
                suspendCancellableCoroutine { continuation ->
                    val locationCallback = CancellableLocationCallback(continuation)
                    // Unregisters the callback when the caller is cancelled or the request fails,
                    // so updates stop; a failure to unregister is only tracked, never rethrown.
                    continuation.invokeOnCancellation {
                        try {
                            fusedClient.removeLocationUpdates(locationCallback)
                        } catch (e: Exception) {
                            Tracker.event(TrackEvent.SDK_LOCATION_FETCH_ERROR)
                                .putParam("onCancellation", true)
                                .putParam("locationClient", "fused")
                                .withThrowable(e)
                                .track()
                        }
                    }
                    // Started after the cancellation handler is in place, so a cancel from the
                    // settings failure still removes the callback.
                    useFusedClient(continuation, context, locationCallback)
                }
            } else {
                suspendCancellableCoroutine { continuation ->
                    val locationListener = CancellableLocationListener(continuation)
                    continuation.invokeOnCancellation {
                        try {
                            legacyClient.removeUpdates(locationListener)
                        } catch (e: Exception) {
                            Tracker.event(TrackEvent.SDK_LOCATION_FETCH_ERROR)
                                .putParam("onCancellation", true)
                                .putParam("locationClient", "legacy")
                                .withThrowable(e)
                                .track()
                        }
                    }
                    useLegacyClient(locationListener)
                }
            }
        }
    }

    /**
     * True only when both fine and coarse location permissions are granted.
     */
    val hasLocationPermissions: Boolean
        get() = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    /**
     * Checks the GPS provider alone; the network provider is not considered.
     */
    fun isLocationEnabled(): Boolean = legacyClient.isProviderEnabled(LocationManager.GPS_PROVIDER)

    inner class CancellableLocationCallback(continuation: CancellableContinuation<Location>) : LocationCallback() {
        // A weak reference keeps the registered callback from holding the caller's continuation
        // alive.
        private val continuationReference = WeakReference(continuation)
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // If the continuation has been collected, the result is ignored and updates are not
            // removed here.
            continuationReference.get()?.let { continuation ->
                fusedClient.removeLocationUpdates(this)
                // Only the first result resumes the caller; later deliveries find it inactive, so
                // it is never resumed twice.
                if (continuation.isActive) {
                    continuation.resume(locationResult.lastLocation)
                }
            }
        }
    }

    private inner class CancellableLocationListener(continuation: CancellableContinuation<Location>) : LocationListener {
        private val continuationReference = WeakReference(continuation)

        override fun onLocationChanged(location: Location) {
            // Updates are removed before the reference is checked, so one fix always stops the
            // legacy listener.
            legacyClient.removeUpdates(this)
            continuationReference.get()?.let { continuation ->
                if (continuation.isActive) {
                    continuation.resume(location)
                }
            }
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            // Any status other than AVAILABLE, such as out of service or temporarily unavailable,
            // ends the request with an error.
            if (status != LocationProvider.AVAILABLE) {
                stopWithProviderError(provider)
            }
        }

        override fun onProviderDisabled(provider: String) { stopWithProviderError(provider) }

        /**
         * Cancelling with a LocationException surfaces it to the caller and triggers the
         * cancellation handler, which removes this listener.
         */
        private fun stopWithProviderError(provider: String) {
            continuationReference.get()?.let { continuation ->
                if (continuation.isActive) {
                    continuation.cancel(
                        LocationException(
                            "Could not find a location, because GPS/Position is not available",
                            Exception("Provider disabled: $provider")
                        )
                    )
                }
            }
        }
    }
}
