/*
 * Shows one or more documents the user has to agree to, loaded by a DocumentViewModel, and reports
 * acceptance to the hosting activity or by answering a chat message. Callers build it with
 * createWithErrorData or createWithDocumentInfo, which put a title, a DocumentInfo list and an
 * optional chat message into the arguments bundle. The nested Provider reads those arguments
 * during injection to build the view model. onViewCreated binds the views and then subscribes to
 * the view model's LiveData, which sets the visibility of the loading view, document, error view
 * and agree button.
 */
package com.pelsarix.sdk

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProviders

import java.util.Date

class DocumentFragment : SDKBaseFragment(R.layout.pager_fragment_document) {

    /**
     * These views are assigned in onViewCreated, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadingView: View
    private lateinit var documentView: View
    private lateinit var documentContent: TextView
    private lateinit var agreeButton: AppCompatButton
    private lateinit var headerView: TextView
    private lateinit var pagerErrorView: PagerErrorView

    /**
     * Assigned by Provider.inject rather than in this class's own lifecycle methods.
     */
    private lateinit var viewModel: DocumentViewModel
    private var errorDialog: ConfirmDialog? = null
    /**
     * Set in onAttach and cleared in onDetach, so an event delivered while detached reaches no
     * listener because of the safe call.
     */
    private var callback: DocumentAcceptedListener? = null

    /**
     * Falls back to an empty string when there are no arguments or no title key.
     */
    private val argsDefaultTitle: String
        get() = arguments?.getString(EXTRA_DEFAULT_TITLE) ?: ""

    /**
     * NULLABLE
     * This variable will be `null` if this [DocumentFragment] is created
     * by other entities, that may not be a Chat
     */
    private val argsDocumentChatMessage: DocumentChatMessage?
        get() = arguments?.getParcelable(EXTRA_MESSAGE)

    /**
     * The !! throws if the arguments or the list are missing. Both factory methods always put this
     * list.
     */
    private val argsDocumentInfoArray: ArrayList<DocumentInfo?>
        get() = arguments?.getParcelableArrayList(EXTRA_DOCUMENT_INFO_ARRAY)!!

    override fun onRequestInjection() {
        Injector.inject(this)
    }

    private fun dismissFragment() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. They
     * must be set after the views are bound, because each handler touches them.
     */
    private fun setObservers() {
        viewModel.showLoading.observe(viewLifecycleOwner, ::showLoading)
        viewModel.showDocument.observe(viewLifecycleOwner, ::showDocument)
        viewModel.showFullScreenError.observe(viewLifecycleOwner, ::showRetry)
        viewModel.showErrorDialog.observe(viewLifecycleOwner) { showErrorDialog() }
        viewModel.continueWithChatCreation
            .observe(viewLifecycleOwner,
                { event -> callback?.onDocumentAccepted() })
        viewModel.goToChat
            .observe(viewLifecycleOwner, { event -> updateChatMessageWithAnswer() })
    }

    private fun showDocument(document: Document) {
        setTitle(document.navTitle)
        // The header is hidden when it is null or empty.
        headerView.visibility = if (StringUtils.isNullOrEmpty(document.header)) View.GONE else View.VISIBLE
        headerView.text = document.header
        documentContent.text = document.documentContent
        agreeButton.text = document.buttonTitle

        loadingView.visibility = View.GONE
        documentView.visibility = View.VISIBLE
        agreeButton.visibility = View.VISIBLE
        agreeButton.isEnabled = true
    }

    /**
     * Undoes the agree click by enabling the button again and showing the document, then keeps a
     * reference to the new dialog.
     */
    private fun showErrorDialog() {
        agreeButton.isEnabled = true
        documentView.visibility = View.VISIBLE
        val dialog = ConfirmDialog.createDialog(requireContext())
        dialog.setTitle(R.string.pager_error_dialog_title)
        dialog.setMessage(R.string.pager_error_dialog_message)
        dialog.setConfirmButton(R.string.pager_error_dialog_button)

        dialog.setOnConfirmListener(ErrorDialogConfirmListener())
        dialog.setCancelable(true)
        dialog.show()
        errorDialog = dialog
    }

    private fun showLoading(isLoading: Boolean) {
        // INVISIBLE rather than GONE keeps the loading view's layout space.
        loadingView.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    /**
     * A null throwable means the error cleared, so only the error view is hidden. Otherwise the
     * document is replaced by the error view, whose retry action calls loadDocument again.
     */
    private fun showRetry(throwable: Throwable?) {
        if (throwable == null) {
            pagerErrorView.hide()
        } else {
            documentView.visibility = View.GONE
            pagerErrorView
                    .configureViewWithThrowable(throwable) { viewModel.loadDocument() }
                    .show()
            agreeButton.isEnabled = true
        }
    }

    private fun updateChatMessageWithAnswer() {
        // Does nothing when there is no chat message, as with fragments built from error data. In
        // that case the fragment is not dismissed here either.
        val message = argsDocumentChatMessage ?: return
        // Milliseconds since the epoch, stored with the answer.
        val timestamp = Date().time
        val answer = ChatMessageDataDocumentAnswer.emptyAnswer(message.acceptanceRequestText(), message.actionText())
        val updatedMessage = message.answered(answer, timestamp)

        // The chat state fragment is looked up by tag in the same manager. If it is absent or has
        // another type, the message is not updated but the fragment is still popped.
        val fragment = parentFragmentManager.findFragmentByTag("STATE_FRAGMENT_TAG")
        if (fragment is ChatStateFragment) {
            fragment.updateMessage(updatedMessage)
        }
        dismissFragment()
    }

    override fun fragmentTitle(): String {
        return argsDefaultTitle
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the activity does not implement the listener, so attaching to any other
        // activity fails.
        if (activity is DocumentAcceptedListener) {
            callback = activity as DocumentAcceptedListener?
        } else {
            throw RuntimeException(requireActivity().toString() + " must implement DocumentRequiredAcceptedCallback")
        }
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = view.findViewById(R.id.pager_loading)
        documentView = view.findViewById(R.id.pager_document_layout)
        documentContent = view.findViewById(R.id.pager_document_content)
        documentContent.movementMethod = ScrollingMovementMethod()

        agreeButton = view.findViewById(R.id.pager_document_agree)
        headerView = view.findViewById(R.id.pager_document_header)
        pagerErrorView = view.findViewById(R.id.pager_error_view)

        // The button is disabled and the document hidden at once, so repeat taps cannot send
        // repeat agree calls. The error handlers enable it again.
        agreeButton.setOnClickListener {
            agreeButton.isEnabled = false
            documentView.visibility = View.GONE
            viewModel.agree()
        }

        setObservers()
    }

    class Provider : SDKProvider<DocumentFragment>() {
        override fun inject(fragment: DocumentFragment) {
            val pagerApi = coroutinePagerApi()
            val repository = DocumentRepository(pagerApi)
            // Unchecked cast: nulls in the list are not filtered out.
            val documentArray = fragment.argsDocumentInfoArray as List<DocumentInfo>
            val message = fragment.argsDocumentChatMessage
            val factory = DocumentViewModelFactory(repository, documentArray, message)
            // ViewModelProviders.of scopes the view model to this fragment, so it survives
            // configuration changes and the factory runs only when no instance exists.
            fragment.viewModel = ViewModelProviders.of(fragment, factory).get(DocumentViewModel::class.java)
        }
    }

    private class ErrorDialogConfirmListener : ConfirmDialog.OnConfirmListener {
        /**
         * Confirming does nothing beyond what ConfirmDialog does itself.
         */
        override fun onConfirm(dialog: ConfirmDialog) {
        }
    }

    fun interface DocumentAcceptedListener {
        fun onDocumentAccepted()
    }

    companion object {
        const val TAG = "document_fragment_tag"

        private const val EXTRA_DOCUMENT_INFO_ARRAY = "DOCUMENT_ARRAY"
        private const val EXTRA_DEFAULT_TITLE = "EXTRA_DEFAULT_TITLE"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"

        private fun newInstance(
            defaultTitle: String,
            documentInfoList: ArrayList<DocumentInfo?>,
            message: DocumentChatMessage?
        ): DocumentFragment {
            // The tracking event is sent each time an instance is built, with the document list as
            // a parameter.
            Tracker.event(TrackEvent.SDK_DOCUMENT_CONTROLLER)
                .putParam("documents", documentInfoList)
                .track()
            val fragment = DocumentFragment()
            val args = Bundle()
            args.putString(EXTRA_DEFAULT_TITLE, defaultTitle)
            args.putParcelable(EXTRA_MESSAGE, message)
            args.putParcelableArrayList(EXTRA_DOCUMENT_INFO_ARRAY, documentInfoList)
            fragment.arguments = args
            return fragment
        }


        @JvmStatic
        fun createWithErrorData(defaultTitle: String, pagerErrorData: PagerErrorData?): DocumentFragment? {
            // Any other type, including null, is tracked and then rejected with an exception, so
            // no null is returned here.
            if (pagerErrorData !is DocumentRequiredErrorData) {
                Tracker.event(TrackEvent.SDK_DOCUMENT_ACTIVITY_ERROR).putParam("reason", "invalid error type")
                    .track()
                throw IllegalArgumentException("PagerErrorData must be a DocumentRequiredErrorData")
            }
            val documentInfoList = ArrayList<DocumentInfo?>()
            // Adds one DocumentInfo per required document. For example, two required documents
            // give a list of two. No chat message is passed.
            for (documentRequired in pagerErrorData.requiredDocuments()) documentInfoList.add(DocumentInfo.create(documentRequired))
            return newInstance(defaultTitle, documentInfoList, null)
        }

        @JvmStatic
        fun createWithDocumentInfo(defaultTitle: String, message: DocumentChatMessage): DocumentFragment {
            // Builds a list of exactly one DocumentInfo from the message's document, version and
            // identifier, and keeps the message so that agreeing answers it.
            val documentInfoList = ArrayList<DocumentInfo?>()
            documentInfoList.add(
                DocumentInfo.create(
                    message.documentId(),
                    message.versionId(),
                    message.safeIdentifier()
                )
            )
            return newInstance(defaultTitle, documentInfoList, message)
        }
    }

}
