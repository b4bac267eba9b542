/*
 * Gives typed access to the relative-layout root of the edit_sticker_item layout and to its one
 * image child. The inflate overloads build the layout and hand it to bind. bind looks up the image
 * and throws a NullPointerException naming the resource if it is absent; otherwise it wraps the
 * root and the image in a new instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.framestudio.familyframecollage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditStickerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEditSticker;

  public EditStickerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgEditSticker) {
    this.rootView = rootView;
    this.imgEditSticker = imgEditSticker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static EditStickerItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.img_edit_sticker;
      // With a single lookup, reaching the throw below always means img_edit_sticker was not found
      // under the root.
      ImageView imgEditSticker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEditSticker == null) {
        break missingId;
      }

      return new EditStickerItemBinding((RelativeLayout) rootView, imgEditSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root instead of parent. When
    // attachToParent is true the view is added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.edit_sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
