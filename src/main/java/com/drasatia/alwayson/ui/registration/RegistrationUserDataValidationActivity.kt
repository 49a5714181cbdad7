/*
 * Checks that the name, date of birth and postal code are all filled in, then asks
 * ServiceController.validateUserInfo whether a member matches them. The date field is filled only
 * from CustomDatePickerDialog, whose fragment result comes back to the listener set in onCreate. A
 * 200 answer that parses and has isSuccess set passes the four values, the raw answer and the
 * caller's name to RegistrationDetailsActivity. Every other outcome shows the eligibility error.
 */
package com.drasatia.alwayson.ui.registration

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.databinding.ActivityRegistrationUserDataValidationBinding
import com.drasatia.alwayson.engagement_stream.views.CustomDatePickerDialog
import com.drasatia.alwayson.login.LoginActivity
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.services.ServicesModel.FindActorResponse
import com.drasatia.alwayson.ui.registration.details.RegistrationDetailsActivity

/**
 * First step of creating an account, or of finding a forgotten username: the member's name, date
 * of birth and postal code are looked up (GET {net}/api/actors); a match opens the details step.
 */
class RegistrationUserDataValidationActivity : AppCompatActivity() {

    /**
     * Name of the screen that started the flow; it is passed on to the details step, and
     * LoginActivity is the default.
     */
    companion object {
        const val EXTRA_CALLING_ACTIVITY = "callingActivityName"
    }

    private lateinit var binding: ActivityRegistrationUserDataValidationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegistrationUserDataValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both listeners open the picker: the first tap on the field may only give it focus, and
        // then the click listener does not fire.
        binding.registerNewUserDateOfBirth.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) pickDateOfBirth() }
        binding.registerNewUserDateOfBirth.setOnClickListener { pickDateOfBirth() }
        binding.registrationUserDataCancel.setOnClickListener { finish() }
        binding.registrationUserDataVerify.setOnClickListener { verify() }
        // The picker sends the chosen text as a fragment result under
        // CustomDatePickerDialog.RESULT. Because this activity owns the listener, the result is
        // delivered only while the activity is at least started.
        supportFragmentManager.setFragmentResultListener(CustomDatePickerDialog.RESULT, this) { _, result ->
            binding.registerNewUserDateOfBirth.setText(result.getString(CustomDatePickerDialog.RESULT))
        }
    }

    private fun pickDateOfBirth() {
        val picker = CustomDatePickerDialog()
        picker.arguments = Bundle().apply {
            // A maximum of now keeps future dates out, and the text comes back as MM/dd/yyyy, the
            // form that is sent to the lookup.
            putLong("maxDate", System.currentTimeMillis())
            putString("dateDisplayFormat", "MM/dd/yyyy")
        }
        picker.show(supportFragmentManager, "dateOfBirth")
    }

    private fun verify() {
        val firstName = binding.registerNewUserFirstName.text.toString().trim()
        val lastName = binding.registerNewUserLastName.text.toString().trim()
        val dateOfBirth = binding.registerNewUserDateOfBirth.text.toString().trim()
        val postalCode = binding.registerNewUserZipCode.text.toString().trim()
        // Values are trimmed first, so a field holding only spaces counts as empty and no request
        // is sent.
        if (listOf(firstName, lastName, dateOfBirth, postalCode).any { it.isEmpty() }) {
            showError()
            return
        }
        AlwaysOnUtilities.showProgressDialog(this, null, getString(R.string.please_wait))
        // The callback gets the status code and the raw body; the progress dialog shown above is
        // closed first on every path.
        ServiceController(this, null) { code, body ->
            AlwaysOnUtilities.dismissProgressDialog(this)
            // Only a 200 is parsed, and a body Gson can't read gives null. A 500, an unreadable
            // 200 and an isSuccess of false all end in showError.
            val actor = if (code == 200) try {
                Gson().fromJson(body, FindActorResponse::class.java)
            } catch (e: Exception) {
                null
            } else null
            if (actor == null || !actor.isSuccess) {
                showError()
                return@ServiceController
            }
            startActivity(Intent(this, RegistrationDetailsActivity::class.java).putExtras(Bundle().apply {
                putString("FirstName", firstName)
                putString("LastName", lastName)
                putString("DateOfBirth", dateOfBirth)
                putString("PostalCode", postalCode)
                // Passes on the caller's own extra when there is one, otherwise LoginActivity's
                // class name.
                putString(EXTRA_CALLING_ACTIVITY, intent.getStringExtra(EXTRA_CALLING_ACTIVITY) ?: LoginActivity::class.java.name)
                // The raw lookup answer is passed on as text for the next step to parse.
                putString("FindActorObject", body)
            }))
        }.validateUserInfo(firstName, lastName, dateOfBirth, postalCode)
    }

    private fun showError() {
        LoginUtility().displayCustomErrorDialog(this, getString(R.string.error_eligibility_title), getString(R.string.error_eligibility_message))
    }
}
