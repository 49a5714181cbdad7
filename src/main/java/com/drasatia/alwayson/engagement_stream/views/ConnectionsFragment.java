/*
 * Lists the member's connections and turns each tap into a call on ConnectionsPresenter, which
 * answers through the ConnectionsView callbacks. onCreateView makes and binds the presenter,
 * onResume sets the toolbar title and calls presenter.onResume, and onDestroyView calls
 * presenter.onDestroy. The presenter either hands a list to displayConnections or calls
 * displayNoConnectionsMessage. Navigation replaces this screen through open() and keeps it on the
 * back stack. The row menu is a bottom sheet that shares the same presenter.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.databinding.FragmentConnectionsBinding;
import com.drasatia.alwayson.databinding.ItemConnectionsViewholderBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsPresenter;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsPresenterImpl;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.List;

/**
 * The member's connections ("Connections"): each with the last message, the answer to a pending
 * request (accept, decline, resend, cancel) and a menu (profile, message, circle, disconnect).
 * Search adds a connection; a connection opens the conversation with it.
 */
public class ConnectionsFragment extends Fragment implements ConnectionsView {

    private FragmentConnectionsBinding binding;
    private ConnectionsPresenter presenter;
    /**
     * Host context from onAttach, used for the layout manager, image loading, dialogs and toasts.
     */
    private Context mContext;

    public static ConnectionsFragment newInstance() {
        return new ConnectionsFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConnectionsBinding.inflate(inflater, container, false);
        binding.fragmentConnectionsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        presenter = new ConnectionsPresenterImpl();
        // The presenter is bound to this view before onResume calls presenter.onResume.
        presenter.bindView(this);
        binding.fragmentConnectionsButtonAddContact.setOnClickListener(v -> presenter.onAddContactClicked());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title comes from the menu name of the connections entry. It is set again on every
        // resume because screens opened from here, such as the conversation, set their own title.
        ESUtility.setToolBarTitle(mContext, getActivity(), ESUtility.getMenuName(mContext, ESUtility.CONNECTIONS_CONSTANT));
        presenter.onResume();
    }

    @Override
    public void onDestroyView() {
        // This matches bindView in onCreateView: the presenter is released with each destroyed
        // view, and a new one is made when the view is recreated.
        presenter.onDestroy();
        super.onDestroyView();
    }

    /** Opens a screen in this one's place, back returning here. */
    private void open(Fragment fragment) {
        // getId() is this fragment's container id, so the new screen takes that container.
        // addToBackStack lets back restore this list, which runs onCreateView and onResume again.
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).addToBackStack(null).commit();
    }

    @Override
    public void displayConnections(List<Connection> connections) {
        // Undoes displayNoConnectionsMessage, since either call may come after the other.
        binding.fragmentConnectionsNoConnectionsMessage.setVisibility(View.GONE);
        binding.fragmentConnectionsRecycler.setVisibility(View.VISIBLE);
        // Every call sets a new adapter, which reads the given list directly instead of copying
        // it.
        binding.fragmentConnectionsRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemConnectionsViewholderBinding row = ItemConnectionsViewholderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // row.
                return new RecyclerView.ViewHolder(row.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The row binding is recovered from the item view on each bind instead of being
                // kept in the holder.
                bindConnection(ItemConnectionsViewholderBinding.bind(holder.itemView), connections.get(position));
            }

            @Override
            public int getItemCount() {
                return connections.size();
            }
        });
    }

    private void bindConnection(ItemConnectionsViewholderBinding row, Connection connection) {
        Connection.ConnectionDisplayStatus status = connection.getConnectionDisplayStatus();
        row.connectionsName.setText(connection.getFirstName() + " " + connection.getLastName());
        row.connectionsRecentMessage.setText(connection.getRecentMessage());
        row.connectionsStatusMessage.setText(connection.getStatusMessage());
        Glide.with(mContext).load(connection.getAvatarUrl()).into(row.connectionsAvatar);
        // Only two statuses get response buttons. RESPONSE_NEEDED shows accept and decline,
        // WAITING_RESPONSE shows resend and cancel, and both hide the options menu. Any other
        // status, such as INNER_CIRCLE, hides the button container and shows the options menu.
        boolean needsResponse = status == Connection.ConnectionDisplayStatus.RESPONSE_NEEDED;
        boolean waiting = status == Connection.ConnectionDisplayStatus.WAITING_RESPONSE;
        row.connectionsButtonContainer.setVisibility(needsResponse || waiting ? View.VISIBLE : View.GONE);
        row.connectionsButtonAccept.setVisibility(needsResponse ? View.VISIBLE : View.GONE);
        row.connectionsButtonDecline.setVisibility(needsResponse ? View.VISIBLE : View.GONE);
        row.connectionsButtonResend.setVisibility(waiting ? View.VISIBLE : View.GONE);
        row.connectionsButtonCancel.setVisibility(waiting ? View.VISIBLE : View.GONE);
        row.connectionsOptions.setVisibility(needsResponse || waiting ? View.GONE : View.VISIBLE);
        // Listeners are set on every bind because a recycled row must act on the connection it now
        // shows.
        row.connectionsButtonAccept.setOnClickListener(v -> presenter.onAcceptClicked(connection));
        row.connectionsButtonDecline.setOnClickListener(v -> presenter.onDeclineClicked(connection));
        row.connectionsButtonResend.setOnClickListener(v -> presenter.onResendClicked(connection));
        row.connectionsButtonCancel.setOnClickListener(v -> presenter.onCancelClicked(connection));
        row.connectionsOptions.setOnClickListener(v -> presenter.onOptionClicked(connection, v));
        row.connectionsAvatar.setOnClickListener(v -> presenter.onConnectionAvatarClicked(connection));
        row.connectionsName.setOnClickListener(v -> presenter.onConnectionNameClicked(connection));
        // The avatar and the name have their own listeners, so taps on them go to those presenter
        // methods instead of onConnectionClicked.
        row.getRoot().setOnClickListener(v -> presenter.onConnectionClicked(connection));
    }

    @Override
    public void navigateToProfile(Connection clickedConnection) {
        open(ConnectionsProfileFragment.newInstance(clickedConnection.getActorId()));
    }

    @Override
    public void displayNoConnectionsMessage() {
        binding.fragmentConnectionsRecycler.setVisibility(View.GONE);
        binding.fragmentConnectionsNoConnectionsMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToMessages(Connection clickedConnection) {
        // The first and last name are joined to become the title of the conversation screen.
        open(ConnectionsMessageFragment.newInstance(clickedConnection.getActorId(),
                clickedConnection.getFirstName() + " " + clickedConnection.getLastName()));
    }

    @Override
    public void displayOptionsMenu(Connection clickedConnection, View clickedView) {
        BottomSheetConnectedMemberProfile sheet = new BottomSheetConnectedMemberProfile();
        // The sheet gets the same presenter, so its menu choices reach this screen's callbacks.
        sheet.passRequiredData(clickedConnection, presenter);
        sheet.show(getChildFragmentManager(), sheet.getTag());
    }

    @Override
    public void displayDisconnectConfirmation(Connection clickedConnection) {
        // Only Yes calls onDisconnectConfirmed; No passes a null listener, which just closes the
        // dialog.
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.txt_disconnect_confirmation)
                .setPositiveButton(R.string.txt_yes, (dialog, which) -> presenter.onDisconnectConfirmed(clickedConnection))
                .setNegativeButton(R.string.txt_no, null)
                .show();
    }

    @Override
    public void displayDisconnectSuccess() {
        new LoginUtility().displayCustomSuccessToast(mContext, getString(R.string.txt_success), getString(R.string.txt_disconnected));
    }

    @Override
    public void navigateToConnectionsSearch() {
        open(new ConnectionsSearchFragment());
    }

    @Override
    public void displayCircleChangeConfirmation(Connection.ConnectionDisplayStatus status) {
        // INNER_CIRCLE gives the inner-circle message, and any other status gives the outer-circle
        // one.
        new LoginUtility().displayCustomSuccessToast(mContext, getString(R.string.txt_success),
                getString(status == Connection.ConnectionDisplayStatus.INNER_CIRCLE ? R.string.txt_moved_inner_circle : R.string.txt_moved_outer_circle));
    }

    @Override
    public void showProgress() {
        // Progress here is an inline spinner in the layout, not the progress dialog the other
        // screens use.
        binding.fragmentConnectionsLoadingSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgress() {
        binding.fragmentConnectionsLoadingSpinner.setVisibility(View.GONE);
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
