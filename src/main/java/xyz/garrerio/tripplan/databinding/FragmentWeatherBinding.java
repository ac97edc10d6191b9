/*
 * Binds fragment_weather. inflate builds the view tree and passes its root to bind, which finds
 * the three TextViews texJson, texWeather and text_slideshow by id, then casts the root to
 * ConstraintLayout and builds the binding. The first lookup that returns null ends bind with a
 * NullPointerException naming that id.
 */
package xyz.garrerio.tripplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.garrerio.tripplan.R;

public final class FragmentWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView texJson;

  @NonNull
  public final TextView texWeather;

  /**
   * Backed by the id entry text_slideshow; the field name drops the underscore.
   */
  @NonNull
  public final TextView textSlideshow;

  private FragmentWeatherBinding(@NonNull ConstraintLayout rootView, @NonNull TextView texJson,
      @NonNull TextView texWeather, @NonNull TextView textSlideshow) {
    this.rootView = rootView;
    this.texJson = texJson;
    this.texWeather = texWeather;
    this.textSlideshow = textSlideshow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is bound; the parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    // True requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.texJson;
      TextView texJson = ViewBindings.findChildViewById(rootView, id);
      if (texJson == null) {
        break missingId;
      }

      id = R.id.texWeather;
      TextView texWeather = ViewBindings.findChildViewById(rootView, id);
      if (texWeather == null) {
        break missingId;
      }

      id = R.id.text_slideshow;
      TextView textSlideshow = ViewBindings.findChildViewById(rootView, id);
      if (textSlideshow == null) {
        break missingId;
      }

      // Reached only with all three TextViews found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentWeatherBinding((ConstraintLayout) rootView, texJson, texWeather,
          textSlideshow);
    }
    // The message names the id as package:type/entry, e.g.
    // "xyz.garrerio.tripplan:id/text_slideshow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
