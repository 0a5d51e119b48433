/*
 * Gives typed access to the views of the fragment_video_dg layout: a search field, a row of image
 * buttons, an edit bar, a local-files area, a permission prompt, a sort control and a list inside
 * a SwipeRefreshLayout. Both inflate overloads build the tree and call bind. bind looks up sixteen
 * views by ID in declaration order and stops at the first one that is missing. Only a full set
 * reaches the private constructor, so every public field of an instance is non-null. Callers use
 * getRoot() for the whole layout and the fields for individual controls.
 */
package com.ralrelix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.views.shape.ShapeEditText;
import com.base.mclibrary.views.shape.ShapeLinearLayout;
import com.base.mclibrary.views.shape.ShapeTextView;
import com.ralrelix.player.R;

/**
 * Use the {@link FragmentVideoDgBinding#inflate} static method to create an
 * instance of this class.
 */
@SuppressWarnings("DefaultAnnotationParam")
public final class FragmentVideoDgBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts it to LinearLayout after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShapeEditText, so the et_search view must be that class or the assignment in bind
   * fails its cast.
   */
  @NonNull
  public final ShapeEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final ShapeLinearLayout llLocal;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final RecyclerView recyView;

  /**
   * A SwipeRefreshLayout found like the others, anywhere under the root rather than only as a
   * direct child.
   */
  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  @NonNull
  public final ShapeTextView tvPermission;

  @NonNull
  public final ShapeTextView tvSort;

  /**
   * Typed as plain View, so any view class with the view_space ID satisfies the lookup and cannot
   * fail a cast.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Private, so each argument has passed the matching null check in bind.
   */
  private FragmentVideoDgBinding(@NonNull LinearLayout rootView, @NonNull ShapeEditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivCancel, @NonNull ImageView ivCollect,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivSelectAll,
      @NonNull ImageView ivVideoTag, @NonNull LinearLayout llEdit,
      @NonNull ShapeLinearLayout llLocal, @NonNull LinearLayout llPermission,
      @NonNull RecyclerView recyView, @NonNull SwipeRefreshLayout swipRefresh,
      @NonNull ShapeTextView tvPermission, @NonNull ShapeTextView tvSort,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivCollect = ivCollect;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivSelectAll = ivSelectAll;
    this.ivVideoTag = ivVideoTag;
    this.llEdit = llEdit;
    this.llLocal = llLocal;
    this.llPermission = llPermission;
    this.recyView = recyView;
    this.swipRefresh = swipRefresh;
    this.tvPermission = tvPermission;
    this.tvSort = tvSort;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned; the parent only
    // supplies layout params when given.
    View root = inflater.inflate(R.layout.fragment_video_dg, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException, since the
    // parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDgBinding bind(@NonNull View rootView) {
    // Looks up every required child view; a missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the first missing ID; for example,
    // if only tv_sort is absent, the fourteen lookups before it pass, view_space is never looked
    // up, and the error names tv_sort.
    missingId: {
      id = R.id.et_search;
      // findViewById is generic, so each typed assignment also casts; a view found under the right
      // ID but with an unrelated class throws ClassCastException at that line, not the
      // missing-view error.
      ShapeEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      ImageView ivVideoTag = rootView.findViewById(id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      // Must be a ShapeLinearLayout; a plain LinearLayout under ll_local would fail this
      // assignment's cast.
      id = R.id.ll_local;
      ShapeLinearLayout llLocal = rootView.findViewById(id);
      if (llLocal == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = rootView.findViewById(id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.recy_view;
      RecyclerView recyView = rootView.findViewById(id);
      if (recyView == null) {
        break missingId;
      }

      // Same rule as the other lookups: a missing swip_refresh breaks out before recy_view's
      // successors are checked.
      id = R.id.swip_refresh;
      SwipeRefreshLayout swipRefresh = rootView.findViewById(id);
      if (swipRefresh == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      ShapeTextView tvPermission = rootView.findViewById(id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      ShapeTextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the root cast is the last check that
      // can still fail.
      return new FragmentVideoDgBinding((LinearLayout) rootView, etSearch, ivBack, ivCancel,
          ivCollect, ivDelete, ivEdit, ivSelectAll, ivVideoTag, llEdit, llLocal, llPermission,
          recyView, swipRefresh, tvPermission, tvSort, viewSpace);
    }
    // The resource name, not the integer, goes into the message so the failing view can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
