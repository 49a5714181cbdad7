/*
 * Bottom-sheet dialog that offers an incoming video call and reports the user's choice to an
 * IncomingVideoCallListener. Declining tracks the event, dismisses and reports a rejection.
 * Answering checks camera and microphone permissions, then either accepts at once and shows a
 * loader or asks the listener for the missing permissions, whose results come back through
 * onPermissionsGranted. The alreadyPressed flag lets only the first button press act until
 * showFailure resets it. triageId must be set before any button or failure path runs, since each
 * tracking call reads it.
 */
package com.pelsarix.sdk

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class IncomingCallDialog(
    context: Context,
    private val listener: IncomingVideoCallListener
) : BottomSheetDialog(ContextThemeWrapper(context, R.style.Pager_Theme_Dialog)) {

    interface IncomingVideoCallListener {
        /**
         * missingPermissions is true when the call was rejected because a permission was denied,
         * false when the user declined.
         */
        fun onVideoCallRejected(triageId: String, missingPermissions: Boolean)
        fun onVideoCallAccepted()
        fun onVideoCallPermissionsRequired(permissions: Array<String>)
    }

    private val incomingCallContainerView: View
    private val loadingView: View
    private val descriptionView: TextView

    /**
     * Shared by both buttons: the debounce filters rapid taps on one button, while this flag
     * blocks any second action after the first.
     */
    private var alreadyPressed: Boolean = false
    /**
     * lateinit, so reading it before triageId(String) throws UninitializedPropertyAccessException.
     */
    private lateinit var triageId: String

    init {
        val contentView = View.inflate(context, R.layout.pager_dialog_incoming_call, null)
        setContentView(contentView)

        descriptionView = contentView.findViewById<TextView>(R.id.message)

        val title = contentView.findViewById<TextView>(R.id.title)
        val cancelButton = contentView.findViewById<Button>(R.id.cancel_button)
        val confirmButton = contentView.findViewById<Button>(R.id.confirm_button)

        title.setText(R.string.pager_video_call_incoming)
        confirmButton.setText(R.string.pager_video_call_answer)
        cancelButton.setText(R.string.pager_video_call_decline)

        incomingCallContainerView = contentView.findViewById<View>(R.id.dialog_confirm_view)
        loadingView = contentView.findViewById<View>(R.id.pager_loading)

        cancelButton.setOnClickListener(object : OnDebouncedClickListener() {
            override fun onDebouncedClick() {
                if (!alreadyPressed) {
                    alreadyPressed = true
                    dispatchRejectVideoCallEvent()
                }
            }
        })

        confirmButton.setOnClickListener(object : OnDebouncedClickListener() {
            override fun onDebouncedClick() {
                if (!alreadyPressed) {
                    alreadyPressed = true
                    askForPermissions()
                }
            }
        })

        // Back and outside taps do not dismiss, so the user must answer or decline.
        setCancelable(false)

        setOnShowListener { dialog -> onDialogShow(dialog) }
    }

    // Keeps the sheet expanded and prevents it from being dragged away
    private fun onDialogShow(dialog: DialogInterface) {
        // The cast holds because this listener is only set on this dialog.
        val bottomSheetDialog = dialog as BottomSheetDialog

        // If Material's sheet container is not found, the sheet keeps its default behavior.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
            com.google
                .android.material.R.id.design_bottom_sheet
        )
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(view: View, v: Float) {
                    // NOOP
                }

                override fun onStateChanged(view: View, newState: Int) {
                    // Any drag snaps the sheet back to expanded, so it cannot be swiped away.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            })
        }
    }

    /**
     * There are four cases. If both permissions are granted, the call is answered at once. Camera
     * only requests RECORD_AUDIO. Microphone only requests CAMERA. Neither requests both and
     * tracks one event for each.
     */
    private fun askForPermissions() {
        val camera = isCameraPermissionsAccepted
        val microphone = isMicrophonePermissionsAccepted
        if (camera && microphone) {
            dispatchAnswerVideoCallEvent()
        } else if (camera) {
            Tracker.event(TrackEvent.VIDEO_CALL_PERMISSIONS_REQUEST_MICROPHONE).track()
            dispatchLocationPermissionsRequest(arrayOf(RECORD_AUDIO))
        } else if (microphone) {
            Tracker.event(TrackEvent.VIDEO_CALL_PERMISSIONS_REQUEST_CAMERA).track()
            dispatchLocationPermissionsRequest(arrayOf(CAMERA))
        } else {
            Tracker.event(TrackEvent.VIDEO_CALL_PERMISSIONS_REQUEST_MICROPHONE).track()
            Tracker.event(TrackEvent.VIDEO_CALL_PERMISSIONS_REQUEST_CAMERA).track()
            dispatchLocationPermissionsRequest(arrayOf(RECORD_AUDIO, CAMERA))
        }
    }

    private fun dispatchAnswerVideoCallEvent() {
        track(TrackEvent.VIDEOCALL_INVITE_ACCEPTED)
        showLoading()
        listener.onVideoCallAccepted()
    }

    private fun dispatchLocationPermissionsRequest(permissions: Array<String>) {
        listener.onVideoCallPermissionsRequired(permissions)
    }

    /**
     * Both reject paths dismiss before notifying the listener.
     */
    private fun dispatchRejectPermissionsEvent() {
        track(TrackEvent.VIDEOCALL_INVITE_REJECTED_BY_PERMISSIONS)
        dismiss()
        listener.onVideoCallRejected(triageId, true)
    }

    private fun dispatchRejectVideoCallEvent() {
        track(TrackEvent.VIDEOCALL_INVITE_REJECTED)
        dismiss()
        listener.onVideoCallRejected(triageId, false)
    }

    private val isCameraPermissionsAccepted: Boolean
        get() = (
            ContextCompat.checkSelfPermission(
                context,
                CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            )

    private val isMicrophonePermissionsAccepted: Boolean
        get() = (
            ContextCompat.checkSelfPermission(
                context,
                RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
            )

    /**
     * Hides both panels, then shows the given one, so exactly one is visible.
     */
    private fun show(view: View) {
        loadingView.visibility = INVISIBLE
        incomingCallContainerView.visibility = INVISIBLE
        view.visibility = VISIBLE
    }

    private fun showLoading() {
        show(loadingView)
    }

    private fun track(trackEvent: TrackEvent) {
        Tracker.event(trackEvent)
            .putParam("triage id", triageId)
            .track()
    }

    fun description(description: String) {
        descriptionView.text = description
    }

    /**
     * Any denied result rejects with missingPermissions true; an empty array passes the loop and
     * answers the call.
     */
    fun onPermissionsGranted(grantResults: IntArray) {
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                dispatchRejectPermissionsEvent()
                return
            }
        }
        dispatchAnswerVideoCallEvent()
    }

    fun showFailure(error: Throwable) {
        Tracker.event(TrackEvent.VIDEOCALL_INVITE_ACCEPTED_ERROR)
            .putParam("triage id", triageId)
            .withThrowable(error)
            .track()
        // Resetting the flag lets the buttons act again, and the loader is swapped back for them.
        alreadyPressed = false
        show(incomingCallContainerView)
    }

    fun triageId(triageId: String) {
        this.triageId = triageId
    }
}
