package com.drasatia.alwayson.common

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.drasatia.alwayson.engagement_stream.ImageUtility

/**
 * Permission manager to check all neccesary permissions for the app
 */
object PermissionManager {
    /**
     * Check camera permission
     * @param activity - activity to check permission
     * @param cameraAction - action run when all needed permissions are already granted
     */
    fun checkCameraPermission(activity: Activity, cameraAction: () -> Unit) {
        val neededPermissions: MutableList<String> = arrayListOf()
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            neededPermissions.add(Manifest.permission.CAMERA)
        }
        // Storage write permission is only requested below API 30. From API 30 only the camera is
        // checked.
        if (Build.VERSION.SDK_INT < 30 && ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (neededPermissions.isNotEmpty()) {
            // After this request cameraAction is not run here. The permission result arrives with
            // request code 1 and must be handled by the activity.
            ActivityCompat.requestPermissions(
                activity,
                neededPermissions.toTypedArray(),
                ImageUtility.REQUEST_CAMERA_AND_WRITE
            )
        } else {
            // Runs at once only when every needed permission is already granted.
            cameraAction()
        }
    }
}
