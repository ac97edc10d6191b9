/*
 * Binds the fragment_home_main layout to typed fields. inflate turns the layout into a view tree
 * and hands its root to bind, which looks up thirteen child views by id and passes them, with the
 * root, to the private constructor. The root must itself be a ConstraintLayout and is stored
 * twice, as rootView and as HomeMainLayout. Once bind returns, every field is set and final. If
 * any lookup fails, no binding is built and a NullPointerException names the first id not found,
 * in the fixed order the lookups run.
 */
package xyz.garrerio.tripplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.garrerio.tripplan.R;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads reach
 * the constructor through bind as well.
 */
public final class FragmentHomeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root for this field instead of finding it by id.
   */
  @NonNull
  public final ConstraintLayout HomeMainLayout;

  @NonNull
  public final ConstraintLayout conIndex;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageButton imgTitleList;

  @NonNull
  public final TextView texTotalKm;

  @NonNull
  public final TextView texTotalKmh;

  @NonNull
  public final TextView texTotalStay;

  @NonNull
  public final TextView texTotalTime;

  @NonNull
  public final TextView texTripDate;

  @NonNull
  public final TextView texTripTitle;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView21;

  /**
   * Backed by the id entry trip_recyclerView; the field name drops the underscore and capitalises
   * the following letter.
   */
  @NonNull
  public final RecyclerView tripRecyclerView;

  private FragmentHomeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout HomeMainLayout, @NonNull ConstraintLayout conIndex,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageButton imgTitleList, @NonNull TextView texTotalKm,
      @NonNull TextView texTotalKmh, @NonNull TextView texTotalStay, @NonNull TextView texTotalTime,
      @NonNull TextView texTripDate, @NonNull TextView texTripTitle, @NonNull TextView textView18,
      @NonNull TextView textView21, @NonNull RecyclerView tripRecyclerView) {
    this.rootView = rootView;
    this.HomeMainLayout = HomeMainLayout;
    this.conIndex = conIndex;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.imgTitleList = imgTitleList;
    this.texTotalKm = texTotalKm;
    this.texTotalKmh = texTotalKmh;
    this.texTotalStay = texTotalStay;
    this.texTotalTime = texTotalTime;
    this.texTripDate = texTripDate;
    this.texTripTitle = texTripTitle;
    this.textView18 = textView18;
    this.textView21 = textView21;
    this.tripRecyclerView = tripRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which is what bind must receive; a non-null parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    // True requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a ConstraintLayout, before any id
      // lookup runs.
      ConstraintLayout HomeMainLayout = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several views are missing only the earliest is
      // reported: with both texTotalKm and textView21 absent, id still holds R.id.texTotalKm at
      // the break.
      id = R.id.conIndex;
      ConstraintLayout conIndex = ViewBindings.findChildViewById(rootView, id);
      if (conIndex == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imgTitleList;
      ImageButton imgTitleList = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleList == null) {
        break missingId;
      }

      id = R.id.texTotalKm;
      TextView texTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (texTotalKm == null) {
        break missingId;
      }

      id = R.id.texTotalKmh;
      TextView texTotalKmh = ViewBindings.findChildViewById(rootView, id);
      if (texTotalKmh == null) {
        break missingId;
      }

      id = R.id.texTotalStay;
      TextView texTotalStay = ViewBindings.findChildViewById(rootView, id);
      if (texTotalStay == null) {
        break missingId;
      }

      id = R.id.texTotalTime;
      TextView texTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (texTotalTime == null) {
        break missingId;
      }

      id = R.id.texTripDate;
      TextView texTripDate = ViewBindings.findChildViewById(rootView, id);
      if (texTripDate == null) {
        break missingId;
      }

      id = R.id.texTripTitle;
      TextView texTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (texTripTitle == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.trip_recyclerView;
      RecyclerView tripRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tripRecyclerView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView is cast again for the root
      // field, so getRoot() and HomeMainLayout return the same instance.
      return new FragmentHomeMainBinding((ConstraintLayout) rootView, HomeMainLayout, conIndex,
          constraintLayout, constraintLayout2, imgTitleList, texTotalKm, texTotalKmh, texTotalStay,
          texTotalTime, texTripDate, texTripTitle, textView18, textView21, tripRecyclerView);
    }
    // Reached only through a break, with id holding the first lookup that returned null. The name
    // has the form package:type/entry, e.g. "xyz.garrerio.tripplan:id/conIndex".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
