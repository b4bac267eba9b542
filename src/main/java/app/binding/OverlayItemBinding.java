/*
 * Wraps overlay_item, a RelativeLayout root that holds two BorderImageViews and a stroke
 * ImageView. bind exposes the root twice, as rootView and as overlayContainer, and looks up the
 * other three children by id. inflate builds the tree and calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltara.cyrevio.ui.view.BorderImageView;
import com.framestudio.familyframecollage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OverlayItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView, since bind takes it from the root by a cast.
   */
  @NonNull
  public final RelativeLayout overlayContainer;

  @NonNull
  public final BorderImageView overlayImage;

  @NonNull
  public final BorderImageView overlayBackgroundImage;

  @NonNull
  public final ImageView strokeImage;

  public OverlayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout overlayContainer, @NonNull BorderImageView overlayImage,
      @NonNull BorderImageView overlayBackgroundImage, @NonNull ImageView strokeImage) {
    this.rootView = rootView;
    this.overlayContainer = overlayContainer;
    this.overlayImage = overlayImage;
    this.overlayBackgroundImage = overlayBackgroundImage;
    this.strokeImage = strokeImage;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching. attachToParent alone
    // decides, and true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.overlay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before id is assigned, so a root of the wrong type ends with
      // ClassCastException and never reaches the missing-view message. Java's definite-assignment
      // rule accepts the unassigned id because a thrown exception cannot reach the code that reads
      // it.
      RelativeLayout overlayContainer = (RelativeLayout) rootView;

      id = R.id.img_overlay;
      BorderImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.img_overlay_bg;
      // The stroke view is looked up last, so when both img_overlay and stroke_item are missing
      // the message names img_overlay.
      BorderImageView overlayBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayBackgroundImage == null) {
        break missingId;
      }

      id = R.id.stroke_item;
      ImageView strokeImage = ViewBindings.findChildViewById(rootView, id);
      if (strokeImage == null) {
        break missingId;
      }

      return new OverlayItemBinding((RelativeLayout) rootView, overlayContainer, overlayImage,
          overlayBackgroundImage, strokeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
