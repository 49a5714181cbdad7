/*
 * Shows the member's messages as two pager tabs: the coach's messages and the member's
 * conversations. Each tab is a plain ListView of text rows. MessagesViewPresenter is created with
 * the view and called on every resume. init builds the pager and both lists, which
 * setMyCoachAdapter and setMyConversationsAdapter then fill, so init must run first. The root view
 * is also stored in the field inherited from MessagesParentView, and page changes go to the
 * listener that class supplies.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.ActivityEsMessagesViewBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.MessagesParentView;
import com.drasatia.alwayson.engagement_stream.models.MessagesModel;
import com.drasatia.alwayson.engagement_stream.presenters.MessagesViewPresenter;
import com.drasatia.alwayson.engagement_stream.views.MessagesView;

import java.util.ArrayList;

/**
 * Messages ("Messaging"): the messages from the member's coach and the member's conversations,
 * as two tabs.
 */
public class MessagingFragment extends MessagesParentView implements MessagesView {

    private ActivityEsMessagesViewBinding binding;
    private MessagesViewPresenter presenter;
    /**
     * Index 0 is the coach tab and index 1 the conversations tab, in the same order as the titles.
     * Both stay null until init.
     */
    private final ListView[] lists = new ListView[2];
    private Context mContext;

    public static MessagingFragment newInstance() {
        return new MessagingFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityEsMessagesViewBinding.inflate(inflater, container, false);
        // Stored in the inherited field as well as returned.
        view = binding.getRoot();
        presenter = new MessagesViewPresenter(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is the menu name for the messaging entry, set before the presenter runs.
        ESUtility.setToolBarTitle(mContext, getActivity(), ESUtility.getMenuName(mContext, ESUtility.MESSAGING_CONSTANT));
        presenter.onResume();
    }

    @Override
    public void init() {
        // A later call, such as on another resume, keeps the existing pager and lists, so rows
        // already shown are not lost.
        if (binding.messagesViewPager.getAdapter() != null) {
            return;
        }
        lists[0] = new ListView(mContext);
        lists[1] = new ListView(mContext);
        String[] titles = {getString(R.string.txt_my_coach), getString(R.string.txt_my_conversations)};
        binding.messagesViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Always two pages, one per ListView.
                return lists.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View page, @NonNull Object object) {
                // Each page object is the ListView itself, so identity comparison is enough.
                return page == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The same ListView instance is added whenever its page is created. destroyItem
                // removes it when the page leaves, so it can be added again.
                container.addView(lists[position]);
                return lists[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Page changes go to the listener MessagesParentView provides.
        binding.messagesViewPager.addOnPageChangeListener(getPageChangeListener());
        // Tab titles come from getPageTitle.
        binding.messagesTabView.setupWithViewPager(binding.messagesViewPager);
    }

    private void showMessages(ListView list, ArrayList<MessagesModel> messageModels) {
        ArrayList<String> rows = new ArrayList<>();
        for (MessagesModel message : messageModels) {
            // One row per message, with title, message and timestamp on three lines. An empty list
            // gives an empty tab.
            rows.add(message.getTitle() + "\n" + message.getMessage() + "\n" + message.getTimeStamp());
        }
        // A new adapter on each call replaces the earlier rows.
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void setMyCoachAdapter(ArrayList<MessagesModel> messageModels) {
        // lists[0] exists only after init, so this must be called after it.
        showMessages(lists[0], messageModels);
    }

    @Override
    public void setMyConversationsAdapter(ArrayList<MessagesModel> messageModels) {
        showMessages(lists[1], messageModels);
    }

    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(mContext, "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(mContext);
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
