/*
 * Lists the screen operations the registration details presenter calls. displayError's
 * navigateToLogin defaults to true unless a caller passes false.
 */
package com.drasatia.alwayson.ui.registration.details

import androidx.fragment.app.DialogFragment

interface RegistrationDetailsView {
    fun disableVerify()
    fun displayError(title: String, message: String, navigateToLogin: Boolean = true)
    fun enableVerify()
    fun showProgress()
    fun dismissProgress()
    fun setDualEligibleMemberText()
    fun setEligibleMemberText()
    fun close()
    fun showDatePicker(datePicker: DialogFragment)

}
