/*
 * Runs the chat screen of one encounter. It builds a ChatStateViewModel from the socket held by
 * the parent fragment's EncounterViewModel and from SDKProvider services, then renders that view
 * model's LiveData into the message list, appointment banner, typing indicator, loading view and
 * error view. User actions such as sending text or images, answering list and picker messages, and
 * opening links, documents or appointments go through the inner listener classes, either to the
 * view model or to child fragments through addFragment. One field, currentDialog, tracks the
 * end-encounter, send-failure and incoming-call dialogs, so showing one replaces another. The
 * encounter is read in onCreate, views are bound in onViewCreated, and the view model is created
 * in onActivityCreated, so listeners that use viewModel assume all three steps have run.
 */
package com.pelsarix.sdk

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Also acts as the IncomingCallDialog listener, so the call dialog reports accept, reject and
 * permission needs back through the overrides near the end of the class.
 */
class ChatStateFragment : SDKBaseFragment(R.layout.pager_fragment_state_chat), IncomingCallDialog.IncomingVideoCallListener {

    /**
     * Created in onActivityCreated from the application context. It is used both by the link
     * listener to start downloads and by the download receiver to resolve finished downloads.
     */
    private lateinit var pagerDownloadManager: PagerDownloadManager
    private lateinit var messagesView: ChatListView
    private lateinit var inputSectionView: View
    private lateinit var sendField: EditText
    private lateinit var sendButton: ImageButton
    private lateinit var sendPhotoButton: ImageButton
    private lateinit var isTypingView: IsTypingView
    private lateinit var arrowView: View
    private lateinit var encounter: Encounter
    private lateinit var viewModel: ChatStateViewModel
    private lateinit var appointmentBannerView: AppointmentBanner
    private lateinit var chatView: ViewGroup
    private lateinit var loadingView: View
    private lateinit var errorView: PagerErrorView
    /**
     * The one dialog this fragment manages. showCurrentDialog and showVideoCallMessage replace it,
     * and the video-call helpers check its runtime type to decide whether to act.
     */
    private var currentDialog: Dialog? = null

    /**
     * Runnables are posted here with an ID so the watcher can ask whether the typing-stopped
     * runnable is still pending.
     */
    private val handler = HandlerWithID(Looper.getMainLooper())
    /**
     * Set in onCreate from saved state or arguments, and saved again in onSaveInstanceState. It
     * controls whether the input section is shown and whether the end-encounter menu item is
     * visible.
     */
    private var isInputEnabled = false
    /**
     * Cleared when the end-encounter dialog opens and set again by that dialog's dismiss listener,
     * so repeated menu taps cannot stack dialogs.
     */
    private var menuEnabled = true

    /**
     * Takes the completed download's ID, resolves it to a local URI and opens it. A null URI is
     * skipped. The receiver is registered only between onResume and onPause.
     */
    private val downloadBroadcastReceiver = PagerDownloadBroadcastReceiver { downloadId: Long ->
        pagerDownloadManager.findDownloadedURI(downloadId)?.let { openFile(it) }
    }

    // Sends "is typing" once per burst and "stopped typing" after 2 seconds without changes
    private val sendFieldChangedListener = object : SimpleWatcher() {
        // Example: typing "h" at 0 ms finds nothing pending, so it sends typing=true and schedules
        // the stop at 2000 ms. Typing "i" at 1500 ms finds the stop still pending, so it sends
        // nothing and moves the stop to 3500 ms.
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Whitespace-only text counts as blank, so "   " keeps the send button disabled.
            val blank = charSequence.toString().trim().isEmpty()
            sendButton.isEnabled = !blank
            if (!handler.hasActiveRunnable(TYPING_STOPPED_RUNNABLE_ID)) {
                viewModel.sendIsTyping(true)
            }
            // Removing the pending stop before posting a new one keeps at most one typing-stopped
            // runnable queued.
            handler.removeCallbacks(typingStoppedRunnable)
            handler.postDelayed(TYPING_STOPPED_RUNNABLE_ID, typingStoppedRunnable, 2000)
        }
    }

    /**
     * Referenced lazily from the watcher, so its declaration after the watcher is fine: it is
     * initialised before any text change can run.
     */
    private val typingStoppedRunnable = Runnable {
        viewModel.sendIsTyping(false)
    }

    override fun fragmentTitle(): String = getString(R.string.pager_encounter_title)

    /**
     * Needs a parent fragment (parentFragment!! throws otherwise) and a bound view hierarchy,
     * because the observers below write straight into views set in onViewCreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val applicationContext: Context = requireActivity().applicationContext
        pagerDownloadManager = PagerDownloadManager(applicationContext)

        // Scoping to the parent fragment shares one EncounterViewModel, and its socket, with the
        // parent and any sibling fragments.
        val encounterViewModel = ViewModelProvider(parentFragment!!).get(EncounterViewModel::class.java)
        val socketClient = encounterViewModel.currentSocket
        val pagerUser = SDKProvider.pagerUser()
        val coroutinePagerApi = SDKProvider.coroutinePagerApi()
        val chatStateViewModelFactory = ChatStateViewModelFactory(pagerUser, encounter, socketClient, coroutinePagerApi)

        // The factory is used only when no ChatStateViewModel exists yet for this fragment. After
        // a recreation, the existing instance is returned with the arguments it was first built
        // with.
        viewModel = ViewModelProvider(this, chatStateViewModelFactory).get(ChatStateViewModel::class.java)
        viewModel.isTyping.observe(viewLifecycleOwner) { isTyping: Boolean -> handleIsTyping(isTyping) }
        // All three handlers for loading, retry and message state write chatView visibility, and
        // handleMessageState runs last, so its rule wins. Example: loading=false and retry=error
        // gives VISIBLE, then GONE, then GONE.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState: ChatUiState ->
            handleLoading(uiState)
            handleRetry(uiState)
            handleUpcomingAppointment(uiState)
            handleMessageState(uiState)
            handleVideoCallDialog(uiState)
        }
        // The message list is observed separately from the UI state, so a new list can reveal the
        // chat even while earlier UI state hid it.
        viewModel.chatMessages.observe(viewLifecycleOwner) { chatMessages: List<ChatMessage> -> handleMessages(chatMessages) }
        // Events arrive wrapped for one-time delivery. A null event after unwrapping is ignored.
        viewModel.uiEvents.observe(viewLifecycleOwner, JavaEventObserver { event: ChatUiEvent? ->
            event?.let { handleUiEvents(it) }
        })
        // Connectivity errors come from the shared EncounterViewModel, not from this fragment's
        // view model, but they end in the same toast as ShowNetworkConnectionError.
        encounterViewModel.connectivityError.observe(viewLifecycleOwner, JavaEventObserver { throwable: Throwable? ->
            throwable?.let { showNetworkError(it) }
        })
        // Applies the flag restored in onCreate. The send button starts disabled until the text
        // watcher sees non-blank text.
        setInputEnable(isInputEnabled)
        sendButton.isEnabled = false
    }

    /**
     * While history loads, the list shows its loading row. Otherwise the row is removed, and once
     * noMoreHistory is set the ScrollCallback installed in onViewCreated is replaced with null.
     */
    private fun handleMessageState(uiState: ChatUiState) {
        if (uiState.isMessageListLoading) {
            messagesView.showLoading()
        } else {
            if (uiState.noMoreHistory) {
                messagesView.scrollCallback(null)
            }
            messagesView.hideLoading()
            messagesView.setLoaded()
        }
        // The chat is shown only when neither the loading view nor the retry view applies. This
        // overrides whatever handleLoading and handleRetry set just before.
        chatView.visibility = if (uiState.isLoadingShown || uiState.isRetryShown != null) View.GONE else View.VISIBLE
    }

    /**
     * An empty list changes nothing, so the loading and error views stay as the UI state left
     * them. A non-empty list forces the chat visible and hides both.
     */
    private fun handleMessages(chatMessages: List<ChatMessage>) {
        if (chatMessages.isNotEmpty()) {
            loadingView.visibility = View.GONE
            errorView.visibility = View.GONE
            chatView.visibility = View.VISIBLE
            messagesView.hideLoading()
            messagesView.setLoaded()
            messagesView.show(chatMessages)
            TrackUtils.trackEncounter(TrackEvent.CHAT_MESSAGE_RECEIVED, encounter)
            // Messages arriving while the fragment is paused are not marked here. onResume marks
            // them instead.
            if (isResumed) {
                viewModel.markMessagesAsReceived()
            }
        }
    }

    private fun handleLoading(uiState: ChatUiState) {
        val loadingShown = uiState.isLoadingShown
        if (loadingShown) {
            loadingView.visibility = View.VISIBLE
            chatView.visibility = View.GONE
        } else {
            loadingView.visibility = View.GONE
            chatView.visibility = View.VISIBLE
        }
    }

    /**
     * Any non-null throwable in isRetryShown shows the error view, whose retry action calls
     * retryConnection.
     */
    private fun handleRetry(uiState: ChatUiState) {
        val retryShown = uiState.isRetryShown
        if (retryShown != null) {
            errorView.configureViewWithThrowable(retryShown) { viewModel.retryConnection() }
            errorView.visibility = View.VISIBLE
            chatView.visibility = View.GONE
        } else {
            errorView.visibility = View.GONE
            // Without this check, clearing the error would re-show the chat over an active loading
            // view that handleLoading had just set.
            if (!uiState.isLoadingShown) {
                chatView.visibility = View.VISIBLE
            }
        }
    }

    private fun handleUpcomingAppointment(uiState: ChatUiState) {
        val upcomingAppointment = uiState.upcomingAppointment
        if (upcomingAppointment != null) {
            // The banner keeps the appointment. ShowAppointmentListener later reads it back with
            // appointment() to open the detail screen.
            appointmentBannerView.show(uiState.upcomingAppointment)
        } else {
            appointmentBannerView.hide()
        }
    }

    /**
     * This runs on every UI state emission. showVideoCallMessage returns early while a call dialog
     * is showing, so repeated emissions with the same call do not stack dialogs. A null message
     * closes only a call dialog, never another kind.
     */
    private fun handleVideoCallDialog(uiState: ChatUiState) {
        val callMessage = uiState.incomingVideoCallMessage
        if (callMessage != null) {
            showVideoCallMessage(callMessage)
        } else {
            hideVideoCallMessage()
        }
    }

    private fun handleIsTyping(isTyping: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's space, so the layout does not shift
        // when typing starts or stops.
        isTypingView.visibility = if (isTyping) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Events not listed here are ignored. An answer status without a throwable is also ignored,
     * since only failures change the list.
     */
    private fun handleUiEvents(event: ChatUiEvent) {
        if (event is ChatUiEvent.UpdateTextMessageStatus) {
            updateTextMessage(event.message)
        } else if (event is ChatUiEvent.UpdateAnswerMessageStatus) {
            if (event.throwable != null) {
                markAnswerMessageWithError(event.message)
            }
        } else if (event is ChatUiEvent.UpdateImageMessageStatus) {
            updateUploadImageMessage(event.message)
        } else if (event is ChatUiEvent.ShowNetworkConnectionError) {
            showNetworkError(event.throwable)
        } else if (event is ChatUiEvent.ShowEncounterEndToast) {
            showEncounterEndToast()
        } else if (event is ChatUiEvent.ShowSettingsDialog) {
            showSettingsDialog()
        } else if (event is ChatUiEvent.StartVideoCall) {
            startVideoCall(event.token, event.clientIdentity, event.callerName)
        } else if (event is ChatUiEvent.VideoCallError) {
            videoCallError(event.throwable)
        }
    }

    /**
     * Hiding the input also closes the soft keyboard, so it does not stay open over a section that
     * is gone.
     */
    private fun setInputEnable(enableInput: Boolean) {
        inputSectionView.visibility = if (enableInput) View.VISIBLE else View.GONE
        if (!enableInput) {
            KeyboardUtils.close(inputSectionView)
        }
    }

    /**
     * Binds views, wires click and text listeners, and registers the widgets the chat list uses to
     * render messages. One link listener, image downloader and avatar downloader are shared among
     * the widgets that take them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page tracking reads encounter, which onCreate must already have set from the
        // arguments.
        Tracker.page(TrackPage.CHAT).putAllParam(TrackUtils.encounterParams(encounter)).track()
        inputSectionView = view.findViewById(R.id.input_section)
        messagesView = view.findViewById(R.id.chat_messages_view)
        sendField = view.findViewById(R.id.chat_messages_send_message_field)
        sendPhotoButton = view.findViewById(R.id.chat_messages_send_photo_button)
        sendButton = view.findViewById(R.id.chat_messages_send_message_button)
        isTypingView = view.findViewById(R.id.chat_messages_type_indicator)
        appointmentBannerView = view.findViewById(R.id.chat_appointment_banner)
        chatView = view.findViewById(R.id.chat_view)
        arrowView = view.findViewById(R.id.chat_messages_arrow_down)
        loadingView = view.findViewById(R.id.pager_loading)
        errorView = view.findViewById(R.id.pager_error_view)
        sendButton.setOnClickListener(SendMessageListener())
        sendField.addTextChangedListener(sendFieldChangedListener)
        arrowView.setOnClickListener(ShowBottomMessageListener())
        appointmentBannerView.setOnClickListener(ShowAppointmentListener())
        sendPhotoButton.setOnClickListener(SendPhotoListener())
        val context = getContext()
        // Built from getContext(), which may be null here. ChatStateLinkListener passes it on
        // as-is to Intents.openLink.
        val linkListener: LinkListener = ChatStateLinkListener(context)
        val retryButton = view.findViewById<Button>(R.id.pager_retry_button)
        retryButton.setOnClickListener(RetryConnectionListener())
        val imageDownloader = SDKProvider.imageDownloader(activity)
        val avatarDownloader = SDKProvider.avatarDownloader(requireContext())
        val imageOpenListener: OpenImageListener = ChatImageOpenListener()
        messagesView.emptyView(view.findViewById(R.id.pager_no_messages))
        messagesView.add(UnimplementedChatWidget())
        messagesView.add(DateWidget())
        messagesView.add(LoadingWidget())
        messagesView.add(TextSentWidget(TextSentMessageErrorListener(), linkListener))
        messagesView.add(ImageSentChatWidget(ImageSentMessageErrorListener(), imageDownloader, imageOpenListener))
        messagesView.add(TextReceivedWidget(avatarDownloader, linkListener))
        messagesView.add(ImageReceivedChatWidget(imageDownloader, avatarDownloader, imageOpenListener))
        messagesView.add(InformationChatWidget())
        messagesView.add(EndChatWidget())
        messagesView.add(CallRequestChatWidget())
        messagesView.add(InputListChatWidget(avatarDownloader, InputListListener()))
        messagesView.add(FreeFormChatWidget(avatarDownloader, FreeFormListener()))
        messagesView.add(OptionPickerChatWidget(avatarDownloader, OptionPickerListener()))
        messagesView.add(EmptyChatWidget())
        messagesView.add(DocumentChatWidget(avatarDownloader, DocumentListener()))
        messagesView.add(LinkChatWidget(avatarDownloader, linkListener))
        // Drives the scroll-to-bottom arrow through AutoScrollCalled, and through ScrollCallback
        // asks the view model for older history.
        messagesView.onAutoScrollCalled(AutoScrollCalled())
        messagesView.scrollCallback(ScrollCallback())
    }

    /**
     * encounter is set only when Pager is initialised and arguments exist. Otherwise later reads
     * of the lateinit field fail.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Pager.isInitialized() && arguments != null) {
            encounter = requireArguments().getParcelable(EXTRA_ENCOUNTER)!!
            // A saved value wins over the argument. Example: the argument is false, the user state
            // saved true, so after recreation the input is enabled. With no saved key the argument
            // is used, defaulting to true.
            isInputEnabled = savedInstanceState?.let {
                if (it.containsKey(EXTRA_INPUT_ENABLED)) it.getBoolean(EXTRA_INPUT_ENABLED) else requireArguments().getBoolean(EXTRA_INPUT_ENABLED, true)
            } ?: requireArguments().getBoolean(EXTRA_INPUT_ENABLED, true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.pager_chat_menu, menu)
    }

    /**
     * The end item shows only if the encounter config exists, allows members to end the encounter,
     * and input is enabled.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.pager_action_end_encounter)
        item?.isVisible = shouldShowEndEncounterButton()
        super.onPrepareOptionsMenu(menu)
    }

    private fun shouldShowEndEncounterButton(): Boolean {
        val encounterConfig = encounter.encounterConfig()
        return encounterConfig != null && encounterConfig.allowEndByMember && isInputEnabled
    }

    /**
     * menuEnabled drops to false here and returns to true only when the dialog is dismissed, so a
     * second tap while it is open falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.pager_action_end_encounter && menuEnabled) {
            menuEnabled = false
            showEndEncounterDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores the current flag under the same key onCreate checks, so the restored value takes
     * priority over the arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(EXTRA_INPUT_ENABLED, isInputEnabled)
        super.onSaveInstanceState(outState)
    }

    /**
     * The photo button, disabled when the picker launched, is re-enabled for every result. Only
     * RESULT_OK goes on to build and send the image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            PICK_IMAGE_ID -> {
                sendPhotoButton.isEnabled = true
                if (resultCode == Activity.RESULT_OK) {
                    sendImageMessage(data)
                }
            }
        }
    }

    /**
     * Dismisses any tracked dialog so it does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideCurrentDialog()
    }

    /**
     * Not cancellable, so only the buttons close it. On confirm the dialog switches to loading and
     * stays up; the end-encounter toast or a network error later closes it through
     * hideCurrentDialog.
     */
    private fun showEndEncounterDialog() {
        TrackUtils.trackEncounter(TrackEvent.REQUEST_END_ENCOUNTER, encounter)
        val dialog = ConfirmDialog.createDialog(requireContext())
        dialog.setTitle(R.string.pager_end_encounter_title)
        dialog.setMessage(R.string.pager_end_encounter_message)
        dialog.setConfirmButton(R.string.pager_end_encounter_confirm)
        dialog.setCancelButton(R.string.pager_end_encounter_cancel)
        dialog.setCancelable(false)
        dialog.setOnDismissListener { menuEnabled = true }
        dialog.setOnConfirmListener(object : ConfirmDialog.OnConfirmListener {
            override fun onConfirm(dialog: ConfirmDialog) {
                dialog.setLoading(true)
                viewModel.requestEncounterEnd()
            }
        })
        showCurrentDialog(dialog)
    }

    /**
     * Camera results lead to the image picker. Video-call results go to the incoming call dialog,
     * and only if that dialog is the current one.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CAMERA -> {
                createImagePicker()
            }
            PERMISSIONS_VIDEO_CALL_REQUEST_CODE -> {
                val dialog = currentDialog
                if (dialog is IncomingCallDialog) {
                    dialog.onPermissionsGranted(grantResults)
                }
            }
        }
    }

    /**
     * Must stay paired with the registration in onResume. Unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    override fun onPause() {
        super.onPause()
        sendBroadcastChatVisible(false)
        requireContext().unregisterReceiver(downloadBroadcastReceiver)
    }

    /**
     * Registers for downloads, announces that the chat is visible, and marks messages that arrived
     * while paused, which handleMessages skipped.
     */
    override fun onResume() {
        super.onResume()
        registerDownloadBroadcastReceiver()
        sendBroadcastChatVisible(true)
        viewModel.markMessagesAsReceived()
    }

    /**
     * Sent in-process through LocalBroadcastManager. Receivers must use the same action and extra
     * strings.
     */
    private fun sendBroadcastChatVisible(visible: Boolean) {
        val intent = Intent("com.pelsarix.sdk.broadcast.CHAT_VISIBILITY")
        intent.putExtra("com.pelsarix.sdk.broadcast.CHAT_VISIBILITY_EXTRA", visible)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    /**
     * Each navigation helper pushes a child screen through addFragment with its own tag, passing
     * the encounter when the screen needs it.
     */
    private fun goToInputListSelectionFragment(message: InputListChatMessage, option: InputListChatMessage.Selection) {
        addFragment(InputListFragment.newInstance(encounter, message, option), "InputListFragment")
    }

    private fun goToInputListSelectionWithSearchFragment(message: InputListChatMessage, option: InputListChatMessage.SearchSelection) {
        addFragment(InputListWithSearchFragment.newInstance(encounter, message, option), "InputListWithSearchFragment")
    }

    private fun goToFeedbackFragment(message: InputListChatMessage) {
        addFragment(FeedbackSurveyFragment.newInstance(encounter, message), "FeedbackSurveyFragment")
    }

    /**
     * Announces the new status through accessibility before refreshing the row. The same happens
     * for image uploads below.
     */
    private fun updateTextMessage(message: TextSentChatMessage) {
        makeAccessibilityAnnouncement(message)
        messagesView.update(message)
    }

    /**
     * The error goes on the row whose ID is the answer body's parentId(), the message the answer
     * replied to.
     */
    private fun markAnswerMessageWithError(body: AnswerMessageBody) {
        messagesView.markWithError(body.parentId())
    }

    private fun updateUploadImageMessage(message: ImageSentChatMessage) {
        makeAccessibilityAnnouncement(message)
        messagesView.update(message)
    }

    /**
     * The announcement text comes from the string resource the sent message supplies.
     */
    private fun makeAccessibilityAnnouncement(messageResponse: SentChatMessage) {
        val accessibilityMsg = getString(messageResponse.announcementMessageResId())
        AccessibilityUtils.makeAccessibilityAnnouncement(requireContext(), accessibilityMsg)
    }

    private fun goToSearchProviderFragment(searchProvider: InputListChatMessage.SearchProvider) {
        val stringArrayList = searchProvider.providerIds()
        addFragment(SearchProvidersFragment.newInstance(stringArrayList), "search_providers_tag")
    }

    /**
     * With the camera permission the picker opens at once. Otherwise the request result arrives in
     * onRequestPermissionsResult under PERMISSION_REQUEST_CAMERA.
     */
    private fun showImagePicker() {
        if (areCameraPermissionsAccepted()) {
            createImagePicker()
        } else {
            requestCameraPermissions()
        }
    }

    private fun areCameraPermissionsAccepted(): Boolean =
                    ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED

    private fun requestCameraPermissions() {
        requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CAMERA)
    }

    /**
     * The button is disabled before launching so the picker cannot open twice. If no activity can
     * handle the intent, it is re-enabled immediately, because onActivityResult will never run.
     */
    private fun createImagePicker() {
        val intent = ImagePicker.createPicker(activity)
        try {
            sendPhotoButton.isEnabled = false
            startActivityForResult(intent, PICK_IMAGE_ID)
        } catch (e: ActivityNotFoundException) {
            sendPhotoButton.isEnabled = true
        }
    }

    /**
     * Public entry for refreshing a single row from outside. It needs messagesView, so it is valid
     * only after onViewCreated.
     */
    fun updateMessage(chatMessage: ChatMessage?) {
        messagesView.update(chatMessage)
    }

    /**
     * Does nothing when the fragment is detached. This dialog is not stored in currentDialog, so
     * hideCurrentDialog never closes it.
     */
    private fun showSettingsDialog() {
        val context = context
        if (context != null) {
            AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setMessage(resources.getString(R.string.pager_video_call_permissions_required))
                    .setPositiveButton(resources.getString(R.string.pager_video_call_settings)) { dialogInterface: DialogInterface, _: Int ->
                        TrackUtils.trackEncounter(TrackEvent.VIDEOCALL_TAP_HANG_UP, encounter)
                        Intents.openAppSettings(getContext())
                        dialogInterface.dismiss()
                    }
                    .setNegativeButton(resources.getString(R.string.pager_confirm_dialog_cancel)) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                    .show()
        }
    }

    /**
     * Any tracked dialog is closed first, for example the end-encounter dialog left in its loading
     * state, before the toast and the tracked error event.
     */
    private fun showNetworkError(throwable: Throwable?) {
        hideCurrentDialog()
        Toast.makeText(requireContext(), R.string.pager_network_error, Toast.LENGTH_SHORT).show()
        Tracker.event(TrackEvent.CHAT_ERROR)
                .putAllParam(TrackUtils.encounterParams(encounter))
                .withThrowable(throwable!!)
                .track()
    }

    /**
     * Closes the tracked dialog, which is how a confirmed end-encounter dialog goes away, then
     * shows the end notification.
     */
    private fun showEncounterEndToast() {
        hideCurrentDialog()
        Toast.makeText(requireContext(), R.string.pager_end_encounter_notification, Toast.LENGTH_SHORT).show()
    }

    /**
     * Dismisses the previous dialog before tracking and showing the new one, so at most one
     * managed dialog is on screen.
     */
    private fun showCurrentDialog(dialog: Dialog?) {
        hideCurrentDialog()
        currentDialog = dialog
        dialog?.show()
    }

    /**
     * Only a dialog that is still showing is dismissed and cleared. A dialog that already closed
     * stays in currentDialog, and the type checks in the video-call helpers still see it.
     */
    private fun hideCurrentDialog() {
        val currentShowingDialog = currentDialog
        if (currentShowingDialog != null && currentShowingDialog.isShowing) {
            currentShowingDialog.dismiss()
            currentDialog = null
        }
    }

    /**
     * The message data must be ChatMessageDataVideoCall, or the cast throws. An empty description
     * is replaced with the incoming-call string formatted with the sender's display name.
     */
    private fun showVideoCallMessage(chatMessage: SocketMessage) {
        if (currentDialog is IncomingCallDialog && currentDialog!!.isShowing) {
            return
        }
        val videoCall = chatMessage.data() as ChatMessageDataVideoCall
        var description = videoCall.description()
        val callerName = chatMessage.sender().displayName()
        if (StringUtils.isNullOrEmpty(description)) {
            description = String.format(getString(R.string.pager_video_call_incoming_message), callerName)
        }
        val dialog = IncomingCallDialog(requireActivity(), this)
        dialog.triageId(chatMessage.triageId())
        dialog.description(description)
        hideCurrentDialog()
        currentDialog = dialog
        dialog.show()
    }

    /**
     * Acts only when the incoming call dialog is current. It starts the call screen with the
     * encounter identifier and the event's credentials, then dismisses the dialog.
     */
    private fun startVideoCall(token: String, clientIdentity: String, callerName: String) {
        if (currentDialog is IncomingCallDialog) {
            startActivity(PagerVideoCallActivity.create(context, encounter.identifier(), clientIdentity, token, callerName))
            currentDialog!!.dismiss()
        }
    }

    private fun hideVideoCallMessage() {
        if (currentDialog is IncomingCallDialog) {
            hideCurrentDialog()
        }
    }

    /**
     * Call failures are shown inside the call dialog. If another dialog is current, the error is
     * dropped.
     */
    private fun videoCallError(throwable: Throwable) {
        if (currentDialog is IncomingCallDialog) {
            val dialog = currentDialog as IncomingCallDialog
            dialog.showFailure(throwable)
        }
    }

    /**
     * Both accept and reject are handed to the view model. Whether permissions were missing is
     * passed along on reject.
     */
    override fun onVideoCallAccepted() {
        viewModel.acceptVideoCall()
    }

    override fun onVideoCallRejected(triageId: String, missingPermissions: Boolean) {
        viewModel.rejectVideoCall(missingPermissions)
    }

    /**
     * The results return to onRequestPermissionsResult, which forwards them to the dialog that
     * asked.
     */
    override fun onVideoCallPermissionsRequired(permissions: Array<String>) {
        requestPermissions(permissions, PERMISSIONS_VIDEO_CALL_REQUEST_CODE)
    }

    /**
     * On API 33 (TIRAMISU) and above, the exported flag is passed explicitly. Older versions use
     * the two-argument overload.
     */
    private fun registerDownloadBroadcastReceiver() {
        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(downloadBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)
        } else {
            requireContext().registerReceiver(downloadBroadcastReceiver, intentFilter)
        }
    }

    /**
     * Called by the download receiver with the resolved local URI of a finished download.
     */
    private fun openFile(fileUri: Uri?) {
        val openFileIntent = Intent(Intent.ACTION_VIEW)
        openFileIntent.data = fileUri
        openFileIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        openFileIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(openFileIntent)
    }

    /**
     * The document screen reuses this fragment's title.
     */
    private fun goToDocumentFragment(message: DocumentChatMessage) {
        val newInstance = DocumentFragment.createWithDocumentInfo(fragmentTitle(), message)
        addFragment(newInstance, "document_fragment_tag")
    }

    private fun goToAppointmentDetailFragment(appointment: Appointment) {
        val appointmentDetailFragment = AppointmentDetailFragment.newInstance(appointment)
        addFragment(appointmentDetailFragment, "appointment_detail_tag")
    }

    /**
     * Any failure while reading the picker result or building the message ends in a toast and a
     * tracked event, with nothing sent. On success the row is shown in SENDING state before the
     * upload starts.
     */
    private fun sendImageMessage(data: Intent?) {
        try {
            val imagePicked = ImagePicker.fromResult(activity, data)
            val messageResponse = ImageSentChatMessage(
                    encounter.identifier(),
                    SentChatMessage.State.SENDING,
                    imagePicked.imageFile(),
                    imagePicked.imageWidth(),
                    imagePicked.imageHeight()
            )
            messagesView.show(messageResponse)
            viewModel.sendImage(messageResponse)
            sendPhotoButton.requestFocus()
        } catch (e: Exception) {
            Toast.makeText(requireContext(), getString(R.string.pager_chat_loading_image_error), Toast.LENGTH_SHORT).show()
            Tracker.event(TrackEvent.CHAT_LOADING_IMAGE_ERROR).withThrowable(e).track()
        }
    }

    /**
     * Sends trimmed text, and ignores text that is empty after trimming. Clearing the field fires
     * the watcher, which sees blank text, disables the send button and restarts the typing-stopped
     * timer.
     */
    private fun sendTextMessage() {
        val text = sendField.text.toString().trim()
        if (text.isNotEmpty()) {
            val message = TextSentChatMessage(encounter.identifier(), SentChatMessage.State.SENDING, text)
            messagesView.moveToLastMessage()
            messagesView.show(message)
            viewModel.sendMessage(message)
            sendField.setText("")
            TrackUtils.trackEncounter(TrackEvent.CHAT_TAP_SEND, encounter)
        }
    }

    /**
     * Offers retry, delete or cancel for a failed message. The dialog is tracked as current, then
     * themed after it is shown.
     */
    private fun showSendFailedDialog(message: SentChatMessage) {
        val dialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.pager_send_failed_dialog_message)
                .setPositiveButton(R.string.pager_send_failed_dialog_retry) { _: DialogInterface?, _: Int -> retrySendMessage(message) }
                .setNegativeButton(R.string.pager_send_failed_dialog_delete) { _: DialogInterface?, _: Int -> deleteMessage(message) }
                .setNeutralButton(R.string.pager_send_failed_dialog_cancel) { dialog1: DialogInterface, _: Int -> dialog1.dismiss() }
                .create()
        showCurrentDialog(dialog)
        AlertDialogUtils.applyTheme(dialog)
    }

    /**
     * Removes the message from both the view model and the list, so it neither resends nor stays
     * visible.
     */
    private fun deleteMessage(message: SentChatMessage) {
        viewModel.deleteMessage(message)
        messagesView.remove(message)
        TrackUtils.trackEncounter(TrackEvent.CHAT_TAP_DELETE_MESSAGE, encounter)
    }

    /**
     * Text is resent using sending() and images using retry(). The row is then refreshed. Other
     * sent-message types are only tracked.
     */
    private fun retrySendMessage(message: SentChatMessage) {
        if (message is TextSentChatMessage) {
            val resending = message.sending()
            viewModel.sendMessage(resending)
            messagesView.update(message)
        } else if (message is ImageSentChatMessage) {
            val resending = message.retry()
            viewModel.sendImage(resending)
            messagesView.update(message)
        }
        TrackUtils.trackEncounter(TrackEvent.CHAT_TAP_SEND_TRY_AGAIN, encounter)
    }

    /**
     * Called by the list when the user scrolls toward older messages, until handleMessageState
     * detaches it.
     */
    private inner class ScrollCallback : ChatListView.ScrollCallback {
        override fun onLoadMore() {
            viewModel.fetchMoreMessages()
        }
    }

    /**
     * shouldHide is true when the list is at the bottom, so the jump-to-latest arrow fades out.
     * Otherwise it fades in.
     */
    private inner class AutoScrollCalled : ChatListView.AutoScrollCallback {
        override fun onBottom(shouldHide: Boolean) {
            if (shouldHide) {
                ViewUtils.invisibleAnim(arrowView)
            } else {
                ViewUtils.visibleAnim(arrowView)
            }
        }
    }

    /**
     * Same action as the retry lambda set in handleRetry, wired to the retry button directly.
     */
    private inner class RetryConnectionListener : OnDebouncedClickListener() {
        override fun onDebouncedClick() {
            viewModel.retryConnection()
        }
    }

    /**
     * A tap on a failed text row opens the retry, delete or cancel dialog.
     */
    private inner class TextSentMessageErrorListener : SentChatWidget.ErrorListener<TextSentChatMessage> {
        override fun onRetry(message: TextSentChatMessage) {
            showSendFailedDialog(message)
        }
    }

    /**
     * A tap on a failed image row opens the same dialog as for text.
     */
    private inner class ImageSentMessageErrorListener : SentChatWidget.ErrorListener<ImageSentChatMessage> {
        override fun onRetry(message: ImageSentChatMessage) {
            showSendFailedDialog(message)
        }
    }

    /**
     * Opens the full-screen image and replaces the enter animation with a fast fade.
     */
    private inner class ChatImageOpenListener : OpenImageListener {
        override fun onImageOpen(imageURL: String) {
            startActivity(ChatImageDetailActivity.create(requireContext(), imageURL))
            requireActivity().overridePendingTransition(R.anim.pager_fade_in_fast, 0)
        }
    }

    /**
     * Single and multiple selections share one screen, and search selections get their own. A
     * reply is sent at once as a picked option. Feedback surveys and provider searches open their
     * screens. Other option types are ignored.
     */
    private inner class InputListListener : InputListChatWidget.Listener {
        override fun onOptionSelected(message: InputListChatMessage, option: InputListChatMessage.Option) {
            if (option is InputListChatMessage.SingleSelection || option is InputListChatMessage.MultipleSelection) {
                goToInputListSelectionFragment(message, option as InputListChatMessage.Selection)
            } else if (option is InputListChatMessage.SearchSelection) {
                goToInputListSelectionWithSearchFragment(message, option)
            } else if (option is InputListChatMessage.Reply) {
                val replyBody = AnswerMessageBody.optionPicked(option.id(), option.message(), option.parentId())
                viewModel.sendAnswer(replyBody)
            } else if (option is InputListChatMessage.FeedbackSurvey) {
                goToFeedbackFragment(message)
            } else if (option is InputListChatMessage.SearchProvider) {
                goToSearchProviderFragment(option)
            }
        }
    }

    /**
     * Wraps free-form text as an answer tied to the message ID it replies to.
     */
    private inner class FreeFormListener : FreeFormChatWidget.Listener {
        override fun onMessageSend(messageId: String, response: String) {
            val body = AnswerMessageBody.answer(null, response, messageId)
            viewModel.sendAnswer(body)
        }
    }

    private inner class OptionPickerListener : OptionPickerChatWidget.Listener {
        override fun onOptionPicked(clientId: String, option: OptionPickerChatMessage.Option) {
            TrackUtils.trackEncounter(TrackEvent.CHAT_OPTION_PICKED, encounter)
            val replyBody = AnswerMessageBody.optionPicked(option.id(), option.message(), clientId)
            viewModel.sendAnswer(replyBody)
        }
    }

    /**
     * Links whose text starts with the stash endpoint's string form are downloaded, and finishing
     * the download opens the file through the receiver. Other links open externally. Any
     * exception, including from tracking, is recorded and not rethrown.
     */
    private inner class ChatStateLinkListener(private val context: Context?) : LinkListener {
        override fun onLinkWidgetClick(link: String) {
            open(link, TrackEvent.LINK_WIDGET_PRESSED)
        }

        override fun onTextLinkClick(link: String) {
            open(link, TrackEvent.TEXT_LINK_PRESSED)
        }

        fun open(link: String, trackEvent: TrackEvent?) {
            try {
                Tracker.event(trackEvent).track()
                val endpoints = SDKProvider.endpoints()
                val endpointStash = endpoints.stash().toString()

                if (link.startsWith(endpointStash)) {
                    pagerDownloadManager.downloadFile(link)
                } else {
                    Intents.openLink(context, link)
                }
            } catch (e: Exception) {
                Tracker.event(TrackEvent.URL_LINK_OPEN_ERROR).withThrowable(e).track()
            }
        }
    }

    /**
     * Opens the document screen for a tapped document message.
     */
    private inner class DocumentListener : DocumentChatWidget.ShowPolicyListener {
        override fun show(message: DocumentChatMessage) {
            goToDocumentFragment(message)
        }
    }

    /**
     * Jumps the list to the newest message when the arrow is tapped.
     */
    private inner class ShowBottomMessageListener : OnDebouncedClickListener() {
        override fun onDebouncedClick() {
            messagesView.moveToLastMessage()
        }
    }

    /**
     * Opens the detail screen for the appointment the banner currently holds.
     */
    private inner class ShowAppointmentListener : OnDebouncedClickListener() {
        override fun onDebouncedClick() {
            TrackUtils.trackEncounter(TrackEvent.TAP_TRIAGE_BANNER, encounter)
            goToAppointmentDetailFragment(appointmentBannerView.appointment())
        }
    }

    /**
     * Records the tap, then checks the camera permission before opening the picker.
     */
    private inner class SendPhotoListener : OnDebouncedClickListener() {
        override fun onDebouncedClick() {
            Tracker.track(TrackEvent.CHAT_SEND_IMAGE_PRESSED)
            showImagePicker()
        }
    }

    /**
     * Debounced, so a quick double tap sends the field's text once.
     */
    private inner class SendMessageListener : OnDebouncedClickListener() {
        override fun onDebouncedClick() {
            sendTextMessage()
        }
    }

    /**
     * The request codes are matched in different callbacks, onActivityResult for PICK_IMAGE_ID and
     * onRequestPermissionsResult for the permission codes, so the video-call code can share a
     * value with PICK_IMAGE_ID.
     */
    companion object {
        const val TAG = "ChatStateFragment"

        private const val EXTRA_INPUT_ENABLED = "EXTRA_INPUT_ENABLED"
        private const val EXTRA_ENCOUNTER = "EXTRA_ENCOUNTER"
        private const val TYPING_STOPPED_RUNNABLE_ID = 604
        private const val PERMISSION_REQUEST_CAMERA = 101
        private const val PICK_IMAGE_ID = 102
        private const val PERMISSIONS_VIDEO_CALL_REQUEST_CODE = PICK_IMAGE_ID

        /**
         * Tracks controller creation, then stores the encounter and input flag as arguments.
         * onCreate reads them back under the same keys.
         */
        fun newInstance(encounter: Encounter, isInputEnabled: Boolean): ChatStateFragment {
            TrackUtils.trackEncounter(TrackEvent.SDK_ENCOUNTER_CONTROLLER, encounter)
            val chatFragment = ChatStateFragment()
            val extra = Bundle()
            extra.putParcelable(EXTRA_ENCOUNTER, encounter)
            extra.putBoolean(EXTRA_INPUT_ENABLED, isInputEnabled)
            chatFragment.arguments = extra
            return chatFragment
        }
    }
}
