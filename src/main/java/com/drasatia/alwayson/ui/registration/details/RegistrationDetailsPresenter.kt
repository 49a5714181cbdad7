/*
 * Declares what the registration details presenter offers its screen: an attachable view, editable
 * auth fields, validation, verify handling and lifecycle hooks.
 */
package com.drasatia.alwayson.ui.registration.details

import com.drasatia.alwayson.services.ServicesModel.AuthField

interface RegistrationDetailsPresenter {
    var detailsView: RegistrationDetailsView
    val authFields: List<AuthField>
    fun validate(): Boolean
    fun onVerifyClick()
    fun onResume(view: RegistrationDetailsView)
    fun onStop()
}
