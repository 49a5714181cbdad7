/*
 * Shows one editable registration row for each entry in the presenter's authFields list and writes
 * what the user enters back into those same AuthField objects. The adapter reads the list size and
 * items from the presenter whenever it needs them. Each view holder binds one field: it sets the
 * label, note, info icon, length limit and input type. It then either attaches a text watcher that
 * copies typed text into field_value or, for date fields, opens a date picker when the box gains
 * focus. The picked date comes back through onDateSelected, which updates both the text box and
 * the field, and the help icon opens a bottom sheet chosen by the field's ordinality.
 */
package com.drasatia.alwayson.ui.registration

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.drasatia.alwayson.inflate
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.data.model.HCSCAuthField
import com.drasatia.alwayson.engagement_stream.views.CustomDatePickerDialog
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.services.ServicesModel.AuthField
import com.drasatia.alwayson.ui.registration.details.RegistrationDetailsPresenter

import java.text.ParseException
import java.util.Calendar

/**
 * Keeps no list of its own, so adapter positions are the indices of presenter.authFields at the
 * moment of each call.
 */
class RegistrationInputAdapter(val presenter: RegistrationDetailsPresenter) : RecyclerView.Adapter<RegistrationInputAdapter.RegistrationInputViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegistrationInputViewHolder {

        val view = parent.inflate(R.layout.item_registration_input)
        return RegistrationInputViewHolder(view, presenter)
    }
    override fun getItemCount(): Int  = presenter.authFields.size

    override fun onBindViewHolder(holder: RegistrationInputViewHolder, position: Int) {
        val currentAuthField = presenter.authFields[position]
        holder.bind(currentAuthField)
    }

    /**
     * Holders are recycled across rows, so bind has to reset every per-row setting (visibility,
     * filters, listeners, input type) rather than only set the ones a field needs.
     */
    class RegistrationInputViewHolder(itemView: View, val presenter: RegistrationDetailsPresenter): RecyclerView.ViewHolder(itemView){
        lateinit var authField: AuthField
        val textInputLayout: TextInputLayout = itemView.findViewById(R.id.registration_dynamic_input_layout)
        val editText: EditText = itemView.findViewById(R.id.register_dynamic_edit_text)
        val textLabel: TextView = itemView.findViewById(R.id.registration_dynamic_label)
        val textNote: TextView = itemView.findViewById(R.id.registration_additional_info_note_info)
        val helpImage: ImageView = itemView.findViewById(R.id.image_info_icon)
        /**
         * Captured once from the inflated layout, so a recycled holder that had the 6-character
         * cap can get its original filters back for an ordinary field.
         */
        private val defaultFilters: Array<InputFilter> = editText.filters
        /**
         * Remembers the watcher added by the last bind so it can be detached before the holder is
         * rebound.
         */
        private var textWatcher: TextWatcher? = null
        fun bind(authFieldIn: AuthField) {
            authField = authFieldIn
            helpImage.visibility =
                if (authField.isShowInfoIcon) View.VISIBLE else View.GONE
            textNote.visibility = if (authField.isShowInfoIcon) View.VISIBLE else View.GONE
            textNote.text = getNoteText()

            helpImage.setOnClickListener {
                onHelpClicked(authField)
            }
            // Only a row with the info icon, ordinality 2 and field_name "GroupNumber" gets the
            // cap; for example a 7th typed character is rejected.
            if (authFieldIn.isShowInfoIcon && authFieldIn.ordinality == 2 && authFieldIn.field_name == "GroupNumber") {
                editText.filters = arrayOf(InputFilter.LengthFilter(6))
            } else {
                editText.filters = defaultFilters
            }


            textLabel.text = authField.label
            editText.inputType = getInputType(authField)
            // Detaching first keeps setText from firing the old watcher and stops watchers piling
            // up on a reused holder. Date rows get no new watcher, so their field_value changes
            // only through onDateSelected.
            editText.removeTextChangedListener(textWatcher)
            editText.setText(authField.field_value)
            if (getInputType(authField) == InputType.TYPE_CLASS_DATETIME) {
                editText.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            displayDatePickerDialog(editText)
                        }
                    }

            } else {
                editText.onFocusChangeListener = null
                textWatcher = object: TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        authField.field_value = s.toString()

                    }
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                }
                editText.addTextChangedListener(textWatcher)
            }

            // Applied after the earlier settings, so an HCSCAuthField always shows the icon and
            // note, even when isShowInfoIcon is false. It also gets the GroupNumber cap without
            // the ordinality check.
            if ( authField is HCSCAuthField) {
                val hcscAuthField = authField as HCSCAuthField
                helpImage.visibility = View.VISIBLE
                textNote.visibility = View.VISIBLE
                helpImage.setOnClickListener {
                    onHelpClicked(authField)
                }

                if (hcscAuthField.field_name == "GroupNumber") {
                    editText.filters = arrayOf(InputFilter.LengthFilter(6))
                }

            }

        }

        /**
         * The bold span is set before the explanatory sentence is appended and is exclusive at
         * both ends, so only the leading note text is bold.
         */
        private fun   getNoteText(): SpannableStringBuilder {
            val stringBuilder = SpannableStringBuilder()
            stringBuilder.append(itemView.context.getString(R.string.txt_note))
            val boldSpan =
                StyleSpan(Typeface.BOLD)
            stringBuilder.setSpan(
                boldSpan, 0, stringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.append(" " + itemView.context.getString(R.string.txt_additional_information_note, authField.label))
            return stringBuilder
        }


        /**
         * Maps the field's data_field to a keyboard type. For example, "AlphaNumeric" with
         * field_name "LastName" gives person-name text with capitalised words, while any
         * unrecognised data_field gives TYPE_NULL.
         */
        private fun getInputType(authField: AuthField): Int {
            return when (authField.data_field) {
                "Numeric" -> InputType.TYPE_CLASS_NUMBER
                "AlphaNumeric" -> if (authField.field_name.contains("Name")) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                }
                "Date" -> {
                    InputType.TYPE_CLASS_DATETIME
                }
                else -> InputType.TYPE_NULL
            }
        }

        private fun displayDatePickerDialog(textView: TextView?) {
            val datePickerDialog = CustomDatePickerDialog()

            // The row position, the current time as maxDate, the date currently in the box and the
            // display format all travel to the dialog as arguments; the dialog is shown through
            // the presenter's view.
            val bundle = Bundle().apply {
                // RegistrationDetailsActivity hands the picked date back to the row at this position.
                putInt("position", bindingAdapterPosition)
                putLong("maxDate", Calendar.getInstance().timeInMillis)
                putLong("selectedDate", textView.getSelectedDate())
                putString("dateDisplayFormat", "MM/dd/yyyy")
            }
            datePickerDialog.arguments = bundle
            presenter.detailsView.showDatePicker(datePickerDialog)
        }

        /** The date picked in the dialog that displayDatePickerDialog opened. */
        fun onDateSelected(value: String?) {
            // A null or blank result leaves both the text and field_value untouched.
            if (value?.isNotBlank() == true) {
                editText.setText(value)
                authField.field_value = value
            }
            // Runs the edit text's editor action whether or not a date was picked.
            editText.onEditorAction(editText.imeActionId)
        }

        companion object {
            const val TAG = "RegInputViewHolder"
            /**
             * Together these give 1 January 1980, because Calendar months start at 0 for January.
             */
            const val DEFAULT_DOB_YEAR = 1980
            const val DEFAULT_DOB_MONTH = 0
            const val DEFAULT_DOB_DATE = 1
        }

        /**
         * Method to get the date entered in the text view.
         * If the text is blank or can't be parsed, the default date of birth is used.
         *
         * @return returns the selectedDate in milliseconds
         */
        private fun TextView?.getSelectedDate(): Long {

            // Text such as "03/15/1990" is parsed with the MM/dd/yyyy format and its milliseconds
            // are returned. Blank text, or a ParseException, falls through to the default date
            // below; other exception types are not caught here.
            try {
                val dob = this?.text?.toString().orEmpty()
                if (dob.isNotBlank()) {
                    val date = AlwaysOnDates().convertStringToDate(this?.text.toString(), "MM/dd/yyyy")
                    return date.time
                }
            } catch (e: ParseException) {
                AlwaysOnLogger.logError(TAG, "Exception while converting string to date")
            }

            val calendar = Calendar.getInstance()
            // set(year, month, day) changes only the date, so the result is 1 January 1980 at the
            // current local time of day.
            calendar.set(DEFAULT_DOB_YEAR, DEFAULT_DOB_MONTH, DEFAULT_DOB_DATE)

            return calendar.timeInMillis
        }

        private fun onHelpClicked(authField: AuthField) {
            // Ordinality 1 opens the subscriber help and 2 opens the group-number help; any other
            // value does nothing on click.
            when (authField.ordinality) {
                1 -> {
                    onSubscriberIDHelpClicked()
                }
                2 -> {
                    onGroupNumberHelpClicked()
                }
            }
        }

        private fun onSubscriberIDHelpClicked() {
            displayHelpDialog(1, drawableId = R.drawable.hcsc_subscriber_help)
        }

        private fun onGroupNumberHelpClicked() {
            displayHelpDialog(2, drawableId = R.drawable.hcsc_group_number_help)
        }

        /**
         * An ordinal of 1 shows the footer and the subscriber header text. Any other ordinal hides
         * the footer and uses the group header text.
         */
        private fun displayHelpDialog(ordinal: Int, drawableId: Int) {

            val helpBottomSheetDialog = BottomSheetDialog(itemView.context)
            helpBottomSheetDialog.setContentView(R.layout.item_hcsc_help)

            val bottomSheet = helpBottomSheetDialog.behavior
            // Opens the sheet fully expanded instead of in its collapsed peek state.
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED

            (helpBottomSheetDialog.findViewById(R.id.text_help_image_footer) as TextView?)?.apply {
                visibility = if (ordinal == 1) View.VISIBLE else View.GONE
            }

            (helpBottomSheetDialog.findViewById(R.id.text_help_image_header) as TextView?)?.apply {
                text = if (ordinal == 1) itemView.context.getString(R.string.txt_hcsc_help_subscriber_text) else itemView.context.getString(R.string.txt_hcsc_help_group_text)
            }

            (helpBottomSheetDialog.findViewById<TextView>(R.id.help_done) as TextView).setOnClickListener {
                helpBottomSheetDialog.dismiss()
            }


            (helpBottomSheetDialog.findViewById<ImageView>(R.id.help_image) as ImageView).setImageResource(drawableId)


            // Show the bottom sheet dialog
            helpBottomSheetDialog.show()
        }
    }
}
