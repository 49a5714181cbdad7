/*
 * Builds the coach conversation screen on a view binding and sends each user action to a
 * CoachMessagePresenter. The presenter calls back through the CoachMessageView methods to build
 * the list, add messages, show errors, toggle the progress dialog and close the screen. onCreate
 * creates the presenter and routes back presses to it, and onResume hands control to it each time.
 * setUpMessages uses the adapter that setUpMessagesComponents creates, so that setup call must
 * come first.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.coaching.CoachMessageListAdapter;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.EstrmMessageLayoutBinding;
import com.drasatia.alwayson.engagement_stream.presenters.CoachMessagePresenter;
import com.drasatia.alwayson.engagement_stream.views.CoachMessageView;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;
import com.drasatia.alwayson.services.ServicesModel.Message;

import java.util.ArrayList;

/**
 * The member's messages with the coach: the conversation, newest last, and a message to send.
 * Scrolling past the top loads older messages; opening the screen marks the coach's messages read.
 */
public class CoachMessagesActivity extends TimeoutActivity implements CoachMessageView {

    private EstrmMessageLayoutBinding binding;
    private CoachMessagePresenter presenter;
    private CoachMessageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EstrmMessageLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new CoachMessagePresenter(this);
        // Back presses go to the presenter instead of the default finish. The callback is tied to
        // this activity's lifecycle, so it is dropped when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                presenter.onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        presenter.onResume();
    }

    @Override
    public void handleToolbar() {
        setTitle(R.string.txt_coach_messages);
    }

    @Override
    public void setUpMessagesComponents() {
        // Guards against a second setup on later resumes. A new adapter would drop the loaded
        // messages, and the scroll listener, click listener and text watcher would be added again,
        // so each event would reach the presenter twice.
        if (adapter != null) {
            return;
        }
        adapter = new CoachMessageListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation against the bottom, next to the input
        // field.
        layoutManager.setStackFromEnd(true);
        binding.estrmMsgListRecylerview.setLayoutManager(layoutManager);
        binding.estrmMsgListRecylerview.setAdapter(adapter);
        binding.estrmMsgListRecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling has settled and the list cannot move further up
                // (direction -1), that is, at the oldest message loaded so far.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    presenter.onSwipeDown();
                }
            }
        });
        binding.esSendBtn.setOnClickListener(v -> presenter.onSendTapped(binding.esMsgTxt.getText().toString()));
        binding.esMsgTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the new length reaches the presenter, on every edit, including the one
                // clearMessageText makes (length 0).
                presenter.onTextChanged(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setUpMessages(ArrayList<Message> coachMessages, boolean hasMoreMessages) {
        // The count is taken before adding, so the first load (count 0) can be told apart from a
        // later one.
        int previousCount = adapter.getItemCount();
        adapter.addMoreMessages(coachMessages);
        // The presenter passes true for a load of the latest messages, which scroll into view.
        if (previousCount == 0 || hasMoreMessages) {
            // With 20 items the list scrolls to index 19, the last one. Math.max keeps the target
            // at 0 when the adapter is still empty.
            binding.estrmMsgListRecylerview.scrollToPosition(Math.max(0, adapter.getItemCount() - 1));
        }
    }

    @Override
    public void showErrorMessage(String serverErrorHeader, String serverErrorMessage) {
        new LoginUtility().displayCustomErrorToast(this, serverErrorHeader, serverErrorMessage);
    }

    @Override
    public void stopSwipe() {
    }

    @Override
    public void showLoadingSpinner() {
        showProgress();
    }

    @Override
    public void dismissLoadingSpinner() {
        dismissProgress();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void clearMessageText() {
        binding.esMsgTxt.setText("");
    }

    @Override
    public void setMessageTextColor(int colorResId) {
        binding.esMsgTxt.setTextColor(colorResId);
    }

    @Override
    public void showProgress() {
        // The progress dialog gets an empty title and an empty message.
        AlwaysOnUtilities.showProgressDialog(this, "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(this);
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
