/*
 * Binding for activity_video_history_dg. Its LinearLayout root holds a content frame, an edit bar
 * with cancel, delete and select-all icons, a recycler and an included title. For the included
 * title, bind finds its root view and wraps it in a LayoutTitleBinding of its own. The title's
 * views are therefore reached through the nested binding, not through fields here.
 */
package com.ralrelix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrelix.player.R;

/**
 * Every field is final and set once by the private constructor that bind calls.
 */
public final class ActivityVideoHistoryDgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Typed as the nested LayoutTitleBinding rather than a View, so callers reach the title's
   * children through it.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView recyView;

  private ActivityVideoHistoryDgBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivCancel, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSelectAll, @NonNull LinearLayout llEdit,
      @NonNull LayoutTitleBinding llTitle, @NonNull RecyclerView recyView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivCancel = ivCancel;
    this.ivDelete = ivDelete;
    this.ivSelectAll = ivSelectAll;
    this.llEdit = llEdit;
    this.llTitle = llTitle;
    this.recyView = recyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoHistoryDgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoHistoryDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_history_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoHistoryDgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View, and checked for null before delegating, so a missing include is
      // reported here as ll_title.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested bind runs before the recy_view lookup, so any failure inside the title surfaces
      // before the recycler is checked.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.recy_view;
      RecyclerView recyView = rootView.findViewById(id);
      if (recyView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, since several share the ImageView
      // type and would be swapped silently.
      return new ActivityVideoHistoryDgBinding((LinearLayout) rootView, flContent, ivCancel,
          ivDelete, ivSelectAll, llEdit, binding_llTitle, recyView);
    }
    // id still holds the id of the lookup that failed, so the message names exactly the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
