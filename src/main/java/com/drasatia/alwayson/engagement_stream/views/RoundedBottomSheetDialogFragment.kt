/*
 * Base bottom sheet dialog fragment for subclasses to extend. onCreateDialog builds the
 * BottomSheetDialog with the theme that getTheme returns, which here is
 * R.style.BottomSheetDialogTheme unless a subclass overrides it.
 */
package com.drasatia.alwayson.engagement_stream.views

import android.app.Dialog
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.drasatia.alwayson.R

open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme);
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
