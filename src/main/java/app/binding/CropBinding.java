/*
 * Binds the crop screen layout: a RelativeLayout root holding a CropImageView, a back image, a top
 * bar, a RecyclerView and a done text view. bind looks up the five children in a fixed order and
 * stops at the first one missing, so only that id is reported even if later ones are also absent.
 * The inflate overloads only create the layout and defer to bind. The constructor just stores the
 * views it is given, so direct callers must supply the real children themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;
import com.isseiaoki.simplecropview.CropImageView;

public final class CropBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView imgBackCrop;

  @NonNull
  public final RelativeLayout layoutTopCrop;

  @NonNull
  public final RecyclerView rvCrop;

  @NonNull
  public final TextView tvDoneCrop;

  public CropBinding(@NonNull RelativeLayout rootView, @NonNull CropImageView cropImageView,
      @NonNull ImageView imgBackCrop, @NonNull RelativeLayout layoutTopCrop,
      @NonNull RecyclerView rvCrop, @NonNull TextView tvDoneCrop) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.imgBackCrop = imgBackCrop;
    this.layoutTopCrop = layoutTopCrop;
    this.rvCrop = rvCrop;
    this.tvDoneCrop = tvDoneCrop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so the inflater uses parent only
    // for layout params. The manual addView below is the only attachment.
    View root = inflater.inflate(R.layout.fragment_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before its result is tested, so when a break leaves this block, id
    // names exactly the view that was not found.
    missingId: {
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.imgBackCrop;
      ImageView imgBackCrop = ViewBindings.findChildViewById(rootView, id);
      if (imgBackCrop == null) {
        break missingId;
      }

      id = R.id.layoutTopCrop;
      RelativeLayout layoutTopCrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopCrop == null) {
        break missingId;
      }

      id = R.id.rvCrop;
      RecyclerView rvCrop = ViewBindings.findChildViewById(rootView, id);
      if (rvCrop == null) {
        break missingId;
      }

      id = R.id.tv_done_crop;
      TextView tvDoneCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCrop == null) {
        break missingId;
      }

      // The root is cast rather than looked up because it is itself the RelativeLayout. A root of
      // another type throws ClassCastException.
      return new CropBinding((RelativeLayout) rootView, cropImageView, imgBackCrop, layoutTopCrop,
          rvCrop, tvDoneCrop);
    }
    // For example, if rvCrop is absent while the three earlier views exist, id holds R.id.rvCrop
    // here and tv_done_crop is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
