/*
 * Runs a team chat screen for one challenge. It reads the challenge and team identifiers from the
 * launching intent and builds a view model keyed by the challenge GUID and team id. The screen
 * then updates only through that view model's LiveData streams. On resume it binds
 * TeamMembersChatService and gives the service the view model as its listener. On stop it unbinds
 * and closes the service's connection. Messages are kept newest-first in one list shown by a
 * reverse-layout RecyclerView, and each incoming chat is inserted at index 0.
 */
package com.drasatia.alwayson.engagement_stream.challenges.teamchat

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.JsonElement
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.engagement_stream.models.TeamChat
import com.drasatia.alwayson.engagement_stream.utility.TeamMembersChatService
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.login.TimeoutActivity

import java.util.ArrayList
import java.util.LinkedList
import java.util.UUID

/**
 * Implements OnNewChatReceived only so the bound service can hand raw chat JSON to this screen,
 * which forwards it to the view model.
 */
class TeamChallengeTeamChatActivity : TimeoutActivity(),
    TeamMembersChatService.OnNewChatReceived {
    private var bundle: Bundle? = null
    private val loginUtility = LoginUtility()
    private var editTextMessage: EditText? = null
    private var imageViewSend: RelativeLayout? = null
    private var challengeStartDate: String? = null
    private var challengeGUID: String? = null
    private var teamId: Int = 0
    private var trackerGUID: String? = null
    private var recyclerViewTeamChat: RecyclerView? = null
    private var teamMemberChatAdapter: TeamChatMessageListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Holds the list last shown. It is replaced by each non-empty list from the view model and
     * grown in place by addNewTeamChatAtFirstIndex.
     */
    private var arrayListTeamChat: ArrayList<TeamChat> = ArrayList()
    private var conversationKey: UUID? = null

    /**
     * These three are scratch values, written and read only inside the swipe-refresh listener.
     */
    private var visibleItemCount = 0
    private var totalItems = 0
    private var scrolledItems = 0
    /**
     * Becomes true only when onServiceConnected runs, not when bindService is called. It becomes
     * false on disconnect or in onStop.
     */
    private var isServiceConnectionBound: Boolean = false
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var teamChatService: TeamMembersChatService? = null

    private var viewModel: TeamChallengeChatViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_team_challenge_member_chat_view)

        bundle = intent.extras

        // Without extras, viewModel stays null, so every observer registration and view model call
        // below does nothing.
        bundle?.let { bundle ->
            challengeGUID = bundle.getString("extraChallengeGuid")
            teamId = bundle.getInt("teamChallengeID")
            trackerGUID = bundle.getString("challengeTrackerGUID")
            challengeStartDate = bundle.getString("challengeStartDate")
            // The extra is cast to UUID, so a value of another type throws ClassCastException
            // here.
            conversationKey = bundle.get("conversationKey") as UUID?

            viewModel = ViewModelProvider(
                this,
                TeamChallengeChatViewModelFactory(
                    application,
                    challengeGUID,
                    teamId
                )
            ).get(TeamChallengeChatViewModel::class.java)
        }

        // init assigns the views and layoutManager that setUpTeamChatAdapter later dereferences
        // with !!.
        init()
        setUpToolbar()

        observeTeamChatList()
        observeNewTeamChat()
        observeProgress()
        observeShowError()
        observeClearInputField()
        observeDisableSwipeDown()
        observeUnreadMessageStatus()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.onResume()

        // Binds again only if no bound connection is recorded, so repeated resumes while bound do
        // not rebind.
        if (isServiceConnectionBound.not()) {
            startTeamChatService()
        }
    }

    override fun onStop() {
        // The service reference is kept after unbinding, so closeConnection and stopForeground
        // still reach the same instance.
        if (isServiceConnectionBound) {
            unbindService(connection)
            isServiceConnectionBound = false
            teamChatService!!.closeConnection()
            teamChatService!!.stopForeground(Service.STOP_FOREGROUND_DETACH)
        }
        super.onStop()
    }

    fun init() {
        recyclerViewTeamChat = findViewById(R.id.team_challenge_member_chat_recycler_view)
        editTextMessage = findViewById(R.id.team_challenge_member_chat_send_message_edit_text)
        imageViewSend = findViewById(R.id.team_challenge_member_chat_send_image_container)
        swipeRefreshLayout = findViewById(R.id.team_challenge_member_chat_swipe_refresh_layout)

        layoutManager = LinearLayoutManager(this)

        //listeners

        imageViewSend?.setOnClickListener {
            // The trim removes spaces and control characters, so whitespace-only input is never
            // posted. The field is cleared only when clearInputField emits true.
            if (editTextMessage?.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                viewModel?.postMessage(editTextMessage?.text.toString().trim { it <= ' ' })
            }
        }

        swipeRefreshLayout?.setOnRefreshListener {
            // The listener fetches only when the last item is on screen. With reverseLayout, the
            // last item is the oldest message at the top. Example: 20 items, first visible at 12,
            // 8 children gives 8 + 12 = 20, so it fetches. Before any adapter exists, the values
            // are 0, -1 and 0, so -1 ≠ 0 and the spinner is stopped.
            totalItems = layoutManager?.itemCount!!

            scrolledItems = layoutManager?.findFirstVisibleItemPosition()!!

            visibleItemCount = layoutManager?.childCount!!
            if (visibleItemCount + scrolledItems == totalItems) {
                viewModel?.fetchTeamChatDetail()
            } else {
                swipeRefreshLayout?.isRefreshing = false
            }
        }
    }


    fun setUpToolbar() {
        val alwaysOnCustomToolbar: Toolbar = findViewById(R.id.alwayson_custom_toolbar)
        alwaysOnCustomToolbar.findViewById<TextView?>(R.id.custom_toolbar_text_view_title)!!.text =
            getString(R.string.txt_team_member_chat)
        alwaysOnCustomToolbar.setNavigationIcon(R.drawable.arrow_left_disabled)
        alwaysOnCustomToolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun observeTeamChatList() {
        viewModel?.getTeamChatArrayList()?.observe(this, {
            // Empty lists are ignored, so the current messages stay on screen.
            if (it.isNotEmpty()) {
                arrayListTeamChat = it
                handleTeamChatView(it)
            }
        })
    }

    private fun observeNewTeamChat() {
        viewModel?.newTeamChatReceived()?.observe(this, {
            // Null emissions are skipped.
            if (it != null) {
                updateNewTeamChat(it)
            }
        })
    }

    private fun observeProgress() {
        viewModel?.showProgress()?.observe(this, {
            if (it) showProgress()
            else dismissProgress()
        })
    }

    private fun observeShowError() {
        viewModel?.showError()?.observe(this, {
            if (it) showServiceError()
        })
    }

    private fun observeDisableSwipeDown() {
        viewModel?.disableSwipeDown()?.observe(this, {
            if (it) disableSwipeToRefresh()
        })
    }

    private fun observeClearInputField() {
        viewModel?.clearInputField()?.observe(this, {
            if (it) clearInputField()
        })
    }

    private fun observeUnreadMessageStatus() {
        viewModel?.unreadMessageStatus()?.observe(this, {
            if (it) {
                // Sets RESULT_OK with the challenge identifiers for the caller. The screen stays
                // open.
                setResultToHandleUnreadMessageStatus()
            }
        })
    }


    fun handleTeamChatView(teamChatList: ArrayList<TeamChat>) {
        // The first non-empty list creates the adapter. Later lists go to the existing adapter.
        if (teamMemberChatAdapter == null) {
            setUpTeamChatAdapter(teamChatList)
        } else {
            teamMemberChatAdapter!!.setUpChatList(arrayListChat = teamChatList)
        }
    }

    private fun showServiceError() {
        loginUtility.displayCustomErrorToast(
            this@TeamChallengeTeamChatActivity,
            getString(R.string.txt_sorry),
            getString(R.string.txt_internal_server_error)
        )
    }

    fun clearInputField() {
        editTextMessage!!.setText("")
    }

    private fun setUpTeamChatAdapter(teamChatList: ArrayList<TeamChat>) {
        arrayListTeamChat = teamChatList
        teamMemberChatAdapter = TeamChatMessageListAdapter(this)
        //ordering of list from newest at 0th index to older at last index
        layoutManager!!.reverseLayout = true
        recyclerViewTeamChat!!.layoutManager = layoutManager
        teamMemberChatAdapter!!.setUpChatList(teamChatList)
        recyclerViewTeamChat!!.adapter = teamMemberChatAdapter
    }


    //Intent extras
    private fun setResultToHandleUnreadMessageStatus() {
        val intent = Intent()
        intent.putExtra("extraChallengeGuid", challengeGUID)
        intent.putExtra("challengeTrackerGUID", trackerGUID)
        intent.putExtra("challengeStartDate", challengeStartDate)
        setResult(RESULT_OK, intent)
    }

    /**
     * Called when there is a new team chat
     * @param teamChat team message
     * */
    private fun updateNewTeamChat(teamChat: TeamChat) {
        // Runs at once if already on the main thread and is posted there otherwise.
        runOnUiThread {
            addNewTeamChatAtFirstIndex(teamChat)
            // If no adapter exists yet, for example when the first chat arrives into an empty
            // list, this call creates it.
            handleTeamChatView(teamChatList = arrayListTeamChat)
        }
    }

    /**
     * Stops the swipe-to-refresh indicator
     * */
    fun disableSwipeToRefresh() {
        swipeRefreshLayout?.isRefreshing = false
    }

    fun getAppContext(): Context {
        return applicationContext
    }

    fun getActivityContext(): Context {
        return this@TeamChallengeTeamChatActivity
    }

    fun showProgress() {
        AlwaysOnUtilities.showProgressDialog(this@TeamChallengeTeamChatActivity, "", "")
    }

    fun dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(this@TeamChallengeTeamChatActivity)
    }

    /***
     *
     * Service Connection
     * */

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast requires the in-process LocalBinder returned by TeamMembersChatService.
            val binder = service as TeamMembersChatService.LocalBinder
            teamChatService = binder.getService()
            // Lets the service pass events straight to the view model.
            teamChatService?.setTeamChatViewModelListener(viewModel)
            isServiceConnectionBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            isServiceConnectionBound = false
        }
    }

    private fun startTeamChatService() {
        val teamChatIntent = Intent(
            this,
            TeamMembersChatService::class.java
        )
        // The UUID goes as a Serializable extra and may be null if the launching intent lacked it.
        teamChatIntent.putExtra("conversationKey", conversationKey)
        // BIND_AUTO_CREATE starts the service if it is not already running.
        bindService(teamChatIntent, connection, BIND_AUTO_CREATE)
    }

    private fun addNewTeamChatAtFirstIndex(teamChat: TeamChat) {
        //in sorted order, newest at 0th index and older at last index
        val linkedList = LinkedList(arrayListTeamChat)
        linkedList.addFirst(teamChat)
        arrayListTeamChat.clear()
        arrayListTeamChat.addAll(linkedList)
        linkedList.clear()
    }

    override fun onNewChatReceived(jsonElement: JsonElement) {
        // Forwards the JSON element without parsing it here.
        viewModel?.onNewTeamChatReceived(jsonElement = jsonElement)
    }

}
