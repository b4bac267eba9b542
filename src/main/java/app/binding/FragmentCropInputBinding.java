/*
 * Binds the fragment_crop_input layout. inflate builds the views, and bind finds the crop view,
 * the two LinearLayoutCompat controls, the top bar and the save text under the root, then returns
 * them together. Lookups run in a fixed order, and the first one that finds nothing ends bind with
 * a NullPointerException naming that id. The layout field is never looked up: it is the root
 * itself, so rootView and layout are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;
import com.isseiaoki.simplecropview.CropImageView;

public final class FragmentCropInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one cast root.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final LinearLayoutCompat imgBack;

  @NonNull
  public final LinearLayoutCompat imgRotate;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvSave;

  public FragmentCropInputBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull CropImageView cropImageView,
      @NonNull LinearLayoutCompat imgBack, @NonNull LinearLayoutCompat imgRotate,
      @NonNull RelativeLayout layoutTop, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.layout = layout;
    this.cropImageView = cropImageView;
    this.imgBack = imgBack;
    this.imgRotate = imgRotate;
    this.layoutTop = layoutTop;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_crop_input, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast runs first, so a root of the wrong type fails with ClassCastException before any
      // child is looked up.
      final RelativeLayout layout = (RelativeLayout) rootView;

      // Order decides the error: if both cropImageView and tv_save are missing, only cropImageView
      // is reported.
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayoutCompat imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_rotate;
      LinearLayoutCompat imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new FragmentCropInputBinding((RelativeLayout) rootView, layout, cropImageView, imgBack,
          imgRotate, layoutTop, tvSave);
    }
    // getResourceName turns the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
