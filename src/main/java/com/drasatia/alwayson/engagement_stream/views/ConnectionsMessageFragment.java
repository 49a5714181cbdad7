/*
 * Runs one conversation through ConnectionsMessagePresenterImpl and a bound
 * ConnectionsMessageService. onResume sets the title and calls presenter.onResume with both actor
 * ids. The presenter answers through displayConversation and startMessagesService, which binds the
 * service. Once the service is bound, its messages are posted to the main thread and given to the
 * presenter, as is each message the member sends, and handleNewMessage appends to the list the
 * adapter reads. onPause unbinds and closes the hub connection, so live messages flow only while
 * the screen is resumed.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.databinding.FragmentConnectionsMessageBinding;
import com.drasatia.alwayson.databinding.ItemConnectionsMessageViewholderBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.Conversation;
import com.drasatia.alwayson.engagement_stream.models.Message;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsMessagePresenterImpl;
import com.drasatia.alwayson.engagement_stream.utility.ConnectionsMessageService;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation with one connection (arguments: its actor id and name): the messages, newest
 * last, and a message to send. Messages go both ways over the chat hub while the screen is open.
 */
public class ConnectionsMessageFragment extends Fragment implements ConnectionsMessageView {

    private static final String ACTOR_ID_KEY = "extraConnectionActorId";
    private static final String NAME_KEY = "extraConnectionName";

    private FragmentConnectionsMessageBinding binding;
    private ConnectionsMessagePresenterImpl presenter;
    /**
     * Backing list of the adapter, changed only on the main thread; incoming messages are posted
     * there before they reach the presenter.
     */
    private final List<Message> messages = new ArrayList<>();
    private ConnectionsMessageService messageService;
    /**
     * Set from bindService's return value, so it is true as soon as binding starts, before
     * onServiceConnected supplies messageService.
     */
    private boolean isServiceBound;
    private int talkingToActorId;
    private Context mContext;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            messageService = ((ConnectionsMessageService.LocalBinder) service).getService();
            // The listener may be called off the main thread, so posting to the main looper keeps
            // the list and view changes on the UI thread.
            Handler main = new Handler(Looper.getMainLooper());
            messageService.setMessageListener(message -> main.post(() -> {
                if (binding != null) {
                    presenter.onNewMessageReceived(message);
                }
            }));
            isServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared; messageService keeps its reference until onPause.
            isServiceBound = false;
        }
    };

    public static ConnectionsMessageFragment newInstance(int connectionActorId, String connectionName) {
        ConnectionsMessageFragment fragment = new ConnectionsMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ACTOR_ID_KEY, connectionActorId);
        bundle.putString(NAME_KEY, connectionName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConnectionsMessageBinding.inflate(inflater, container, false);
        // A missing id reads as 0.
        talkingToActorId = requireArguments().getInt(ACTOR_ID_KEY);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Stacking from the end keeps a short conversation at the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        binding.fragmentConnectionsMessageRecycler.setLayoutManager(layoutManager);
        binding.fragmentConnectionsMessageRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemConnectionsMessageViewholderBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemConnectionsMessageViewholderBinding row = ItemConnectionsMessageViewholderBinding.bind(holder.itemView);
                row.itemConnectionsMessageText.setText(messages.get(position).getMessage());
                row.itemConnectionsMessageTime.setText(Message.getFormattedElapsedTime(messages.get(position).getPostedDate(), mContext));
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
        presenter = new ConnectionsMessagePresenterImpl(this);
        binding.fragmentConnectionsMessageSend.setOnClickListener(v ->
                presenter.onSendTapped(binding.fragmentConnectionsMessageInput.getText().toString()));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ESUtility.setToolBarTitle(mContext, getActivity(), requireArguments().getString(NAME_KEY));
        // Each resume starts the presenter again with the member's id and the connection's id,
        // because onPause unbound the service.
        presenter.onResume(AlwaysOnConstants.loggedInUser.getActor_Id(), talkingToActorId);
    }

    @Override
    public void onPause() {
        if (isServiceBound) {
            // Unbinding alone may leave the service running, so the hub connection is stopped
            // explicitly. The service's own onDestroy then finds it already closed.
            mContext.unbindService(connection);
            if (messageService != null) {
                messageService.closeConnection();
                messageService = null;
            }
            isServiceBound = false;
        }
        super.onPause();
    }

    @Override
    public void displayConversation(Conversation conversation) {
        // The list is replaced, not merged, and a null message list leaves the conversation empty.
        messages.clear();
        if (conversation.getMessages() != null) {
            messages.addAll(conversation.getMessages());
        }
        // When the member is no longer connected, the notice shows and the input row hides, so
        // nothing can be sent.
        binding.fragmentConnectionsMessageDisconnectedNotice.setVisibility(conversation.isCurrentlyConnected() ? View.GONE : View.VISIBLE);
        binding.fragmentConnectionsMessageInputContainer.setVisibility(conversation.isCurrentlyConnected() ? View.VISIBLE : View.GONE);
        refresh();
    }

    private void refresh() {
        binding.fragmentConnectionsMessageRecycler.getAdapter().notifyDataSetChanged();
        // Math.max keeps the position at 0 for an empty list; with 5 messages it scrolls to index
        // 4, the newest.
        binding.fragmentConnectionsMessageRecycler.scrollToPosition(Math.max(0, messages.size() - 1));
    }

    @Override
    public void clearInput() {
        binding.fragmentConnectionsMessageInput.setText("");
    }

    @Override
    public void handleNewMessage(Message message) {
        messages.add(message);
        refresh();
    }

    /** Sends the text to the connection and shows it as the member's own message. */
    @Override
    public void sendMessage(String message) {
        // Before the service is connected the tap is ignored, and the text stays in the input
        // because clearInput is not reached.
        if (messageService == null) {
            return;
        }
        messageService.sendMessage(talkingToActorId, message);
        // The local copy carries only the text and the member's id. ConnectionsMessageService does
        // not pass the member's own hub messages back, so this copy is the only one shown.
        Message sent = new Message();
        sent.setMessage(message);
        sent.setSenderActorId(AlwaysOnConstants.loggedInUser.getActor_Id());
        presenter.onNewMessageReceived(sent);
        clearInput();
    }

    @Override
    public void startMessagesService() {
        if (!isServiceBound) {
            // BIND_AUTO_CREATE creates the service if needed, and its onBind opens the hub
            // connection.
            isServiceBound = mContext.bindService(new Intent(mContext, ConnectionsMessageService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void showProgress() {
        binding.fragmentConnectionsMessageProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgress() {
        binding.fragmentConnectionsMessageProgress.setVisibility(View.GONE);
    }

    @Override
    public Context getAppContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }
}
