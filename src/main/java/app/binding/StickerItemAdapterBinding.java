/*
 * Binds the sticker_item_adapter layout: a RelativeLayout root, an ImageView and a second view
 * typed only as View. inflate builds the tree and passes it to bind. bind finds the two children
 * by id in order and either constructs the binding or throws with the missing id's resource name.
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

public final class StickerItemAdapterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSticker;

  @NonNull
  public final View viewSelectedSticker;

  public StickerItemAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSticker, @NonNull View viewSelectedSticker) {
    this.rootView = rootView;
    this.imgSticker = imgSticker;
    this.viewSelectedSticker = viewSelectedSticker;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is never added by the inflater; only the attachToParent
    // check below adds it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.sticker_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerItemAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_sticker;
      ImageView imgSticker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      id = R.id.view_selected_sticker;
      // There is no cast because the field is typed View, so any kind of view with this id
      // satisfies bind.
      View viewSelectedSticker = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedSticker == null) {
        break missingId;
      }

      return new StickerItemAdapterBinding((RelativeLayout) rootView, imgSticker,
          viewSelectedSticker);
    }
    // id is the last one assigned before the break. For example, it is img_sticker when that
    // lookup failed, since view_selected_sticker is never tried then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
