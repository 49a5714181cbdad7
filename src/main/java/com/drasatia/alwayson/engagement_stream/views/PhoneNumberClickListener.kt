/*
 * Callbacks that enable or disable the send-OTP button.
 */
package com.drasatia.alwayson.engagement_stream.views

interface PhoneNumberClickListener {
    fun enableSendOtpBtn()
    fun disableSendOtpBtn()
}
