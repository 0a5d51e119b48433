/*
 * Gives typed access to the views of the activity_simple_details layout, including a
 * StandardGSYVideoPlayer, a RecyclerView and several header controls. Both inflate overloads end
 * in bind, which looks up seven child views by ID in a fixed order and passes them to the private
 * constructor. An instance exists only when every lookup succeeded, so each public field is
 * non-null. bind can also wrap a tree that was inflated elsewhere, if it comes from the same
 * layout.
 */
package com.ralrelix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.views.shape.ShapeTextView;
import com.ralrelix.player.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Use the {@link ActivitySimpleDetailsBinding#inflate} static method to create an
 * instance of this class.
 */
@SuppressWarnings("DefaultAnnotationParam")
public final class ActivitySimpleDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer detailPlayer;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as ShapeTextView, so the view carrying iv_refresh in the layout must be of that class or
   * a subclass.
   */
  @NonNull
  public final ShapeTextView ivRefresh;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final TextView tvTitle;

  private ActivitySimpleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull StandardGSYVideoPlayer detailPlayer, @NonNull FrameLayout flContent,
      @NonNull ImageView ivBack, @NonNull ShapeTextView ivRefresh, @NonNull ImageView ivTag,
      @NonNull RecyclerView recyData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivTag = ivTag;
    this.recyData = recyData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the returned view is the layout root;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_simple_details, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since it is dereferenced
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; a missing one is reported by its resource name.
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID that came back null;
    // the first missing view in this order is the one reported.
    missingId: {
      id = R.id.detail_player;
      // findViewById is generic, so this assignment casts the result; a view with this ID but an
      // unrelated class throws ClassCastException here, not the missing-view error.
      StandardGSYVideoPlayer detailPlayer = rootView.findViewById(id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ShapeTextView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = rootView.findViewById(id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the cast is checked only after all seven views
      // were found.
      return new ActivitySimpleDetailsBinding((LinearLayout) rootView, detailPlayer, flContent,
          ivBack, ivRefresh, ivTag, recyData, tvTitle);
    }
    // Builds the message from the resource name rather than the integer ID, so a failure points at
    // the entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
