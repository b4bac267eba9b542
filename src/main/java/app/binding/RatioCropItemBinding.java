/*
 * Binds item_ratio_crop: a relative-layout root, an avatar image, a ratio-name text and a
 * constraint-layout container. bind looks up the three children in that order and returns a
 * binding only when all exist; otherwise it throws naming the first missing one. Both inflate
 * overloads end in bind on the newly inflated root.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.framestudio.familyframecollage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatioCropItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icAvatar;

  @NonNull
  public final TextView txtNameRatio;

  @NonNull
  public final ConstraintLayout viewItemCrop;

  public RatioCropItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icAvatar,
      @NonNull TextView txtNameRatio, @NonNull ConstraintLayout viewItemCrop) {
    this.rootView = rootView;
    this.icAvatar = icAvatar;
    this.txtNameRatio = txtNameRatio;
    this.viewItemCrop = viewItemCrop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the root as RelativeLayout; getRoot returns the same object as a View.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static RatioCropItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.ic_avatar;
      ImageView icAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icAvatar == null) {
        break missingId;
      }

      id = R.id.txt_name_ratio;
      TextView txtNameRatio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNameRatio == null) {
        break missingId;
      }

      id = R.id.view_item_crop;
      // A view that exists under view_item_crop but is not a ConstraintLayout throws
      // ClassCastException here, before the null check runs.
      ConstraintLayout viewItemCrop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewItemCrop == null) {
        break missingId;
      }

      // rootView is only cast, never searched, so it must itself be a RelativeLayout.
      return new RatioCropItemBinding((RelativeLayout) rootView, icAvatar, txtNameRatio,
          viewItemCrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RatioCropItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioCropItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the inflated root, which bind needs; parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_ratio_crop, parent, false);
    // A true flag needs a non-null parent to add the view to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
