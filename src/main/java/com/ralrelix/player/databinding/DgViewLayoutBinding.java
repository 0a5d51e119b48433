/*
 * Gives typed access to the views of the dg_view_layout layout: a progress area, a
 * permission-request area with its message, and a RecyclerView. bind takes the root itself as
 * llContent and looks up the other four views by ID. It returns an instance only if all of them
 * exist. The inflate overloads build the tree and pass it to bind.
 */
package com.ralrelix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrelix.player.R;

/**
 * Use the {@link DgViewLayoutBinding#inflate} static method to create an
 * instance of this class.
 */
@SuppressWarnings("DefaultAnnotationParam")
public final class DgViewLayoutBinding implements ViewBinding {
  /**
   * The same object as llContent, since bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: it is the root cast to LinearLayout, so it needs no null check and equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPb;

  @NonNull
  public final LinearLayout llRequestPer;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final TextView tvPermissionMsg;

  private DgViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llPb, @NonNull LinearLayout llRequestPer,
      @NonNull RecyclerView recyData, @NonNull TextView tvPermissionMsg) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llPb = llPb;
    this.llRequestPer = llRequestPer;
    this.recyData = recyData;
    this.tvPermissionMsg = tvPermissionMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dg_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup here, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child can be reported.
      LinearLayout llContent = (LinearLayout) rootView;

      // From here each ID is stored before its lookup, so a break leaves id naming the first
      // missing view in the order ll_pb, ll_request_per, recy_data, tv_permission_msg.
      id = R.id.ll_pb;
      LinearLayout llPb = rootView.findViewById(id);
      if (llPb == null) {
        break missingId;
      }

      id = R.id.ll_request_per;
      LinearLayout llRequestPer = rootView.findViewById(id);
      if (llRequestPer == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = rootView.findViewById(id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.tv_permission_msg;
      TextView tvPermissionMsg = rootView.findViewById(id);
      if (tvPermissionMsg == null) {
        break missingId;
      }

      return new DgViewLayoutBinding((LinearLayout) rootView, llContent, llPb, llRequestPer,
          recyData, tvPermissionMsg);
    }
    // Resolves the recorded ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
