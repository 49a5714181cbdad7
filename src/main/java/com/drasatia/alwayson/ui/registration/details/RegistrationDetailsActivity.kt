/*
 * Passive view for RegistrationDetailsPresenterImpl. It builds the presenter from the previous
 * step's extras, lists the input fields in a RecyclerView through RegistrationInputAdapter, and
 * forwards verify clicks and lifecycle events to the presenter. The presenter drives the screen
 * back through the RegistrationDetailsView methods below: progress, errors, info text, the verify
 * button and date pickers. A date picked for a row comes back as a fragment result that carries
 * that row's adapter position.
 */
package com.drasatia.alwayson.ui.registration.details

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.databinding.ActivityRegistrationDetailsBinding
import com.drasatia.alwayson.engagement_stream.views.CustomDatePickerDialog
import com.drasatia.alwayson.login.LoginActivity
import com.drasatia.alwayson.ui.registration.RegistrationInputAdapter

/**
 * Second step of creating an account: the member fills the group's identifying fields, which the
 * server checks for eligibility (RegistrationDetailsPresenter).
 */
class RegistrationDetailsActivity : AppCompatActivity(), RegistrationDetailsView {

    private lateinit var binding: ActivityRegistrationDetailsBinding
    private lateinit var presenter: RegistrationDetailsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegistrationDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter has to exist before the adapter, because the adapter is built from it.
        presenter = RegistrationDetailsPresenterImpl(this, intent.extras)
        binding.inputRecycler.layoutManager = LinearLayoutManager(this)
        binding.inputRecycler.adapter = RegistrationInputAdapter(presenter)
        binding.cancel.setOnClickListener { finish() }
        binding.verify.setOnClickListener { presenter.onVerifyClick() }
        // The row is found by the position in the result; a row with no view holder at that
        // position has its date dropped.
        supportFragmentManager.setFragmentResultListener(CustomDatePickerDialog.RESULT, this) { _, result ->
            (binding.inputRecycler.findViewHolderForAdapterPosition(result.getInt("position")) as? RegistrationInputAdapter.RegistrationInputViewHolder)
                ?.onDateSelected(result.getString(CustomDatePickerDialog.RESULT))
        }
    }

    override fun onResume() {
        super.onResume()
        // The view is handed to the presenter again on every resume, not only once when the screen
        // is created.
        presenter.onResume(this)
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun disableVerify() {
        binding.verify.isEnabled = false
    }

    override fun enableVerify() {
        binding.verify.isEnabled = true
    }

    /**
     * The dialog can only be closed with OK. With navigateToLogin, OK starts LoginActivity in a
     * fresh task with the old task cleared, so Back can't return to registration, and this screen
     * finishes.
     */
    override fun displayError(title: String, message: String, navigateToLogin: Boolean) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                if (navigateToLogin) {
                    startActivity(Intent(this, LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                    finish()
                }
            }.show()
    }

    override fun showProgress() {
        AlwaysOnUtilities.showProgressDialog(this, null, getString(R.string.please_wait))
    }

    override fun dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(this)
    }

    override fun setDualEligibleMemberText() {
        binding.infoText.setText(R.string.txt_registration_dual_eligible_info)
    }

    override fun setEligibleMemberText() {
        binding.infoText.setText(R.string.txt_registration_details_info)
    }

    override fun close() {
        finish()
    }

    /**
     * The presenter builds the picker. Showing it through this activity's fragment manager sends
     * its result to the listener set in onCreate.
     */
    override fun showDatePicker(datePicker: DialogFragment) {
        datePicker.show(supportFragmentManager, "registrationDate")
    }
}
