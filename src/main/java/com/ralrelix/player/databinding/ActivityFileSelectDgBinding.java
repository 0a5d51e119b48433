/*
 * Gives typed access to the views of the activity_file_select_dg layout, so callers need no
 * lookups of their own. Either inflate overload builds the view tree and passes it to bind. bind
 * finds nine child views by ID and turns the ll_title view into a LayoutTitleBinding. It then
 * hands everything to the private constructor. Because bind throws rather than return when a
 * lookup fails, every field of a finished instance holds a non-null view.
 */
package com.ralrelix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.views.shape.ShapeTextView;
import com.ralrelix.player.R;

/**
 * Use the {@link ActivityFileSelectDgBinding#inflate} static method to create an
 * instance of this class.
 */
@SuppressWarnings("DefaultAnnotationParam")
public final class ActivityFileSelectDgBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llPermission;

  /**
   * Holds the binding built from the ll_title view rather than the raw view that bind looked up.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final ShapeTextView tvPermission;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Private so that instances come only from bind, after each argument has been null-checked
   * there.
   */
  private ActivityFileSelectDgBinding(@NonNull LinearLayout rootView, @NonNull EditText etKeyword,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llPermission,
      @NonNull LayoutTitleBinding llTitle, @NonNull RecyclerView recyData,
      @NonNull TextView tvImport, @NonNull ShapeTextView tvPermission, @NonNull TextView tvSearch,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.ivSearch = ivSearch;
    this.llPermission = llPermission;
    this.llTitle = llTitle;
    this.recyData = recyData;
    this.tvImport = tvImport;
    this.tvPermission = tvPermission;
    this.tvSearch = tvSearch;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileSelectDgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and without container layout params; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileSelectDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the call returns the inflated layout and not the parent; a non-null
    // parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_file_select_dg, parent, false);
    // A null parent combined with attachToParent set to true fails here with a
    // NullPointerException, because the parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileSelectDgBinding bind(@NonNull View rootView) {
    // Looks up every required child view; a missing one is reported by its resource name.
    int id;
    // Each step stores the ID in id before its lookup, so breaking out leaves id naming the first
    // view not found; for example, if only tv_import is absent, the five earlier checks pass and
    // the error names tv_import.
    missingId: {
      id = R.id.et_keyword;
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = rootView.findViewById(id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.recy_data;
      RecyclerView recyData = rootView.findViewById(id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = rootView.findViewById(id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      ShapeTextView tvPermission = rootView.findViewById(id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The root cast comes after all lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ActivityFileSelectDgBinding((LinearLayout) rootView, etKeyword, ivSearch,
          llPermission, binding_llTitle, recyData, tvImport, tvPermission, tvSearch, tvSelectAll);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
