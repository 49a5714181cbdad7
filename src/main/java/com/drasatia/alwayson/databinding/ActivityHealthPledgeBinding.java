/*
 * Gives typed access to the six required child views of the activity_health_pledge layout and to
 * its RelativeLayout root: a ProgressBar, a LinearLayout, two TextViews, a plain View and a
 * WebView. The inflate overloads inflate the layout and pass its root to bind. bind locates every
 * child by id in a fixed order and constructs the binding only when all six exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityHealthPledgeBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to RelativeLayout, and the value getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar healthPledgeProgressbar;

  @NonNull
  public final LinearLayout lytHealthPledge;

  @NonNull
  public final TextView textViewHealthPledgeAccept;

  @NonNull
  public final TextView textViewHealthPledgeDecline;

  @NonNull
  public final View viewGreyLine;

  /**
   * Held like the other views. The binding sets nothing on it, so loading content and managing the
   * WebView are left to whoever holds the binding.
   */
  @NonNull
  public final WebView webViewHealthPledgeContent;

  /**
   * Private, so bind is the only way in, and bind guarantees none of the six children is null.
   * Values are stored as given.
   */
  private ActivityHealthPledgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar healthPledgeProgressbar, @NonNull LinearLayout lytHealthPledge,
      @NonNull TextView textViewHealthPledgeAccept, @NonNull TextView textViewHealthPledgeDecline,
      @NonNull View viewGreyLine, @NonNull WebView webViewHealthPledgeContent) {
    this.rootView = rootView;
    this.healthPledgeProgressbar = healthPledgeProgressbar;
    this.lytHealthPledge = lytHealthPledge;
    this.textViewHealthPledgeAccept = textViewHealthPledgeAccept;
    this.textViewHealthPledgeDecline = textViewHealthPledgeDecline;
    this.viewGreyLine = viewGreyLine;
    this.webViewHealthPledgeContent = webViewHealthPledgeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthPledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthPledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root, and parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_health_pledge, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthPledgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break out of this block leaves id naming the first
    // view that could not be found.
    missingId: {
      id = R.id.health_pledge_progressbar;
      ProgressBar healthPledgeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (healthPledgeProgressbar == null) {
        break missingId;
      }

      id = R.id.lyt_health_pledge;
      LinearLayout lytHealthPledge = ViewBindings.findChildViewById(rootView, id);
      if (lytHealthPledge == null) {
        break missingId;
      }

      id = R.id.text_view_health_pledge_accept;
      TextView textViewHealthPledgeAccept = ViewBindings.findChildViewById(rootView, id);
      if (textViewHealthPledgeAccept == null) {
        break missingId;
      }

      id = R.id.text_view_health_pledge_decline;
      TextView textViewHealthPledgeDecline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHealthPledgeDecline == null) {
        break missingId;
      }

      id = R.id.view_grey_line;
      View viewGreyLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGreyLine == null) {
        break missingId;
      }

      id = R.id.web_view_health_pledge_content;
      WebView webViewHealthPledgeContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewHealthPledgeContent == null) {
        break missingId;
      }

      // All six lookups succeeded by this point. The cast throws ClassCastException if the root is
      // not a RelativeLayout, so a missing child is always reported before a wrong root type.
      return new ActivityHealthPledgeBinding((RelativeLayout) rootView, healthPledgeProgressbar,
          lytHealthPledge, textViewHealthPledgeAccept, textViewHealthPledgeDecline, viewGreyLine,
          webViewHealthPledgeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree lacking view_grey_line fails here with that id's name, and the WebView
    // lookup after it never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
