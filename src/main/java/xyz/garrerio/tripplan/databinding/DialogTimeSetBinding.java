/*
 * Binds the time-set dialog layout: a CheckBox, two RadioButtons, a RadioGroup and ten TextViews.
 * Both inflate overloads inflate the tree and pass it to bind. bind looks up each child by id in a
 * fixed order. The first null lookup ends the search and raises a NullPointerException naming that
 * id; otherwise the found views go through the private constructor into public final fields.
 */
package xyz.garrerio.tripplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.garrerio.tripplan.R;

/**
 * The private constructor leaves bind as the only way to obtain an instance, so all fields hold
 * views that were found.
 */
public final class DialogTimeSetBinding implements ViewBinding {
  /**
   * Holds the root after bind's cast, so getRoot can return it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cheNow;

  @NonNull
  public final RadioButton radShift;

  @NonNull
  public final RadioButton radStay;

  /**
   * Bound as a separate field from radShift and radStay. The binding itself does not connect the
   * group to the buttons.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView texCancelBut;

  @NonNull
  public final TextView texDecideBut;

  @NonNull
  public final TextView texInputTimeBut;

  @NonNull
  public final TextView texMessageDialog;

  @NonNull
  public final TextView texSiteTitle;

  @NonNull
  public final TextView texTimeAfter;

  @NonNull
  public final TextView texTimeBefore;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView8;

  /**
   * Assigns the fifteen references in order and performs no validation, relying on bind's null
   * checks.
   */
  private DialogTimeSetBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cheNow,
      @NonNull RadioButton radShift, @NonNull RadioButton radStay, @NonNull RadioGroup radioGroup,
      @NonNull TextView texCancelBut, @NonNull TextView texDecideBut,
      @NonNull TextView texInputTimeBut, @NonNull TextView texMessageDialog,
      @NonNull TextView texSiteTitle, @NonNull TextView texTimeAfter,
      @NonNull TextView texTimeBefore, @NonNull TextView textView11, @NonNull TextView textView4,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.cheNow = cheNow;
    this.radShift = radShift;
    this.radStay = radStay;
    this.radioGroup = radioGroup;
    this.texCancelBut = texCancelBut;
    this.texDecideBut = texDecideBut;
    this.texInputTimeBut = texInputTimeBut;
    this.texMessageDialog = texMessageDialog;
    this.texSiteTitle = texSiteTitle;
    this.texTimeAfter = texTimeAfter;
    this.texTimeBefore = texTimeBefore;
    this.textView11 = textView11;
    this.textView4 = textView4;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching. The inflated root then gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the call returns the root view. parent, when given, still
    // provides layout params.
    View root = inflater.inflate(R.layout.dialog_time_set, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id first, so a break leaves id equal to the view that was not found.
    // Reordering the lookups changes which id is reported when several are missing.
    missingId: {
      id = R.id.cheNow;
      // The lookup returns the view cast to CheckBox. A view with this id of another class throws
      // ClassCastException instead of returning null.
      CheckBox cheNow = ViewBindings.findChildViewById(rootView, id);
      if (cheNow == null) {
        break missingId;
      }

      id = R.id.radShift;
      RadioButton radShift = ViewBindings.findChildViewById(rootView, id);
      if (radShift == null) {
        break missingId;
      }

      id = R.id.radStay;
      RadioButton radStay = ViewBindings.findChildViewById(rootView, id);
      if (radStay == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.texCancelBut;
      TextView texCancelBut = ViewBindings.findChildViewById(rootView, id);
      if (texCancelBut == null) {
        break missingId;
      }

      id = R.id.texDecideBut;
      TextView texDecideBut = ViewBindings.findChildViewById(rootView, id);
      if (texDecideBut == null) {
        break missingId;
      }

      id = R.id.texInputTimeBut;
      TextView texInputTimeBut = ViewBindings.findChildViewById(rootView, id);
      if (texInputTimeBut == null) {
        break missingId;
      }

      id = R.id.texMessageDialog;
      TextView texMessageDialog = ViewBindings.findChildViewById(rootView, id);
      if (texMessageDialog == null) {
        break missingId;
      }

      id = R.id.texSiteTitle;
      TextView texSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (texSiteTitle == null) {
        break missingId;
      }

      id = R.id.texTimeAfter;
      TextView texTimeAfter = ViewBindings.findChildViewById(rootView, id);
      if (texTimeAfter == null) {
        break missingId;
      }

      id = R.id.texTimeBefore;
      TextView texTimeBefore = ViewBindings.findChildViewById(rootView, id);
      if (texTimeBefore == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Every lookup has succeeded by here. The root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new DialogTimeSetBinding((ConstraintLayout) rootView, cheNow, radShift, radStay,
          radioGroup, texCancelBut, texDecideBut, texInputTimeBut, texMessageDialog, texSiteTitle,
          texTimeAfter, texTimeBefore, textView11, textView4, textView8);
    }
    // A missing radStay gives "Missing required view with ID: xyz.garrerio.tripplan:id/radStay".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces the same exception type; the message carries the full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
