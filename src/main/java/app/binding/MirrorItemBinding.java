/*
 * Binds the layout R.layout.mirror_item: a RelativeLayout root with one ImageView and one
 * RelativeLayout child. inflate builds the tree and passes it to bind, which resolves both
 * children by ID and throws a NullPointerException naming the first one missing. getRoot and
 * getRootLayout return the same root.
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

public final class MirrorItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView mirrorImage;

  /**
   * Uses the same ID, R.id.view_selected, as the plain View in the list-tree binding, but here the
   * view must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout selectedLayout;

  public MirrorItemBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView mirrorImage,
      @NonNull RelativeLayout selectedLayout) {
    this.rootLayout = rootLayout;
    this.mirrorImage = mirrorImage;
    this.selectedLayout = selectedLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static MirrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MirrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mirror_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MirrorItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    // A failed lookup exits the block with id still set, so the error names img_mirror before
    // view_selected when both are missing.
    missingId: {
      id = R.id.img_mirror;
      ImageView mirrorImage = ViewBindings.findChildViewById(rootView, id);
      if (mirrorImage == null) {
        break missingId;
      }

      id = R.id.view_selected;
      // The generic lookup is assigned to a RelativeLayout, so a view of another type with this ID
      // throws ClassCastException here, not the missing-view error.
      RelativeLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, or ClassCastException is thrown.
      return new MirrorItemBinding((RelativeLayout) rootView, mirrorImage, selectedLayout);
    }
    // Turns the ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
