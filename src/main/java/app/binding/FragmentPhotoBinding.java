/*
 * Binds the fragment_photo layout: a ConstraintLayout root holding a zoomable PhotoView from the
 * chrisbanes photoview library, a RelativeLayout, a TextView and two views typed only as View.
 * inflate defers to bind, which resolves the five children by id and fails on the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Because this is typed only as View, bind accepts any widget class under this id, and callers
   * must cast before using subclass methods. layoutTop works the same way.
   */
  @NonNull
  public final View layoutBottomPreview;

  @NonNull
  public final RelativeLayout layoutSharePreview;

  @NonNull
  public final View layoutTop;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvSharePreview;

  public FragmentPhotoBinding(@NonNull ConstraintLayout root, @NonNull View layoutBottomPreview,
      @NonNull RelativeLayout layoutSharePreview, @NonNull View layoutTop,
      @NonNull PhotoView photoView, @NonNull TextView tvSharePreview) {
    this.root = root;
    this.layoutBottomPreview = layoutBottomPreview;
    this.layoutSharePreview = layoutSharePreview;
    this.layoutTop = layoutTop;
    this.photoView = photoView;
    this.tvSharePreview = tvSharePreview;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but attaches only through the explicit
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in this order: layoutBottomPreview, layoutSharePreview, layout_top,
    // photo_view, tvSharePreView. With both photo_view and layout_top missing, the message names
    // layout_top.
    missingId: {
      id = R.id.layoutBottomPreview;
      View layoutBottomPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPreview == null) {
        break missingId;
      }

      id = R.id.layoutSharePreview;
      RelativeLayout layoutSharePreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharePreview == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The id spells PreView with a capital V, unlike the field tvSharePreview. The lookup
      // succeeds only while the layout keeps the id's spelling.
      id = R.id.tvSharePreView;
      TextView tvSharePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePreview == null) {
        break missingId;
      }

      return new FragmentPhotoBinding((ConstraintLayout) rootView, layoutBottomPreview,
          layoutSharePreview, layoutTop, photoView, tvSharePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
