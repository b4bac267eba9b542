/*
 * Binds one item of list_frame_multi_adapter: a RelativeLayout root holding a thumbnail image and
 * a view_selected container. inflate defers to bind, which throws if either child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class ListFrameMultiAdapterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgThumb;

  /**
   * Bound from R.id.view_selected as a RelativeLayout; bind rejects a view of any other type with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout viewSelected;

  public ListFrameMultiAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgThumb, @NonNull RelativeLayout viewSelected) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFrameMultiAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFrameMultiAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attach false, the root gets layout params generated from that parent
    // without being added. With true, addView adds it at once, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.list_frame_multi_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFrameMultiAdapterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // img_thumb is checked first, so when both children are missing the message names img_thumb.
      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.view_selected;
      RelativeLayout viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, the same type getRoot returns.
      return new ListFrameMultiAdapterBinding((RelativeLayout) rootView, imgThumb, viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
