/*
 * Binding for activity_main: a FrameLayout root with the fragment container and four tab labels.
 * bind looks these up in a fixed order and aborts with a NullPointerException naming the first
 * missing id. MainActivity adds its fragments to the container's id and uses the labels as tabs
 * and links.
 */
package com.ralrelix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrelix.player.R;

/**
 * Use the {@link ActivityMainBinding#inflate} static method to create an
 * instance of this class.
 */
@SuppressWarnings("DefaultAnnotationParam")
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The fl_container FrameLayout; MainActivity's transaction targets its id, so the fragments'
   * views are placed inside it.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvVideo;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull TextView tvAudio, @NonNull TextView tvHistory, @NonNull TextView tvPlayer,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvAudio = tvAudio;
    this.tvHistory = tvHistory;
    this.tvPlayer = tvPlayer;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, then added to parent by hand only when attaching is asked for.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, in the order fl_container, tv_audio, tv_history,
    // tv_player, tv_video; if tv_history is missing, the error names it and tv_player is never
    // checked.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_player;
      TextView tvPlayer = rootView.findViewById(id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root element must be one.
      return new ActivityMainBinding((FrameLayout) rootView, flContainer, tvAudio, tvHistory,
          tvPlayer, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName expands the numeric id into its full resource name so the message is
    // readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
