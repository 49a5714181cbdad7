/*
 * Lists masked phone numbers as selectable rows, and picking a row reveals a field where the user
 * types the full number. The number is formatted while typing and checked against the row's known
 * trailing digits. The selection, the typed text for each row and a pending-error flag are kept in
 * the adapter, and getView rebuilds every row from them after each notifyDataSetChanged. A valid
 * number is stored in userOtpPhoneNumber and reported to the PhoneNumberClickListener, which must
 * be set through setWhenClickListener before any click or edit.
 */
package com.drasatia.alwayson.engagement_stream.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.views.PhoneNumberClickListener

class OtpPhoneNumbersListAdapter(context: Context, private var values: List<String>): ArrayAdapter<String>(context, R.layout.otp_phone_number_list_item, values) {
    var selectedPosition = -1
    private var listener: PhoneNumberClickListener? = null
    /**
     * Length of a complete formatted number: "(555) 123-4567" is 14 characters.
     */
    private var PHONE_NUMBER_MAX_LENGTH = 14
    var userOtpPhoneNumber: String? = null
    private var showError: Boolean = false
    /**
     * Typed text keyed by row position. Rows are inflated anew on each getView, so this map is
     * what keeps the input between rebuilds.
     */
    private var enteredPhoneNumbers: HashMap<Int, String> = HashMap()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = LayoutInflater.from(context).inflate(R.layout.otp_phone_number_list_item, parent,false)
        val phoneNumberTextView = rowView.findViewById<TextView>(R.id.phone_number)
        val editTextPhoneNumber = rowView.findViewById<EditText>(R.id.edtxt_enter_phone_number)
        val layoutTextInputOtpPhoneNumber = rowView.findViewById<TextInputLayout>(R.id.otp_number_layout)

        layoutTextInputOtpPhoneNumber.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        var phoneNumber: String = values[position]
        // Masks everything but the stored digits: a value of "4567" is shown as "(XXX) XXX-4567".
        phoneNumber = String.format("(XXX) XXX-"+phoneNumber)
        phoneNumberTextView.text = phoneNumber
        val selectionRadioButton = rowView.findViewById<RadioButton>(R.id.selection_radio_button)
        selectionRadioButton.isChecked = position == selectedPosition
        selectionRadioButton.tag = position
        selectionRadioButton.setOnClickListener { onItemClick(it) }
        rowView.tag = position
        rowView.setOnClickListener { onItemClick(it) }
        val isSelected = position == selectedPosition
        if(isSelected) {
            phoneNumberTextView.setTypeface(null,Typeface.BOLD)
        }

        // The text is restored before the TextWatcher is attached below, so restoring it does not
        // trigger formatting, validation or listener calls.
        if (enteredPhoneNumbers.isEmpty() || enteredPhoneNumbers[position].isNullOrEmpty()) {
            editTextPhoneNumber.setText("")
        } else  {
            editTextPhoneNumber.setText(enteredPhoneNumbers[position])
            // If the rebuilt selected row already holds a complete number ending in the row's
            // digits, its digits-only form goes back into userOtpPhoneNumber.
            if(selectedPosition == position && enteredPhoneNumbers[position]?.length == PHONE_NUMBER_MAX_LENGTH) {
                if(enteredPhoneNumbers[position].toString().endsWith(values[selectedPosition], false))
                    setOtpPhoneNumber(enteredPhoneNumbers[position].toString().replace("[^\\d]".toRegex(), ""))
            }
        }

        // Errors appear only on the selected row after showError() is called. A length other than
        // 14 reports an invalid number, and a complete number whose ending differs from the row's
        // digits reports a mismatch.
        if (showError && selectedPosition == position) {
            if (editTextPhoneNumber.text.length != PHONE_NUMBER_MAX_LENGTH) {
                layoutTextInputOtpPhoneNumber.error = context.getString(R.string.enter_valid_phone_number)
            } else if (!enteredPhoneNumbers[position].toString().endsWith(values[selectedPosition], false)) {
                layoutTextInputOtpPhoneNumber.error = context.getString(R.string.digits_not_match)
            }
        } else {
            layoutTextInputOtpPhoneNumber.error = null
            layoutTextInputOtpPhoneNumber.isErrorEnabled = false
        }

        editTextPhoneNumber.addTextChangedListener(object
            : TextWatcher {
            private var isSuccessBackgroundSet = false
            private var backspacingFlag= false;
            private var editedFlag = false;
            private var cursorComplement = 0;

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // cursorComplement is the cursor's distance from the end of the text, and it puts
                // the cursor back at that distance after reformatting. backspacingFlag is true
                // when characters were removed.
                cursorComplement = s.length - editTextPhoneNumber.selectionStart;
                backspacingFlag = count > after;
            }
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(editable: Editable) {
                val string = editable.toString();
                if (showError) {
                    layoutTextInputOtpPhoneNumber.error = null
                    layoutTextInputOtpPhoneNumber.isErrorEnabled = false
                    showError = false
                }
                /// phone number format
                val phoneNumberString = string.replace("[^\\d]".toRegex(), "");

                // setText below re-enters afterTextChanged before this call returns, and
                // editedFlag makes that nested call skip formatting and reset the flag. Formatting
                // is skipped while deleting, so separators can be removed.
                if (!editedFlag) {
                    // Digits are taken out and regrouped on every change: "5551234" becomes "(555)
                    // 123-4", while "555" alone falls to the next branch and becomes "(555) ".
                    if (phoneNumberString.length >= 6 && !backspacingFlag) {
                        editedFlag = true;
                        val ans = "(" + phoneNumberString.substring(0, 3) + ") " +
                                phoneNumberString.substring(3, 6) + "-" +
                                phoneNumberString.substring(6);
                        editTextPhoneNumber.setText(ans);
                        editTextPhoneNumber.setSelection(editTextPhoneNumber.text.length - cursorComplement);
                    } else if (phoneNumberString.length >= 3 && !backspacingFlag) {
                        editedFlag = true;
                        val ans = "(" + phoneNumberString.substring(0, 3) + ") " +
                                phoneNumberString.substring(3);
                        editTextPhoneNumber.setText(ans);
                        editTextPhoneNumber.setSelection(editTextPhoneNumber.text.length - cursorComplement);
                    }
                } else {
                    editedFlag = false;
                }

                // Only the selected row validates. With "(555) 123-4567" and row digits "4567",
                // the number is stored as "5551234567" and sending is enabled. Any shorter text
                // clears the stored number and disables sending.
                if(selectedPosition == position) {
                    if (editTextPhoneNumber.text.length == PHONE_NUMBER_MAX_LENGTH) {
                        if (editTextPhoneNumber.text.toString().endsWith(values[selectedPosition], false)) {
                            layoutTextInputOtpPhoneNumber.error = ""
                            editTextPhoneNumber.background = context.getDrawable(R.drawable.background_edtxt_valid_input_border)
                            isSuccessBackgroundSet = true
                            setOtpPhoneNumber(phoneNumberString)
                            listener!!.enableSendOtpBtn()
                        } else {
                            layoutTextInputOtpPhoneNumber.error = context.getString(R.string.digits_not_match)
                            showError = true
                            listener!!.disableSendOtpBtn()
                        }
                    } else {
                        if (isSuccessBackgroundSet) {
                            editTextPhoneNumber.background = ContextCompat.getDrawable(context,R.drawable.background_tracker_rounded)
                            isSuccessBackgroundSet = false
                        }
                        setOtpPhoneNumber("")
                        listener!!.disableSendOtpBtn()
                    }
                }
                enteredPhoneNumbers[position] = editTextPhoneNumber.text.toString()
            }
        })
        return rowView
    }

    /**
     * Sets the flag that getView reads during the rebuild. The next edit or the choice of another
     * row clears it.
     */
    fun showError() {
        showError = true
        notifyDataSetChanged()
    }

    fun clearEnteredPhoneNumbers() {
        selectedPosition = -1
        enteredPhoneNumbers.clear()
        notifyDataSetChanged()
    }

    /**
     * Sending is enabled on any tap, even on the row already selected. Only a different row resets
     * the error flag and the stored number, then rebuilds the list so the new row's field appears.
     */
    private fun onItemClick(view: View) {
        listener!!.enableSendOtpBtn()
        val holdPosition = selectedPosition
        if (view.tag !is Int || holdPosition != view.tag as Int) {
            showError = false
            selectedPosition = view.tag as Int
            setOtpPhoneNumber("")
            notifyDataSetChanged()
        }
    }

    fun setOtpPhoneNumber(otpPhoneNumber: String) { userOtpPhoneNumber = otpPhoneNumber }
    fun setWhenClickListener(phoneNumberClickListener: PhoneNumberClickListener?) { listener = phoneNumberClickListener }
}
