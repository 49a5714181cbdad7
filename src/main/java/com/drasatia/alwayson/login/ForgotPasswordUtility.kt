/*
 * Helpers for the forgot-password flow. handleErrorCode turns a server status code into an error
 * dialog shown through LoginUtility, and getActivityToLaunch builds, but does not start, the
 * intent that returns the user to the screen the flow came from.
 */
package com.drasatia.alwayson.login

import android.content.Context
import android.content.Intent
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnConstants

class ForgotPasswordUtility {

    companion object {
        /**
         * Status codes matched against the statusCode given to handleErrorCode; any other value
         * falls through to the generic internal-server-error dialog.
         */
        const val RESPONSE_CODE_INVALID_USER = 401
        const val RESPONSE_CODE_PHONE_NUMBER_NOT_REGISTERED = 404
        const val RESPONSE_CODE_OTP_ATTEMPTS_EXCEEDED = 406
        const val RESPONSE_CODE_PHONE_NUMBER_NOT_VERIFIED = 412
        const val RESPONSE_CODE_USER_ACCOUNT_LOCKED = 426
    }

    /**
     * supportContact is substituted into the locked, not-registered and not-verified messages;
     * errorMessage is shown only for the attempts-exceeded case and is passed on even when null.
     */
    fun handleErrorCode(context: Context, statusCode: Int, supportContact: String, errorMessage: String?) {
        when (statusCode) {
            RESPONSE_CODE_INVALID_USER -> {
                LoginUtility().displayCustomErrorDialog(
                    context, context.getString(R.string.txt_hmm),
                    context.getString(R.string.error_invalid_user)
                )
            }

            // This and the later branches pass an explicit false as the fourth argument, while the
            // invalid-user branch leaves that argument to its default.
            RESPONSE_CODE_USER_ACCOUNT_LOCKED -> LoginUtility().displayCustomErrorDialog(
                context, context.getString(R.string.thats_weird),
                context.getString(R.string.account_locked_msg, supportContact), false
            )

            RESPONSE_CODE_PHONE_NUMBER_NOT_REGISTERED -> LoginUtility().displayCustomErrorDialog(
                context, context.getString(R.string.txt_hmm),
                String.format(context.getString(R.string.authentication_failed_message_forgot_otp_user_no_mobile_number_registered), supportContact),
                false
            )

            RESPONSE_CODE_PHONE_NUMBER_NOT_VERIFIED -> LoginUtility().displayCustomErrorDialog(
                context, context.getString(R.string.txt_hmm),
                String.format(context.getString(R.string.authentication_failed_message_forgot_otp_user_no_mobile_number_verified), supportContact),
                false
            )

            RESPONSE_CODE_OTP_ATTEMPTS_EXCEEDED -> LoginUtility().displayCustomErrorDialog(
                context, context.getString(R.string.txt_hmm), errorMessage, false
            )

            else -> LoginUtility().displayCustomErrorDialog(
                context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_internal_server_error), false
            )
        }
    }

    fun getActivityToLaunch(callingActivity: String, context: Context, username: String): Intent {
        // Compares class names as strings: the ForgotPasswordOtpActivity name returns to that
        // activity, clearing those above it; any other name opens LoginActivity in a new task with
        // the old task cleared.
        val intent = if (callingActivity == ForgotPasswordOtpActivity::class.java.name) {
            Intent(context, ForgotPasswordOtpActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        else {
            Intent(context, LoginActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Both targets receive the same extras: the registration flag set to true and the
        // username.
        intent.putExtra(AlwaysOnConstants.EXTRA_IS_REGISTRATION_FLOW, true)
        intent.putExtra(AlwaysOnConstants.EXTRA_USERNAME, username)

        return intent
    }
}
