/*
 * Gives typed access to the linear-layout root of edit_photo_adapter and to its image and text
 * children. The inflate overloads create the layout and pass it to bind. bind looks up both
 * children and returns an instance only when both exist, so a binding built this way never holds a
 * null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.framestudio.familyframecollage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditPhotoAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgEditPhoto;

  @NonNull
  public final TextView tvNameEditPhoto;

  public EditPhotoAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEditPhoto,
      @NonNull TextView tvNameEditPhoto) {
    this.rootView = rootView;
    this.imgEditPhoto = imgEditPhoto;
    this.tvNameEditPhoto = tvNameEditPhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static EditPhotoAdapterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.imgEditPhoto;
      // findChildViewById searches the descendants of the root, not the root itself, and returns
      // null when no view has the id.
      ImageView imgEditPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEditPhoto == null) {
        break missingId;
      }

      id = R.id.tvNameEditPhoto;
      TextView tvNameEditPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameEditPhoto == null) {
        break missingId;
      }

      return new EditPhotoAdapterBinding((LinearLayout) rootView, imgEditPhoto, tvNameEditPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditPhotoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPhotoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, and
    // bind needs that root; parent, if given, only supplies layout params. A true attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_photo_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
