/*
 * Shows a rounded bottom sheet with an introduction title and description and a program summary
 * title and description, all read through IncentiveUtility from the shared menu item list on
 * IncentivesAndRewardsFragment's companion. setupDialog inflates the layout, pulls the four
 * strings, finds the four text views and fills them before attaching the view to the dialog.
 * Titles are set as plain text, while descriptions go through an HTML renderer that also makes
 * links tappable.
 */
package com.drasatia.alwayson.engagement_stream.rewards

import android.app.Dialog
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.rewards.IncentivesAndRewardsFragment.Companion.arrayListMenuItems
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility
import com.drasatia.alwayson.engagement_stream.utility.TextHandler
import com.drasatia.alwayson.engagement_stream.views.RoundedBottomSheetDialogFragment
import com.drasatia.alwayson.logging.AlwaysOnLogger

class BottomSheetTitleDescriptionSetView : RoundedBottomSheetDialogFragment() {

    private val TAG = javaClass.simpleName
    private var textViewIntroContentTitle: TextView? = null
    private var textViewIntroContentDescription: TextView? = null
    private var textViewProgramSummaryTitle: TextView? = null
    private var textViewProgramSummaryDescription: TextView? = null

    /**
     * Held between extraction and binding, and empty until setupDialog runs
     * extractTitleAndDescription.
     */
    private var introductionContentTitle: String = ""
    private var introductionContentDescription: String = ""
    private var programSummaryTitle: String = ""
    private var programSummaryDescription: String = ""

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView: View = View.inflate(context, R.layout.bottomsheet_title_description_set_layout, null)

        // Runs on each setupDialog call, so the sheet shows the list contents as they are when it
        // is built.
        extractTitleAndDescription()

        textViewIntroContentTitle = contentView.findViewById(R.id.bottomsheet_intro_content_title_text_view)
        textViewIntroContentDescription = contentView.findViewById(R.id.bottomsheet_intro_content_description_text_view)
        textViewProgramSummaryTitle = contentView.findViewById(R.id.bottomsheet_program_summary_title_text_view)
        textViewProgramSummaryDescription = contentView.findViewById(R.id.bottomsheet_program_summary_description_text_view)

        // Must come after the findViewById calls, since the setters use safe calls and would
        // silently skip views that are still null.
        setIntroductionContentTitle(introductionContentTitle)
        setIntroductionContentDescription(introductionContentDescription)
        setProgramSummaryTitle(programSummaryTitle)
        setProgramSummaryDescription(programSummaryDescription)

        dialog.setContentView(contentView)
    }

    private fun extractTitleAndDescription() {
        introductionContentTitle = IncentiveUtility.getIntroductionContentHeadline(
                arrayListMenuItems
        )
        introductionContentDescription = IncentiveUtility.getIntroductionContentDescription(
                arrayListMenuItems
        )
        programSummaryTitle = IncentiveUtility.getProgramSummaryHeadline(
                arrayListMenuItems
        )
        programSummaryDescription = IncentiveUtility.getProgramSummaryContent(
                arrayListMenuItems
        )
    }

    private fun setIntroductionContentTitle(title: String) {
        // An empty title is still assigned, replacing any text the layout had.
        textViewIntroContentTitle?.text = title
    }

    private fun setIntroductionContentDescription(description: String) {
        setHTMLSupportedText(textViewIntroContentDescription, description)
    }

    private fun setProgramSummaryTitle(title: String) {
        textViewProgramSummaryTitle?.text = title
    }

    private fun setProgramSummaryDescription(description: String) {
        setHTMLSupportedText(textViewProgramSummaryDescription, description)
    }

    private fun setHTMLSupportedText(textView: TextView?, content: String?) {
        // Null views and null or empty content are skipped, leaving whatever text the view already
        // shows.
        if (textView != null && content != null && content.isNotEmpty()) {
            try {
                // With a context, TextHandler renders the HTML and links; without one, the HTML is
                // converted to spans, Linkify marks every pattern type it knows, and
                // LinkMovementMethod makes those links clickable.
                if (context != null) {
                    TextHandler.setHTMLTextWithLinks(context, textView, content)
                } else {
                    textView.text = ESUtility.getSpannedFromHtml(content)
                    Linkify.addLinks(textView, Linkify.ALL)
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
            } catch (e: Exception) {
                // Any exception from rendering is caught and logged rather than propagated, and
                // the view may keep its earlier text.
                AlwaysOnLogger.logError(TAG, "Exception while showing the content in the bottom sheet")
            }
        }
    }

}
