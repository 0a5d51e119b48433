/*
 * Gives typed access to the fragment_audio_dg layout: a LinearLayout root plus thirteen child
 * views, namely seven ImageViews, a nested LinearLayout, a ProgressBar, a RecyclerView, two
 * TextViews and a plain View. inflate creates the tree and passes it to bind. bind looks up each
 * child by id in a fixed order and builds the holder only once every lookup has succeeded. Callers
 * then read the public fields instead of calling findViewById. A layout missing any of the ids
 * makes bind throw a NullPointerException that names the first missing id.
 */
package com.ralrelix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrelix.player.R;

/**
 * Use the {@link FragmentAudioDgBinding#inflate} static method to create an
 * instance of this class.
 */
@SuppressWarnings("DefaultAnnotationParam")
public final class FragmentAudioDgBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final ImageView ivPlayerCover;

  @NonNull
  public final ImageView ivPlayerMode;

  @NonNull
  public final ImageView ivPlayerNext;

  @NonNull
  public final ImageView ivPlayerPrev;

  @NonNull
  public final ImageView ivPlayerStatus;

  /**
   * A LinearLayout nested inside the root, separate from rootView.
   */
  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private FragmentAudioDgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivImport, @NonNull ImageView ivPlayerCover,
      @NonNull ImageView ivPlayerMode, @NonNull ImageView ivPlayerNext,
      @NonNull ImageView ivPlayerPrev, @NonNull ImageView ivPlayerStatus,
      @NonNull LinearLayout llPlayer, @NonNull ProgressBar progress, @NonNull RecyclerView recyView,
      @NonNull TextView tvAdd, @NonNull TextView tvPlayerName, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImport = ivImport;
    this.ivPlayerCover = ivPlayerCover;
    this.ivPlayerMode = ivPlayerMode;
    this.ivPlayerNext = ivPlayerNext;
    this.ivPlayerPrev = ivPlayerPrev;
    this.ivPlayerStatus = ivPlayerStatus;
    this.llPlayer = llPlayer;
    this.progress = progress;
    this.recyView = recyView;
    this.tvAdd = tvAdd;
    this.tvPlayerName = tvPlayerName;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioDgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater never attaches the view itself; attachToParent then
    // decides whether it is added, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioDgBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block, with id left set to the view that
    // was not found.
    missingId: {
      // The lookup order decides which id is reported when several are missing: the first absent
      // one in this sequence, so a layout without both iv_back and tv_add reports iv_back.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_import;
      ImageView ivImport = rootView.findViewById(id);
      if (ivImport == null) {
        break missingId;
      }

      id = R.id.iv_player_cover;
      ImageView ivPlayerCover = rootView.findViewById(id);
      if (ivPlayerCover == null) {
        break missingId;
      }

      id = R.id.iv_player_mode;
      ImageView ivPlayerMode = rootView.findViewById(id);
      if (ivPlayerMode == null) {
        break missingId;
      }

      id = R.id.iv_player_next;
      ImageView ivPlayerNext = rootView.findViewById(id);
      if (ivPlayerNext == null) {
        break missingId;
      }

      id = R.id.iv_player_prev;
      ImageView ivPlayerPrev = rootView.findViewById(id);
      if (ivPlayerPrev == null) {
        break missingId;
      }

      id = R.id.iv_player_status;
      ImageView ivPlayerStatus = rootView.findViewById(id);
      if (ivPlayerStatus == null) {
        break missingId;
      }

      id = R.id.ll_player;
      LinearLayout llPlayer = rootView.findViewById(id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recy_view;
      RecyclerView recyView = rootView.findViewById(id);
      if (recyView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise this throws
      // ClassCastException instead of the missing-view error.
      return new FragmentAudioDgBinding((LinearLayout) rootView, ivBack, ivImport, ivPlayerCover,
          ivPlayerMode, ivPlayerNext, ivPlayerPrev, ivPlayerStatus, llPlayer, progress, recyView,
          tvAdd, tvPlayerName, viewSpace);
    }
    // getResourceName gives the full name in the package:type/entry form, for example
    // com.ralrelix.player:id/tv_add, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
