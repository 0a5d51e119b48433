/*
 * Binding for activity_close, whose root is a LinearLayout and whose child views are not
 * referenced, so bind only checks and casts the root.
 */
package com.ralrelix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrelix.player.R;

/**
 * Use the {@link ActivityCloseBinding#inflate} static method to create an
 * instance of this class.
 */
@SuppressWarnings("DefaultAnnotationParam")
public final class ActivityCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCloseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_close, parent, false);
    // As in the other bindings, parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only failure paths are a null root, reported as "rootView", and
    // a root that is not a LinearLayout, which fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityCloseBinding((LinearLayout) rootView);
  }
}
