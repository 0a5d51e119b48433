/*
 * Gives typed access to the views of the dg_recy_video_2 layout: a cover image, name and time
 * texts, and tag, delete, playing and load-more controls. The three-argument inflate lets a parent
 * supply layout params while the caller decides about attaching. Both inflate paths end in bind,
 * which resolves seven views by ID and builds the instance only when all are present. Every public
 * field is final and non-null once an instance exists.
 */
package com.ralrelix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.views.RoundImageView;
import com.base.mclibrary.views.shape.ShapeTextView;
import com.ralrelix.player.R;

/**
 * Use the {@link DgRecyVideo2Binding#inflate} static method to create an
 * instance of this class.
 */
@SuppressWarnings("DefaultAnnotationParam")
public final class DgRecyVideo2Binding implements ViewBinding {
  /**
   * Reached through getRoot; bind requires this root view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollectTag;

  /**
   * Typed as RoundImageView, so the iv_cover view must be that class; a plain ImageView under this
   * ID would fail the cast in bind.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvPlaying;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the null checks in bind are the only way in.
   */
  private DgRecyVideo2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollectTag,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivDelete, @NonNull TextView tvLoadMore,
      @NonNull TextView tvName, @NonNull ShapeTextView tvPlaying, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCollectTag = ivCollectTag;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.tvLoadMore = tvLoadMore;
    this.tvName = tvName;
    this.tvPlaying = tvPlaying;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgRecyVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the item is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgRecyVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout, not the parent, comes back; the parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.dg_recy_video_2, parent, false);
    // Adding is done here by hand; a null parent with attachToParent true throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgRecyVideo2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; a missing one is reported by its resource name.
    int id;
    // Each lookup first records its ID in id, so a break names the first view that is missing;
    // e.g. if tv_name is absent, the four earlier lookups pass and the error names tv_name.
    missingId: {
      id = R.id.iv_collect_tag;
      ImageView ivCollectTag = rootView.findViewById(id);
      if (ivCollectTag == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView tvLoadMore = rootView.findViewById(id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_playing;
      ShapeTextView tvPlaying = rootView.findViewById(id);
      if (tvPlaying == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to LinearLayout follows all lookups, so a wrong root type shows up as
      // ClassCastException only when every child was found.
      return new DgRecyVideo2Binding((LinearLayout) rootView, ivCollectTag, ivCover, ivDelete,
          tvLoadMore, tvName, tvPlaying, tvTime);
    }
    // The resource name makes the exception text identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
