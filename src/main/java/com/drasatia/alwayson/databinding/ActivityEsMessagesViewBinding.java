/*
 * Gives typed access to a messages screen made of a TabLayout and a ViewPager below a LinearLayout
 * root. Callers inflate or bind, and bind finds the tab strip and then the pager, returning a
 * binding only when both exist. Linking the tabs to the pager is done by whatever code holds the
 * binding, not here.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drasatia.alwayson.R;

public final class ActivityEsMessagesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout messagesTabView;

  @NonNull
  public final ViewPager messagesViewPager;

  private ActivityEsMessagesViewBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout messagesTabView, @NonNull ViewPager messagesViewPager) {
    this.rootView = rootView;
    this.messagesTabView = messagesTabView;
    this.messagesViewPager = messagesViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsMessagesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsMessagesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. The optional addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_es_messages_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsMessagesViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The tab view is checked first, so if both are missing the error names messages_tab_view.
    missingId: {
      id = R.id.messages_tab_view;
      TabLayout messagesTabView = ViewBindings.findChildViewById(rootView, id);
      if (messagesTabView == null) {
        break missingId;
      }

      id = R.id.messages_view_pager;
      ViewPager messagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (messagesViewPager == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityEsMessagesViewBinding((LinearLayout) rootView, messagesTabView,
          messagesViewPager);
    }
    // Names the missing view by its resource entry, such as
    // com.drasatia.alwayson:id/messages_view_pager, instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
