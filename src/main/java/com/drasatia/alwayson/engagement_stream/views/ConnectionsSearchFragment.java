/*
 * Lets the user search members and act on connection requests. A search fires when the keyboard's
 * search or done action is pressed, and the typed text goes to the presenter. The presenter
 * answers through the view methods here: help text, a result list, toasts, the spinner and
 * navigation. Each result row shows only the buttons that fit its connection status, and each
 * button hands that row's connection back to the presenter. The context saved in onAttach serves
 * Glide, the layout manager and both context getters.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.databinding.FragmentConnectionsSearchBinding;
import com.drasatia.alwayson.databinding.ItemConnectionsSearchViewholderBinding;
import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsSearchPresenterImpl;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.List;

/** Finds members by e-mail address to send them a connection request. */
public class ConnectionsSearchFragment extends Fragment implements ConnectionsSearchView {

    private FragmentConnectionsSearchBinding binding;
    private ConnectionsSearchPresenterImpl presenter;
    /**
     * Set in onAttach, before onCreateView uses it. getAppContext and getActivityContext read it,
     * so they depend on the fragment having been attached.
     */
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConnectionsSearchBinding.inflate(inflater, container, false);
        binding.fragmentConnectionsSearchRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Created with each new view. The input listener below and the row buttons call it.
        presenter = new ConnectionsSearchPresenterImpl(this);
        binding.fragmentConnectionsSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Either the search or the done action submits, so it works whichever action the
            // keyboard offers. Returning true consumes the action; any other action returns false
            // for default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.onSearchInput(v.getText().toString());
                return true;
            }
            return false;
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is told on every resume, including the return from a profile opened here.
        presenter.onResume();
    }

    @Override
    public void showSearchHelp(int searchHelpId) {
        // The text is a string resource id chosen by the presenter.
        binding.fragmentConnectionsSearchHelp.setText(searchHelpId);
        binding.fragmentConnectionsSearchHelp.setVisibility(View.VISIBLE);
    }

    @Override
    public void displaySearchResults(List<Connection> results) {
        // Results replace the help text. An empty list leaves an empty recycler with the help
        // still hidden.
        binding.fragmentConnectionsSearchHelp.setVisibility(View.GONE);
        // A new adapter is built for each result set and reads the given list by position. It has
        // a single view type and an anonymous holder, so rows are bound through their item view.
        binding.fragmentConnectionsSearchRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemConnectionsSearchViewholderBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // bind() looks up the child views inside the item view created in
                // onCreateViewHolder.
                bindResult(ItemConnectionsSearchViewholderBinding.bind(holder.itemView), results.get(position));
            }

            @Override
            public int getItemCount() {
                return results.size();
            }
        });
    }

    /**
     * Every button's visibility and listener is set on each bind, so a recycled row keeps nothing
     * from its previous connection.
     */
    private void bindResult(ItemConnectionsSearchViewholderBinding row, Connection connection) {
        Connection.ConnectionDisplayStatus status = connection.getConnectionDisplayStatus();
        row.connectionsSearchName.setText(connection.getFirstName() + " " + connection.getLastName());
        Glide.with(mContext).load(connection.getAvatarUrl()).into(row.connectionsSearchAvatar);
        // NO_CONNECTION shows Add. RESPONSE_NEEDED shows Accept and Decline. WAITING_RESPONSE
        // shows Resend and Cancel. INNER_CIRCLE or OUTER_CIRCLE shows View profile. Any other
        // status hides all six.
        row.connectionsSearchButtonAdd.setVisibility(status == Connection.ConnectionDisplayStatus.NO_CONNECTION ? View.VISIBLE : View.GONE);
        row.connectionsSearchButtonAccept.setVisibility(status == Connection.ConnectionDisplayStatus.RESPONSE_NEEDED ? View.VISIBLE : View.GONE);
        row.connectionsSearchButtonDecline.setVisibility(status == Connection.ConnectionDisplayStatus.RESPONSE_NEEDED ? View.VISIBLE : View.GONE);
        row.connectionsSearchButtonResend.setVisibility(status == Connection.ConnectionDisplayStatus.WAITING_RESPONSE ? View.VISIBLE : View.GONE);
        row.connectionsSearchButtonCancel.setVisibility(status == Connection.ConnectionDisplayStatus.WAITING_RESPONSE ? View.VISIBLE : View.GONE);
        boolean connected = status == Connection.ConnectionDisplayStatus.INNER_CIRCLE || status == Connection.ConnectionDisplayStatus.OUTER_CIRCLE;
        row.connectionsSearchButtonViewProfile.setVisibility(connected ? View.VISIBLE : View.GONE);
        // Each listener captures the connection bound at this moment, so a tap reports the row's
        // current connection.
        row.connectionsSearchButtonAdd.setOnClickListener(v -> presenter.onAddClicked(connection));
        row.connectionsSearchButtonAccept.setOnClickListener(v -> presenter.onAcceptClicked(connection));
        row.connectionsSearchButtonDecline.setOnClickListener(v -> presenter.onDeclineClicked(connection));
        row.connectionsSearchButtonResend.setOnClickListener(v -> presenter.onResendClick(connection));
        row.connectionsSearchButtonCancel.setOnClickListener(v -> presenter.onCancelClicked(connection));
        row.connectionsSearchButtonViewProfile.setOnClickListener(v -> presenter.onViewProfileClicked(connection));
    }

    @Override
    public void clearInputField() {
        binding.fragmentConnectionsSearchInput.setText("");
    }

    @Override
    public void navigateToProfile(Connection clickedConnection) {
        // Opens the profile in this fragment's container with a back-stack entry, so Back returns
        // to the search.
        getParentFragmentManager().beginTransaction()
                .replace(getId(), ConnectionsProfileFragment.newInstance(clickedConnection.getActorId()))
                .addToBackStack(null).commit();
    }

    @Override
    public void resetActionButton(Connection connection) {
        // The whole list is redrawn, and each row re-reads its connection's status in bindResult.
        // Before any results are shown there is no adapter, and nothing happens.
        RecyclerView.Adapter<?> adapter = binding.fragmentConnectionsSearchRecycler.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayConnectionRequestSent() {
        new LoginUtility().displayCustomSuccessToast(mContext, getString(R.string.txt_success), getString(R.string.txt_request_sent));
    }

    @Override
    public void showProgress() {
        binding.fragmentConnectionsSearchLoadingSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgress() {
        binding.fragmentConnectionsSearchLoadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public Context getAppContext() {
        // Derived from the context saved in onAttach.
        return mContext.getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }
}
