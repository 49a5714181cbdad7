/*
 * Reads the member's identity and a JSON actor record from a Bundle, and supplies default
 * subscriber and group auth fields when the actor's group has none. The screen edits those fields
 * through authFields. On verify, the presenter checks them, builds a JSON request body and sends
 * it through LoginController. A successful eligible result opens the confirmation activity for a
 * new user or a login activity for an existing one. Otherwise an error is shown. The view is
 * attached in onResume and replaced by a no-op EmptyView in onStop, so view calls made after
 * stopping do nothing.
 */
package com.drasatia.alwayson.ui.registration.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.drasatia.alwayson.R
import com.drasatia.alwayson.UserRegistration.RegistrationConfirmationActivity
import com.drasatia.alwayson.apiservices.LoginController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.GoogleAnalyticConstants
import com.drasatia.alwayson.core.preferences.PreferencesManager
import com.drasatia.alwayson.core.preferences.common.PreferenceType
import com.drasatia.alwayson.data.model.HCSCAuthField
import com.drasatia.alwayson.engagement_stream.models.settings_model.RegistrationEligibilityCheckResponseObject
import com.drasatia.alwayson.login.ForgotPasswordUtility
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.services.ServicesModel.AuthField
import com.drasatia.alwayson.services.ServicesModel.FindActorResponse
import com.drasatia.alwayson.services.ServicesModel.Group
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.Locale

class RegistrationDetailsPresenterImpl(private val context: Context,
                                       bundle: Bundle?) : RegistrationDetailsPresenter {
    /**
     * Request body. The identity keys are put once in init, and prepareEligibilityBody rewrites
     * its own keys on every verify click in this same object.
     */
    private val memberObject: JSONObject = JSONObject()
    /**
     * Only assigned from the bundle. It is read only when the server returns an existing user
     * name, to choose the login activity to launch.
     */
    private lateinit var callingActivity: String
    private val actorResponse: FindActorResponse
    /**
     * This is the same list instance as actorResponse.group.authFields, so field_value edits made
     * through it are exactly what prepareEligibilityBody sends.
     */
    override val authFields: List<AuthField>

    init {

        // With no bundle, the actor record is empty and memberObject holds no identity keys.
        if (bundle == null) {
            actorResponse = FindActorResponse()
        } else {
            with(bundle) {
                memberObject.put("FirstName", getString("FirstName"))
                memberObject.put("LastName", getString("LastName"))
                memberObject.put("DateOfBirth", getString("DateOfBirth"))
                memberObject.put("PostalCode", getString("PostalCode"))
                callingActivity = getString("callingActivityName")!!
                val actorObjStr = getString("FindActorObject")
                // Gson returns null for a null JSON string, so a missing FindActorObject fails at
                // the !! here.
                actorResponse = Gson().fromJson<FindActorResponse>(actorObjStr, FindActorResponse::class.java)!!
            }
        }

        // A null group, a null list and an empty list all take the defaults path.
        if (actorResponse.group?.authFields.isNullOrEmpty()) {
            // No auth fields supplied, use subscriber and group id defaults
            provideHCSCAuthFields()
        }
        // The group is non-null here in every case where it lacked fields, so this reads either
        // the supplied list or the two defaults.
        authFields = actorResponse.group.authFields
    }

    /**
     * The eligibility text is refreshed on every resume, not only the first.
     */
    override fun onResume(view: RegistrationDetailsView) {
        this.detailsView = view
        updateAdditionInfo()
    }

    private fun updateAdditionInfo() {
        if (actorResponse.isDualEligibleMember) {
            detailsView.setDualEligibleMemberText()
        } else {
            detailsView.setEligibleMemberText()
        }
    }

    override fun onStop() {
        // Network callbacks that land after onStop then hit the no-op view instead of a stopped
        // screen.
        detailsView = EmptyView()
    }

    /**
     * Any view call made before the first onResume goes to this no-op view.
     */
    override var detailsView: RegistrationDetailsView = EmptyView()

    override fun validate(): Boolean {
        // Passes if at least one field has a value. For example, SubscriberID "ABC123" with an
        // empty GroupNumber gives true, while all blank or null values give false.
        return authFields.any { !it.field_value.isNullOrBlank() }
    }

    override fun onVerifyClick() {
        if (!validate()) {
            val title: String = context.getString(R.string.error_eligibility_title)
            val message: String = context.getString(R.string.error_eligibility_message)
            // Passes navigateToLogin false, unlike every other error here, which uses the
            // interface default of true.
            detailsView.displayError(title, message, false)
            return
        }
        // Both response callbacks dismiss this progress indicator.
        detailsView.showProgress()
        // Must run before the request so the body carries the current field values.
        prepareEligibilityBody()
        getLoginController().registrationMemberCheckEligibility(memberObject,
            {
                // A null success payload throws at this !!.
                eligibilityResponse(it!!)
            }, {
                eligibilityError()
            })
        // Google Analytic Event
        triggerAnalyticsEvent(
                context,
                GA_TAG,
                "Registration_member_details_validation"
        )
    }

    internal fun eligibilityResponse(responseObj: RegistrationEligibilityCheckResponseObject) {
        detailsView.dismissProgress()
        with(responseObj) {
            if (isEligible) {
                val userName = responseObj.userName
                // A blank user name, or the literal "null" in any case, means a new user. For
                // example, " NULL " trims to "NULL" and goes to confirmation.
                if (userName.trim() == "" || userName.trim().equals("null", true)) {
                    val tos = responseObj.termsOfService ?: ""
                    val sharedPreferences = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
                    // If the preference store is null, these writes are silently skipped and the
                    // activity still launches.
                    val editor = sharedPreferences?.edit()
                    editor?.putString("reg_tos_content", tos)
                    editor?.putString(LoginUtility.CLIENT_LOGO_URL_TOKEN, responseObj.groupLogo)
                    editor?.putBoolean("isColoredLogoAvailable", true)
                    editor?.apply()
                    val intent = Intent(context,
                            RegistrationConfirmationActivity::class.java)
                    // A new user gets empty user name and password extras.
                    intent.putExtra("actor_id", "${responseObj.actorId}")
                    intent.putExtra("user_name", "")
                    intent.putExtra("password", "")
                    intent.putExtra("mobile_number", getPhoneNumber(responseObj.getMobileNumber()))
                    intent.putExtra("email", getEmail(responseObj.getEmail()))
                    context.startActivity(intent)
                } else {
                    // For an existing user, ForgotPasswordUtility picks the target from
                    // callingActivity, and this screen is closed afterwards.
                    val us = ForgotPasswordUtility()
                    val loginActivityIntent = us.getActivityToLaunch(callingActivity, context, userName.trim())
                    context.startActivity(loginActivityIntent)
                    detailsView.close()
                }
            } else {
                val exceptionString = responseObj.getErrorObject()?.getExceptionMessage()
                // A null, blank or "null" exception message gets the generic text. Any other
                // message is shown as the server sent it.
                if (exceptionString == null || exceptionString.trim().equals("null", true) || exceptionString.isNullOrBlank()) {
                    val title: String = context.getString(R.string.error_eligibility_title)
                    val message: String = context.getString(R.string.error_eligibility_message)
                    detailsView.displayError(title, message)
                } else {
                    val title: String = context.getString(R.string.error_eligibility_title)
                    detailsView.displayError(title, exceptionString)
                }
            }
        }
    }

    internal fun eligibilityError() {
        detailsView.dismissProgress()
        val title: String = context.getString(R.string.error_eligibility_title)
        // Request failures use a different message that includes the default support phone number.
        val message: String = context.getString(R.string.error_eligibility_message_updated, AlwaysOnConstants.defaultSupportPhone)
        detailsView.displayError(title, message)
    }

    /**
     * Replaces actorResponse.group with a new Group holding only these two alphanumeric fields,
     * ordered SubscriberID then GroupNumber. GroupID in the request then comes from that new
     * Group.
     */
    private fun provideHCSCAuthFields() {
        val authField1 = HCSCAuthField().apply {
            field_name = "SubscriberID"
            label = context.getString(R.string.txt_subscriber_id)
            data_field = "AlphaNumeric"
            ordinality = 1
        }

        val authField2 = HCSCAuthField().apply {
            field_name = "GroupNumber"
            label = context.getString(R.string.txt_group_id)
            data_field = "AlphaNumeric"
            ordinality = 2
        }
        val authFields = ArrayList<AuthField>()
        authFields.add(authField1)
        authFields.add(authField2)

        val group = Group()
        group.authFields = authFields
        actorResponse.group = group
    }

    internal fun prepareEligibilityBody() {
        val listType: Type = emptyList<AuthField>().javaClass
        // The whole list is nested as a JSON string under "AuthFields".
        memberObject.put("AuthFields", Gson().toJson(authFields, listType))
        // Each field is also added as a top-level key named by field_name, such as "SubscriberID":
        // "ABC123". With org.json, a null field_value removes that key instead.
        for (authField in authFields) {
            memberObject.put(authField.field_name, authField.field_value)
        }

        memberObject.put("GroupID", actorResponse.group.id)
        memberObject.put("ExternalUniqueId", actorResponse.externalId)
        memberObject.put("IsDualEligible", actorResponse.isDualEligibleMember)
        memberObject.put("CustomerType", 0)
    }

    /**
     * Null, blank or "null" input returns "". Anything else is formatted by PhoneNumberUtils for
     * country US.
     */
    private fun getPhoneNumber(phoneNumber: String?): String {
        if (phoneNumber != null && !phoneNumber.equals("null", ignoreCase = true) && !phoneNumber.isNullOrBlank()) {
            val locale = Locale.US
            return PhoneNumberUtils.formatNumber(phoneNumber, locale.country)
        }
        return ""
    }

    /**
     * Applies the same null, blank and "null" rules as getPhoneNumber, but returns a valid address
     * unchanged.
     */
    private fun getEmail(emailId: String?): String {
        var result = ""
        if (emailId != null && !emailId.equals("null", ignoreCase = true) && !emailId.isNullOrBlank()) {
            result = emailId
        }
        return result
    }

    internal fun getLoginController(): LoginController {
        // A fresh controller is created on every verify click.
        return LoginController(context)
    }

    /**
     * No-op view used before onResume and after onStop.
     */
    class EmptyView : RegistrationDetailsView {
        override fun close() {}
        override fun setEligibleMemberText() {}
        override fun setDualEligibleMemberText() {}
        override fun disableVerify() {}
        override fun displayError(title: String, message: String, navigateToLogin: Boolean) {}
        override fun enableVerify() {}
        override fun showProgress() {}
        override fun dismissProgress() {}
        override fun showDatePicker(datePicker: DialogFragment) {}
    }

    internal fun triggerAnalyticsEvent(context: Context, category: String, actionName: String) {
        GoogleAnalyticConstants.triggerEvent(context, category, actionName)
    }

    companion object {
        /**
         * Category sent with the verify analytics event.
         */
        private const val GA_TAG = "Registration_validation"
        private const val TAG = "RegDetailsPresenter"
    }

}
