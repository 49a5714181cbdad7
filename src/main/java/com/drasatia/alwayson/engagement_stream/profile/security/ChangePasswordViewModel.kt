/*
 * Runs the change-password flow: local validation first, then a JSON request through
 * ServiceController only when validation passes. A failed check posts one InvalidPasswordType and
 * sends no request. A progress dialog is shown before the request and dismissed in the callback.
 * The callback posts apiError false on a 200 response. On any other status it stores the response
 * body in result and posts true.
 */
package com.drasatia.alwayson.engagement_stream.profile.security

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.services.SecurePreferencesHelper
import org.json.JSONObject

class ChangePasswordViewModel(application: Application) : AndroidViewModel(application) {

    private val apiErrorData = MutableLiveData<Boolean>()
    private val invalidPasswordErrorData = MutableLiveData<InvalidPasswordType>()
    /**
     * Starts as an empty string and changes only on a non-200 response, so it holds the last
     * server error text.
     */
    val result = MutableLiveData("")
    /**
     * Created lazily, so secure preferences are first opened when a password is validated.
     */
    private val securePreferencesHelper: SecurePreferencesHelper by lazy {
        SecurePreferencesHelper(
            application.applicationContext
        )
    }

    val apiError: LiveData<Boolean>
        get() = apiErrorData

    val invalidPasswordError: LiveData<InvalidPasswordType>
        get() = invalidPasswordErrorData

    fun changePassword(
        currentPassword: String,
        newPassword: String,
        context: Context
    ) {

        // When validation fails, no dialog is shown and no request is made. Only
        // invalidPasswordError changes.
        if (isValidPassword(currentPassword, newPassword)) {
            // Show progress dialog
            AlwaysOnUtilities.showProgressDialog(context, "", "")

            val params = getChangePasswordParams(currentPassword, newPassword)
            val serviceController = getServiceController(
                context,
                params,
                ServiceController.IGetResultForVolley { statusCode, data ->

                    AlwaysOnUtilities.dismissProgressDialog(context)

                    if (statusCode == 200) {
                        apiErrorData.postValue(false)
                    } else {
                        // result is set synchronously before apiError is posted, so an observer of
                        // apiError can read the matching message.
                        result.value = data
                        apiErrorData.postValue(true)
                    }
                })
            serviceController.changePassword()
        }
    }

    /**
     * Validates requirements for password is met and changed.
     *
     * @param oldPassword     the old password
     * @param passwordEntered the password entered by the user while processing and changing password.
     * @return a boolean value whether the criteria meets or not based on the requirement
     */
    private fun isValidPassword(
        oldPassword: String?,
        passwordEntered: String
    ): Boolean {

        // Checks run in order and the first match wins. A new password equal to both the username
        // and the current password reports only USERNAME_MATCH.
        return when {
            securePreferencesHelper.getUsername() == passwordEntered -> {
                invalidPasswordErrorData.postValue(InvalidPasswordType.USERNAME_MATCH)
                false
            }
            // Equal current and new passwords are reported as PASSWORDS_MISMATCH.
            oldPassword != null && oldPassword == passwordEntered -> {
                invalidPasswordErrorData.postValue(InvalidPasswordType.PASSWORDS_MISMATCH)
                false
            }
            // The format rules come from ESUtility.isPasswordCriteriaMet. The same failure also
            // covers an empty new password.
            !ESUtility.isPasswordCriteriaMet(passwordEntered) -> {
                invalidPasswordErrorData.postValue(InvalidPasswordType.INVALID_PASSWORD_FORMAT)
                false
            }
            else -> true
        }
    }

    private fun getChangePasswordParams(
        currentPassword: String,
        newPassword: String
    ): JSONObject {
        // The server receives the two passwords under the keys CurrentPassword and NewPassword.
        return JSONObject().apply {
            put("CurrentPassword", currentPassword)
            put("NewPassword", newPassword)
        }
    }

    fun getServiceController(context: Context, params: JSONObject, callback: ServiceController.IGetResultForVolley):ServiceController{
        return ServiceController(context, params, callback)
    }

    /**
     * Each value is posted by exactly one branch of isValidPassword.
     */
    enum class InvalidPasswordType {
        USERNAME_MATCH, PASSWORDS_MISMATCH, INVALID_PASSWORD_FORMAT
    }
}
