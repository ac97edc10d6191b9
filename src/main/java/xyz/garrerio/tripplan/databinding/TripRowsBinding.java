/*
 * Wraps one inflated trip_rows layout, giving typed fields for its eight TextViews and its
 * CardView root. Callers either inflate the layout through inflate, which can attach it to a
 * parent, or pass an existing view to bind. Both paths end in bind, which looks up every child by
 * id and builds the binding only when all of them are found. A missing child stops bind with a
 * NullPointerException naming that id's resource, so a partly filled binding is never returned.
 */
package xyz.garrerio.tripplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.garrerio.tripplan.R;

public final class TripRowsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView texArrival;

  @NonNull
  public final TextView texArrivalTime;

  @NonNull
  public final TextView texDeparture;

  @NonNull
  public final TextView texDepartureTime;

  @NonNull
  public final TextView texDistance;

  @NonNull
  public final TextView texKmh;

  @NonNull
  public final TextView texStayTime;

  @NonNull
  public final TextView texTransferTime;

  /**
   * Holds the same CardView as rootView, because bind casts the root itself for both fields.
   */
  @NonNull
  public final CardView tripCardView;

  private TripRowsBinding(@NonNull CardView rootView, @NonNull TextView texArrival,
      @NonNull TextView texArrivalTime, @NonNull TextView texDeparture,
      @NonNull TextView texDepartureTime, @NonNull TextView texDistance, @NonNull TextView texKmh,
      @NonNull TextView texStayTime, @NonNull TextView texTransferTime,
      @NonNull CardView tripCardView) {
    this.rootView = rootView;
    this.texArrival = texArrival;
    this.texArrivalTime = texArrivalTime;
    this.texDeparture = texDeparture;
    this.texDepartureTime = texDepartureTime;
    this.texDistance = texDistance;
    this.texKmh = texKmh;
    this.texStayTime = texStayTime;
    this.texTransferTime = texTransferTime;
    this.tripCardView = tripCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent still supply layout params while keeping the returned
    // view as this layout's CardView rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.trip_rows, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripRowsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.texArrival;
      TextView texArrival = ViewBindings.findChildViewById(rootView, id);
      if (texArrival == null) {
        break missingId;
      }

      id = R.id.texArrivalTime;
      TextView texArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (texArrivalTime == null) {
        break missingId;
      }

      id = R.id.texDeparture;
      TextView texDeparture = ViewBindings.findChildViewById(rootView, id);
      if (texDeparture == null) {
        break missingId;
      }

      id = R.id.texDepartureTime;
      TextView texDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (texDepartureTime == null) {
        break missingId;
      }

      id = R.id.texDistance;
      TextView texDistance = ViewBindings.findChildViewById(rootView, id);
      if (texDistance == null) {
        break missingId;
      }

      id = R.id.texKmh;
      TextView texKmh = ViewBindings.findChildViewById(rootView, id);
      if (texKmh == null) {
        break missingId;
      }

      id = R.id.texStayTime;
      TextView texStayTime = ViewBindings.findChildViewById(rootView, id);
      if (texStayTime == null) {
        break missingId;
      }

      id = R.id.texTransferTime;
      TextView texTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (texTransferTime == null) {
        break missingId;
      }

      // The root must itself be a CardView. Any other view type makes this cast throw
      // ClassCastException before a binding is built.
      CardView tripCardView = (CardView) rootView;

      return new TripRowsBinding((CardView) rootView, texArrival, texArrivalTime, texDeparture,
          texDepartureTime, texDistance, texKmh, texStayTime, texTransferTime, tripCardView);
    }
    // This line is reached only after a break, so id holds the first missing view's id.
    // getResourceName turns that id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
