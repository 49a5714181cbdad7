/*
 * Shows alert dialogs that lead the user to device management, to a store page for Google Fit or S
 * Health, or to reconnecting Google Fit, and then runs the Google Fit connection flow. The
 * reconnect dialog's positive button calls connectGoogleFit. On Android 10 and later, that method
 * may first ask the activity for ACTIVITY_RECOGNITION, and the flow resumes in
 * onRequestPermissionResult. requestSubscriptions checks access to the data types held by
 * BelnovelService and requests any that are missing. Only when every type is granted does it call
 * updateGoogleFitConnectionStatus, which hands the context to BelnovelService.onGoogleFitConnect.
 */
package com.drasatia.alwayson.engagement_stream.views.customviews

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.gms.fitness.data.DataType
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.views.EngagementStreamHomeFragment
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.services.BelnovelService
import com.belnovel.mobile.aggregator.AggregatorManager
import com.belnovel.mobile.aggregator.fit.BelnovelFitManager

/**
 * activityContext builds dialogs, reads strings and starts activities, while activityInstance is
 * the target of both runtime permission requests.
 */
class DevicePromotionPrompt constructor(val activityContext: Context, val activityInstance: Activity) {
    fun showGFitAvailableDialog() {
        val dlgBuilder = AlertDialog.Builder(activityContext)
        dlgBuilder.setTitle(activityContext.getString(R.string.google_fit_title))
        dlgBuilder.setMessage(activityContext.getString(R.string.google_fit_available_dialog_message, activityContext.getString(R.string.app_name_trademark)))
        // One listener serves both buttons: only BUTTON_POSITIVE opens FanButtonContentActivity
        // with selectedItem "DeviceManagement", and every click, including "no thanks", ends in
        // dismiss.
        val onClickListener = DialogInterface.OnClickListener { dialogInterface, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    val intent = Intent(activityContext, FanButtonContentActivity::class.java)
                    intent.putExtra("selectedItem", "DeviceManagement")
                    activityContext.startActivity(intent)
                }
            }
            dialogInterface.dismiss()
        }
        dlgBuilder.setPositiveButton(activityContext.getString(R.string.manage_devices), onClickListener)
        dlgBuilder.setNegativeButton(activityContext.getString(R.string.no_thanks), onClickListener)
        dlgBuilder.setCancelable(true)
        val alertDialog = dlgBuilder.create()
        alertDialog.show()
    }

    fun showAppDownloadDialog(deviceId: String) {
        val dlgBuilder = AlertDialog.Builder(activityContext)
        dlgBuilder.setTitle(getTitle(deviceId))
        dlgBuilder.setMessage(getMessage(deviceId))
        val onClickListener = DialogInterface.OnClickListener { dialogInterface, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The market scheme needs an app that can handle it; without one,
                    // startActivity throws ActivityNotFoundException, which is only logged, and
                    // the dialog is still dismissed below.
                    intent.data = Uri.parse("market://details?id=" + getPlayStoreURI(deviceId))
                    try {
                        activityContext.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        AlwaysOnLogger.logError(EngagementStreamHomeFragment.TAG, "No activity found to open the store page")
                    }
                }
            }
            dialogInterface.dismiss()
        }
        dlgBuilder.setPositiveButton(activityContext.getString(R.string.download), onClickListener)
        dlgBuilder.setNegativeButton(activityContext.getString(R.string.no_thanks), onClickListener)
        dlgBuilder.setCancelable(true)
        val alertDialog = dlgBuilder.create()
        alertDialog.show()
    }


    /**
     * The title follows deviceId through getTitle, and only the positive button starts the
     * connection flow through connectGoogleFit.
     */
    fun showAutoReconnectDialog(deviceId: String) {
        val dlgBuilder = AlertDialog.Builder(activityContext)
        dlgBuilder.setTitle(getTitle(deviceId))
        dlgBuilder.setMessage("Would you like to reconnect to Google Fit?")

        val onClickListener = DialogInterface.OnClickListener { dialogInterface, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    connectGoogleFit()
                }
            }
            dialogInterface.dismiss()
        }
        dlgBuilder.setPositiveButton(activityContext.getString(R.string.connect), onClickListener)
        dlgBuilder.setNegativeButton(activityContext.getString(R.string.no_thanks), onClickListener)
        dlgBuilder.setCancelable(true)
        val alertDialog = dlgBuilder.create()
        alertDialog.show()
    }

    private fun connectGoogleFit() {
        // ACTIVITY_RECOGNITION is a runtime permission only from API 29 (Q), so older devices skip
        // straight to requestSubscriptions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val PERMISSION = "android.permission.ACTIVITY_RECOGNITION"
            // sanity check
            if (ContextCompat.checkSelfPermission(activityContext, PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                // ask for permission
                activityInstance.requestPermissions(arrayOf(PERMISSION), GOOGLE_FIT_PERMISSION_REQUEST_CODE)
            } else {
                requestSubscriptions()
            }
        } else {
            requestSubscriptions()
        }
    }

    fun requestSubscriptions() {
        // Throws NullPointerException if BelnovelService has not yet filled googleFitDataTypes.
        val gFitShareDataTypes = BelnovelService.getInstance().googleFitDataTypes!!
        // hasAccess maps each data type to whether access is already granted.
        val hasAccess = BelnovelFitManager.hasDataAccess(gFitShareDataTypes)
        // Asks only when at least one data type lacks access. If every type is already granted,
        // updateGoogleFitConnectionStatus is called at once.
        if (hasAccess.containsValue(false))
            // The handler gets a per-type result; a single false logs an error and leaves the
            // connection status untouched.
            BelnovelFitManager.requestPermissions(activityInstance, gFitShareDataTypes, object : AggregatorManager.PermissionsHandler<DataType> {
                override fun onResults(results: Map<DataType, Boolean>) {
                    if (results.containsValue(false)) {
                        AlwaysOnLogger.logError(EngagementStreamHomeFragment.TAG, "GOOGLE_FIT Permissions not granted ")
                    } else
                        updateGoogleFitConnectionStatus()
                }
            })
        else
            updateGoogleFitConnectionStatus()
    }

    /**
     * Called only after every requested Google Fit data type is granted, either at once or from
     * the permission handler.
     */
    fun updateGoogleFitConnectionStatus() {
        val engagementService = BelnovelService.getInstance()
        engagementService.onGoogleFitConnect(activityContext)
    }

    /**
     * Other request codes are ignored. For this code, requestSubscriptions runs whether
     * ACTIVITY_RECOGNITION was granted or refused. A refusal, or an empty grantResults array, is
     * only logged as an event.
     */
    fun onRequestPermissionResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            GOOGLE_FIT_PERMISSION_REQUEST_CODE -> {
                // Activity Recognition permission result for GFit
                requestSubscriptions()
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    AlwaysOnLogger.logEvent(EngagementStreamHomeFragment.TAG, "Google Fit Activity Recognition permission not granted. Data collection could report delayed or inaccurate results")
            }
        }
    }

    /**
     * An unknown deviceName gets the same S Health title as S_HEALTH_TOKEN.
     */
    private fun getTitle(deviceName: String): String {
        return when (deviceName) {
            G_FIT_TOKEN -> activityContext.getString(R.string.google_fit_title)
            S_HEALTH_TOKEN -> activityContext.getString(R.string.s_health_download_dialog_title)
            else -> activityContext.getString(R.string.s_health_download_dialog_title)
        }
    }

    private fun getMessage(deviceName: String): String {
        return when (deviceName) {
            G_FIT_TOKEN -> activityContext.getString(R.string.google_fit_download_dialog_message, activityContext.getString(R.string.app_name_trademark))
            S_HEALTH_TOKEN -> activityContext.getString(R.string.s_health_download_dialog_message, activityContext.getString(R.string.app_name_trademark))
            else -> activityContext.getString(R.string.s_health_download_dialog_message, activityContext.getString(R.string.app_name_trademark))
        }
    }

    /**
     * The returned package name is appended to the market details URI in showAppDownloadDialog.
     */
    private fun getPlayStoreURI(deviceName: String): String {
        return when (deviceName) {
            G_FIT_TOKEN -> "com.google.android.apps.fitness"
            S_HEALTH_TOKEN -> "com.sec.android.app.shealth"
            else ->  "com.sec.android.app.shealth"
        }
    }

    /**
     * The tokens are compared with the deviceId passed to the dialogs, and the request code ties
     * requestPermissions to onRequestPermissionResult.
     */
    companion object {
        const val G_FIT_TOKEN = "G_FIT"
        const val S_HEALTH_TOKEN = "S_HEALTH"
        const val GOOGLE_FIT_PERMISSION_REQUEST_CODE = 9876
    }
}
