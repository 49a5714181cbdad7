package com.drasatia.alwayson.engagement_stream.views

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A date picker in a dialog fragment. Arguments: "selectedDate" and "maxDate" (milliseconds) and
 * "dateDisplayFormat"; the picked date goes in that format to the fragment result RESULT (under
 * RESULT, beside the arguments), which also reaches the caller when the system recreates the dialog.
 */
class CustomDatePickerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        val calendar = Calendar.getInstance()
        if (args.containsKey("selectedDate")) calendar.timeInMillis = args.getLong("selectedDate")
        val dialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }
            val format = args.getString("dateDisplayFormat") ?: "MM/dd/yyyy"
            parentFragmentManager.setFragmentResult(RESULT, Bundle(args).apply {
                putString(RESULT, SimpleDateFormat(format, Locale.US).format(picked.time))
            })
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        if (args.containsKey("maxDate")) dialog.datePicker.maxDate = args.getLong("maxDate")
        return dialog
    }

    companion object {
        const val RESULT = "customDatePickerDate"
    }
}
