/*
 * Decides whether biometric unlock should be required by combining the user's settings flag with
 * two checks of the device's weak-biometric status.
 */
package com.drasatia.alwayson.core.utils

import android.content.Context

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED

import com.drasatia.alwayson.core.preferences.wrappers.SettingsPreferences

class BiometricsUtils(
    private val context: Context
) {
    private val manager: BiometricManager = BiometricManager.from(context)

    fun checkIfBiometricAuthNeeded(): Boolean {
        // Evaluated left to right with short-circuiting: when the setting is off, the manager is
        // never queried; otherwise it may be queried twice.
        return SettingsPreferences.openBiometrics && hasBiometricCapability() && hasEnrolledFingerPrints()
    }

    fun hasBiometricCapability(): Boolean {
        return when (manager.canAuthenticate(BIOMETRIC_WEAK)) {
            // Only missing or unavailable hardware yields false; success and every other code,
            // including no enrolments, count as capable.
            BIOMETRIC_ERROR_HW_UNAVAILABLE, BIOMETRIC_ERROR_NO_HARDWARE -> false
            else -> true
        }
    }

    fun hasEnrolledFingerPrints(): Boolean {
        return when (manager.canAuthenticate(BIOMETRIC_WEAK)) {
            BIOMETRIC_ERROR_NONE_ENROLLED -> false
            else -> true
        }
    }
}
