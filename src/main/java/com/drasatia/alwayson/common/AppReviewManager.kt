package com.drasatia.alwayson.common

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.Intent
import android.net.Uri
import android.os.Handler
import com.drasatia.alwayson.R
import java.util.Calendar

/**
 * This class is designed to manage requests to review the application by pop up
 * a message to a user on Google Play.
 * The pop up is shown at most every two weeks or every three months, depending on the
 * previous answer, and not again once the user accepted on app version code 130300
 */
class AppReviewManager(
    private val context:Context
){

    /**
     * Function to obtain de actual packageID from the build variant
     * @return the string containing the packageID
     */
    private val packageId: String
        get(){
        // Debug builds send the user to the store listing of the release package id.
        return context.packageName.replace(".debug","")
    }

    /**
     * Function to obtain the preferences instance
     * @return a SharedPreferences instance
     */
    private val reviewPrefs: SharedPreferences
        get() = context.getSharedPreferences(REVIEW_PREFS, Context.MODE_PRIVATE)

    /**
     * Get and set the value of SharedPreferences for the current variable user response
     * @property USER_RESPONSE Key in the SharedPreferences file
     * @return userResponse value associated with the USER_RESPONSE key in the preference file.
     * If no data is associated with that key it returns 0
     */
    private var userResponse: Int
        get() = reviewPrefs.getInt(USER_RESPONSE, 0)
        set(value) {
            reviewPrefs.edit().putInt(USER_RESPONSE, value).apply()
        }

    /**
     * Get and set the value of SharedPreferences for the current variable lastSurfaced
     * @property LAST_SURFACED Key in the SharedPreferences file
     * @return lastSurfaced value associated with the LAST_SURFACED key in the preference file.
     * If no data is associated with that key it returns an empty string
     */
    private var lastSurfaced: String
        get() = reviewPrefs.getString(LAST_SURFACED, "") ?: ""
        set(value) {
            reviewPrefs.edit().putString(LAST_SURFACED, value).apply()
        }

    /**
     * Get and set the value of SharedPreferences for the current variable lastVersion
     * @property LAST_VERSION Key in the SharedPreferences file
     * @return lastVersion value associated with the LAST_VERSION key in the preference file.
     * If no data is associated with that key it returns -1
     */
    private var lastVersion: Int
        get() = reviewPrefs.getInt(LAST_VERSION, -1)
        set(value) {
            reviewPrefs.edit().putInt(LAST_VERSION, value).apply()
        }

    /**
     * variable that will store if the program review popup should be requested
     * @return This variable is true if the review popup should be requested
     */
    var programReview: Boolean
        get() = reviewPrefs.getBoolean(SHOULD_SURFACE, false)
        set(value) {
            reviewPrefs.edit().putBoolean(SHOULD_SURFACE, value).apply()
        }


    /**
     * This function opens the store where the app is published.
     */
    private fun openStore() {
        // The market: scheme needs a store app to handle it. If none resolves, startActivity
        // throws and the web listing opens instead.
        try{
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageId)
                )
            )
        }catch ( e: Exception ) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)
                )
            )
        }
    }

    /**
     * This function will control the time difference between the last time the popUp was displayed
     * @see AlwaysOnDates().convertStringToCalendar
     * @return true if should surface the dialog for rating the app, false if not
     */
    private fun shouldSurface(): Boolean {
        var should = false
        var diffCalendar = Calendar.getInstance()
        val nowCalendar = Calendar.getInstance()

        // If the stored date does not parse, diffCalendar keeps the current time. Every "after"
        // check below is then false.
        val parsed = AlwaysOnDates().convertStringToCalendar(lastSurfaced,DATE_FORMAT)

        if(parsed != null) diffCalendar = parsed

        if (lastSurfaced.isEmpty()){
            should = true
        }else{
            // 130300 is written only by the positive button, so accepting stops all further
            // prompts.
            should = if (lastVersion == 130300) {
                false
            } else if (lastVersion == -1 && userResponse != -1) {
                nowCalendar.add(Calendar.WEEK_OF_YEAR, -2)
                nowCalendar.after(diffCalendar!!)
            } else {
                // After "no thanks" (userResponse -1) the gap is three months.
                nowCalendar.add(Calendar.MONTH, -3)
                nowCalendar.after(diffCalendar!!)
            }
        }
        return should
    }

    /**
     * Function that will display the popUp for the user to rate or not the application
     * @return void
     * @property lastSurfaced to save dayOfToday when the user preference was obtained
     * @property userResponse to save the answer of the user to rate the app or not
     * @see AlwaysOnDates().getDateOfToday
     */
    private fun showReviewDialog() {

        val builder = AlertDialog.Builder(context)

        builder.setMessage(context.getString(R.string.app_review_dialog_question))

        builder.setPositiveButton(context.getString(R.string.app_review_dialog_positive_option),
            DialogInterface.OnClickListener { dialog, _ ->
                // Got it! open store.
                openStore()
                // These preference writes use apply(), which saves to disk in the background.
                userResponse = 1
                lastVersion = 130300
                dialog.dismiss()
            })

        builder.setNeutralButton(context.getString(R.string.app_review_dialog_neutral_option),
            DialogInterface.OnClickListener { dialog, _ ->
                // maybe Later.
                userResponse = 0
                dialog.dismiss()
            })

        builder.setNegativeButton(context.getString(R.string.app_review_dialog_negative_option),
            DialogInterface.OnClickListener { dialog, _ ->
                // No thanks.
                userResponse = -1
                dialog.dismiss()
            })

        builder.create().show()
        // These run as soon as the dialog is shown, before any button is pressed. Dismissing it
        // without a choice still counts as surfaced and restarts the interval.
        programReview = false
        lastSurfaced = AlwaysOnDates.getDateOfToday(DATE_FORMAT)

    }


    /**
     * This function will call the actions to blocked get if should be shown the review popUp, and
     * build it and display it.
     * @return void
     */
    private fun requestReview() {

        if (!shouldSurface()){ return }

        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread.
        Handler().postDelayed({
            showReviewDialog()
        },DELAY_POPUP)

    }

    /**
     * This function will display the popUp message on the application
     * when a program review was requested.
     * @return void
     */
    fun requestProgramReview() {

        // The flag is cleared when the dialog is shown, so each program review request prompts at
        // most once.
        if (!programReview){
            return
        }

        requestReview()

    }

    /**
     * Constants that will be used on this class
     */
    private companion object{
        const val REVIEW_PREFS = "ReviewPrefs"
        const val LAST_SURFACED = "LastSurfaced"
        const val SHOULD_SURFACE = "ShouldSurface"
        const val USER_RESPONSE = "UserResponse"
        const val LAST_VERSION = "LastVersion"
        /**
         * The stored date has no time part, so intervals are counted from the start of that day.
         */
        const val DATE_FORMAT = "yyyy-MM-dd"
        const val DELAY_POPUP = 250L
    }
}
