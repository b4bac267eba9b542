/*
 * Binds the fragment_opacity_sticker layout, a RelativeLayout root holding an image, a seek bar
 * and a text view, so callers reach them through final fields. inflate builds the tree and passes
 * it to bind, which checks img_hide, seek_bar and tv_opacity in that order and throws on the first
 * one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class OpacityStickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imgHide;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvOpacity;

  /**
   * Only assigns; all validation happens in bind.
   */
  public OpacityStickerBinding(@NonNull RelativeLayout root, @NonNull ImageView imgHide,
      @NonNull SeekBar seekBar, @NonNull TextView tvOpacity) {
    this.root = root;
    this.imgHide = imgHide;
    this.seekBar = seekBar;
    this.tvOpacity = tvOpacity;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static OpacityStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpacityStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; here parent only informs the layout params.
    View root = inflater.inflate(R.layout.fragment_opacity_sticker, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null. Adding happens before bind, so a later
      // throw leaves the view in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpacityStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_hide;
      ImageView imgHide = ViewBindings.findChildViewById(rootView, id);
      if (imgHide == null) {
        break missingId;
      }

      // AdjustBinding reads the same seek_bar id, so both layouts use one id name for their seek
      // bar.
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_opacity;
      TextView tvOpacity = ViewBindings.findChildViewById(rootView, id);
      if (tvOpacity == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new OpacityStickerBinding((RelativeLayout) rootView, imgHide, seekBar, tvOpacity);
    }
    // id still holds the failed lookup, so for example it is tv_opacity if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
