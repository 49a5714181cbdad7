/*
 * Binds the cholesterol entry layout, whose root is a RelativeLayout. For total cholesterol, HDL,
 * LDL and triglycerides it exposes one EditText, one TextView and one LinearLayout each, plus the
 * btnNotSure button. bind looks up thirteen children by id in a fixed order, takes the fourteenth
 * view from the root itself, and throws naming the first missing id. inflate only builds the tree
 * and delegates to bind.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemCloseCholesterolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNotSure;

  @NonNull
  public final EditText etHdl;

  @NonNull
  public final EditText etLdl;

  @NonNull
  public final EditText etTotCholesterol;

  @NonNull
  public final EditText etTryglycerides;

  @NonNull
  public final LinearLayout lytHdl;

  @NonNull
  public final LinearLayout lytLdl;

  @NonNull
  public final LinearLayout lytTotCholesterol;

  @NonNull
  public final LinearLayout lytTriglycerides;

  /**
   * Refers to the same object as rootView, since bind assigns the root itself here instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView txtHdl;

  @NonNull
  public final TextView txtLdl;

  @NonNull
  public final TextView txtTotCholesterol;

  @NonNull
  public final TextView txtTriglycerides;

  /**
   * Parameter order matches the call in bind; the many same-typed EditText and TextView arguments
   * mean a swapped pair would still compile, so keep both lists in step.
   */
  private ItemCloseCholesterolBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNotSure,
      @NonNull EditText etHdl, @NonNull EditText etLdl, @NonNull EditText etTotCholesterol,
      @NonNull EditText etTryglycerides, @NonNull LinearLayout lytHdl,
      @NonNull LinearLayout lytLdl, @NonNull LinearLayout lytTotCholesterol,
      @NonNull LinearLayout lytTriglycerides, @NonNull RelativeLayout relativeLayoutMain,
      @NonNull TextView txtHdl, @NonNull TextView txtLdl, @NonNull TextView txtTotCholesterol,
      @NonNull TextView txtTriglycerides) {
    this.rootView = rootView;
    this.btnNotSure = btnNotSure;
    this.etHdl = etHdl;
    this.etLdl = etLdl;
    this.etTotCholesterol = etTotCholesterol;
    this.etTryglycerides = etTryglycerides;
    this.lytHdl = lytHdl;
    this.lytLdl = lytLdl;
    this.lytTotCholesterol = lytTotCholesterol;
    this.lytTriglycerides = lytTriglycerides;
    this.relativeLayoutMain = relativeLayoutMain;
    this.txtHdl = txtHdl;
    this.txtLdl = txtLdl;
    this.txtTotCholesterol = txtTotCholesterol;
    this.txtTriglycerides = txtTriglycerides;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloseCholesterolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloseCholesterolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters for that
    // container, and inflate then returns the layout root itself; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_close_cholesterol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloseCholesterolBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any missing view breaks out here to the throw, and because lookups stop at the first miss, a
    // layout lacking both et_ldl and txt_hdl reports only et_ldl.
    missingId: {
      id = R.id.btn_not_sure;
      Button btnNotSure = ViewBindings.findChildViewById(rootView, id);
      if (btnNotSure == null) {
        break missingId;
      }

      id = R.id.et_hdl;
      EditText etHdl = ViewBindings.findChildViewById(rootView, id);
      if (etHdl == null) {
        break missingId;
      }

      id = R.id.et_ldl;
      EditText etLdl = ViewBindings.findChildViewById(rootView, id);
      if (etLdl == null) {
        break missingId;
      }

      id = R.id.et_tot_cholesterol;
      EditText etTotCholesterol = ViewBindings.findChildViewById(rootView, id);
      if (etTotCholesterol == null) {
        break missingId;
      }

      id = R.id.et_tryglycerides;
      EditText etTryglycerides = ViewBindings.findChildViewById(rootView, id);
      if (etTryglycerides == null) {
        break missingId;
      }

      id = R.id.lyt_hdl;
      LinearLayout lytHdl = ViewBindings.findChildViewById(rootView, id);
      if (lytHdl == null) {
        break missingId;
      }

      id = R.id.lyt_ldl;
      LinearLayout lytLdl = ViewBindings.findChildViewById(rootView, id);
      if (lytLdl == null) {
        break missingId;
      }

      id = R.id.lyt_tot_cholesterol;
      LinearLayout lytTotCholesterol = ViewBindings.findChildViewById(rootView, id);
      if (lytTotCholesterol == null) {
        break missingId;
      }

      id = R.id.lyt_triglycerides;
      LinearLayout lytTriglycerides = ViewBindings.findChildViewById(rootView, id);
      if (lytTriglycerides == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is reused as relativeLayoutMain, so this step can
      // never trigger the missing-view exception.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.txt_hdl;
      TextView txtHdl = ViewBindings.findChildViewById(rootView, id);
      if (txtHdl == null) {
        break missingId;
      }

      id = R.id.txt_ldl;
      TextView txtLdl = ViewBindings.findChildViewById(rootView, id);
      if (txtLdl == null) {
        break missingId;
      }

      id = R.id.txt_tot_cholesterol;
      TextView txtTotCholesterol = ViewBindings.findChildViewById(rootView, id);
      if (txtTotCholesterol == null) {
        break missingId;
      }

      id = R.id.txt_triglycerides;
      TextView txtTriglycerides = ViewBindings.findChildViewById(rootView, id);
      if (txtTriglycerides == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; a root that is not a RelativeLayout has
      // already failed at the earlier cast.
      return new ItemCloseCholesterolBinding((RelativeLayout) rootView, btnNotSure, etHdl, etLdl,
          etTotCholesterol, etTryglycerides, lytHdl, lytLdl, lytTotCholesterol, lytTriglycerides,
          relativeLayoutMain, txtHdl, txtLdl, txtTotCholesterol, txtTriglycerides);
    }
    // id here is the last value assigned before the break, for example R.id.txt_ldl when txt_hdl
    // was found but txt_ldl was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
