/*
 * Binds the PIN entry screen: twelve keypad buttons, a try-again button, four PIN TextViews, a
 * biometrics text, two heading texts, a logo and the layouts that group them. bind checks 25 child
 * ids in the same order the fields are declared. It fails on the first missing one. The root
 * RelativeLayout is also exposed as enterPinView, so that field is never looked up and cannot be
 * what triggers the error.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityEnterPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared and checked in alphabetical order, not keypad position, and that order decides which
   * missing button the error reports.
   */
  @NonNull
  public final Button btnBackSpace;

  @NonNull
  public final Button btnBlank;

  @NonNull
  public final Button btnEight;

  @NonNull
  public final Button btnFive;

  @NonNull
  public final Button btnFour;

  @NonNull
  public final Button btnNine;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnSeven;

  @NonNull
  public final Button btnSix;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final Button btnZero;

  @NonNull
  public final Button buttonTryAgain;

  /**
   * Declared as TextView, so any TextView subclass, including EditText, satisfies the lookup.
   */
  @NonNull
  public final TextView editTextEnterPinFour;

  @NonNull
  public final TextView editTextEnterPinOne;

  @NonNull
  public final TextView editTextEnterPinThree;

  @NonNull
  public final TextView editTextEnterPinTwo;

  /**
   * Set from rootView in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout enterPinView;

  @NonNull
  public final ImageView imgAlwaysOnLogo;

  @NonNull
  public final LinearLayout linearLayoutPin;

  @NonNull
  public final LinearLayout lytEnterPin;

  @NonNull
  public final TableLayout lytKeypad;

  @NonNull
  public final RelativeLayout pinView;

  @NonNull
  public final TextView textEnableBiometrics;

  @NonNull
  public final TextView textEnterYourPin;

  @NonNull
  public final TextView textEnterYourPinDescription;

  /**
   * The root arrives twice, as rootView and again as enterPinView, and both fields point at the
   * same RelativeLayout.
   */
  private ActivityEnterPinBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBackSpace,
      @NonNull Button btnBlank, @NonNull Button btnEight, @NonNull Button btnFive,
      @NonNull Button btnFour, @NonNull Button btnNine, @NonNull Button btnOne,
      @NonNull Button btnSeven, @NonNull Button btnSix, @NonNull Button btnThree,
      @NonNull Button btnTwo, @NonNull Button btnZero, @NonNull Button buttonTryAgain,
      @NonNull TextView editTextEnterPinFour, @NonNull TextView editTextEnterPinOne,
      @NonNull TextView editTextEnterPinThree, @NonNull TextView editTextEnterPinTwo,
      @NonNull RelativeLayout enterPinView, @NonNull ImageView imgAlwaysOnLogo,
      @NonNull LinearLayout linearLayoutPin, @NonNull LinearLayout lytEnterPin,
      @NonNull TableLayout lytKeypad, @NonNull RelativeLayout pinView,
      @NonNull TextView textEnableBiometrics, @NonNull TextView textEnterYourPin,
      @NonNull TextView textEnterYourPinDescription) {
    this.rootView = rootView;
    this.btnBackSpace = btnBackSpace;
    this.btnBlank = btnBlank;
    this.btnEight = btnEight;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
    this.buttonTryAgain = buttonTryAgain;
    this.editTextEnterPinFour = editTextEnterPinFour;
    this.editTextEnterPinOne = editTextEnterPinOne;
    this.editTextEnterPinThree = editTextEnterPinThree;
    this.editTextEnterPinTwo = editTextEnterPinTwo;
    this.enterPinView = enterPinView;
    this.imgAlwaysOnLogo = imgAlwaysOnLogo;
    this.linearLayoutPin = linearLayoutPin;
    this.lytEnterPin = lytEnterPin;
    this.lytKeypad = lytKeypad;
    this.pinView = pinView;
    this.textEnableBiometrics = textEnableBiometrics;
    this.textEnterYourPin = textEnterYourPin;
    this.textEnterYourPinDescription = textEnterYourPinDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, which bind casts to
    // RelativeLayout. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The first failing lookup in order wins. For example, with btn_one and btn_nine both missing,
    // the error reports btn_nine because its check comes earlier.
    missingId: {
      id = R.id.btn_back_space;
      Button btnBackSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSpace == null) {
        break missingId;
      }

      id = R.id.btn_blank;
      Button btnBlank = ViewBindings.findChildViewById(rootView, id);
      if (btnBlank == null) {
        break missingId;
      }

      id = R.id.btn_eight;
      Button btnEight = ViewBindings.findChildViewById(rootView, id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btn_five;
      Button btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btn_four;
      Button btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btn_nine;
      Button btnNine = ViewBindings.findChildViewById(rootView, id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btn_one;
      Button btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_seven;
      Button btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btn_six;
      Button btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btn_three;
      Button btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btn_two;
      Button btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btn_zero;
      Button btnZero = ViewBindings.findChildViewById(rootView, id);
      if (btnZero == null) {
        break missingId;
      }

      id = R.id.buttonTryAgain;
      Button buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      // The four PIN views are checked in the order Four, One, Three, Two, so a missing
      // edit_text_enter_pin_four is reported before a missing edit_text_enter_pin_one.
      id = R.id.edit_text_enter_pin_four;
      TextView editTextEnterPinFour = ViewBindings.findChildViewById(rootView, id);
      if (editTextEnterPinFour == null) {
        break missingId;
      }

      id = R.id.edit_text_enter_pin_one;
      TextView editTextEnterPinOne = ViewBindings.findChildViewById(rootView, id);
      if (editTextEnterPinOne == null) {
        break missingId;
      }

      id = R.id.edit_text_enter_pin_three;
      TextView editTextEnterPinThree = ViewBindings.findChildViewById(rootView, id);
      if (editTextEnterPinThree == null) {
        break missingId;
      }

      id = R.id.edit_text_enter_pin_two;
      TextView editTextEnterPinTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTextEnterPinTwo == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so this step cannot break out. The cast
      // happens before the remaining lookups, so a root that is not a RelativeLayout raises
      // ClassCastException even when later ids are also absent.
      RelativeLayout enterPinView = (RelativeLayout) rootView;

      id = R.id.img_always_on_logo;
      ImageView imgAlwaysOnLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAlwaysOnLogo == null) {
        break missingId;
      }

      id = R.id.linear_layout_pin;
      LinearLayout linearLayoutPin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPin == null) {
        break missingId;
      }

      id = R.id.lyt_enter_pin;
      LinearLayout lytEnterPin = ViewBindings.findChildViewById(rootView, id);
      if (lytEnterPin == null) {
        break missingId;
      }

      id = R.id.lyt_keypad;
      // Typed as TableLayout, so the view under lyt_keypad must be a TableLayout or a subclass of
      // it.
      TableLayout lytKeypad = ViewBindings.findChildViewById(rootView, id);
      if (lytKeypad == null) {
        break missingId;
      }

      id = R.id.pin_view;
      RelativeLayout pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      // This id is camelCase like buttonTryAgain, so the resource name in any error has the same
      // spelling.
      id = R.id.textEnableBiometrics;
      TextView textEnableBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (textEnableBiometrics == null) {
        break missingId;
      }

      id = R.id.text_enter_your_pin;
      TextView textEnterYourPin = ViewBindings.findChildViewById(rootView, id);
      if (textEnterYourPin == null) {
        break missingId;
      }

      id = R.id.text_enter_your_pin_description;
      TextView textEnterYourPinDescription = ViewBindings.findChildViewById(rootView, id);
      if (textEnterYourPinDescription == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. The root is passed twice, once as the root and
      // once as enterPinView.
      return new ActivityEnterPinBinding((RelativeLayout) rootView, btnBackSpace, btnBlank,
          btnEight, btnFive, btnFour, btnNine, btnOne, btnSeven, btnSix, btnThree, btnTwo, btnZero,
          buttonTryAgain, editTextEnterPinFour, editTextEnterPinOne, editTextEnterPinThree,
          editTextEnterPinTwo, enterPinView, imgAlwaysOnLogo, linearLayoutPin, lytEnterPin,
          lytKeypad, pinView, textEnableBiometrics, textEnterYourPin, textEnterYourPinDescription);
    }
    // Resolves the failing id to its package:type/entry name, for example
    // com.drasatia.alwayson:id/btn_back_space, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
