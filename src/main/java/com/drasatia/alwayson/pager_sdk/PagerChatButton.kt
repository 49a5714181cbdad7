package com.drasatia.alwayson.pager_sdk

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import com.drasatia.alwayson.R
import java.lang.ref.WeakReference

/**
 * The floating button that opens a Pager chat encounter over the home screen. BaseActivity hides
 * it while the "More" menu is open and shows it again afterwards.
 */
object PagerChatButton {
    private var button = WeakReference<View>(null)

    fun updateVisibility(visibility: Int) {
        button.get()?.visibility = visibility
    }

    /**
     * Puts the button at the bottom end of the activity (once per activity), above its footer
     * navigation when there is one, and gives it the visibility.
     */
    fun adjustButton(activity: Activity, visibility: Int) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        var view = content.findViewById<View>(R.id.pager_chat_button)
        if (view == null) {
            view = Button(activity).apply {
                id = R.id.pager_chat_button
                setText(R.string.pager_chat_button)
                setOnClickListener { PagerSDKManager.startEncounter(activity) }
            }
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.END
            )
            content.addView(view, params)
            // the footer's height is known once it is laid out (at once when it already is)
            val chatButton = view
            activity.findViewById<View>(R.id.footer_navigation)?.doOnLayout {
                params.bottomMargin = it.height
                chatButton.requestLayout()
            }
        }
        view.visibility = visibility
        button = WeakReference(view)
    }
}
