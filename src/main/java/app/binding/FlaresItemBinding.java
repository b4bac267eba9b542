/*
 * Binds the flares_item layout, a LinearLayout root holding one required BorderImageView. inflate
 * builds the tree and hands it to bind, which finds that child by id or throws with its resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.cyrevio.ui.view.BorderImageView;
import com.framestudio.familyframecollage.R;

public final class FlaresItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BorderImageView imgFlares;

  public FlaresItemBinding(@NonNull LinearLayout root, @NonNull BorderImageView imgFlares) {
    this.root = root;
    this.imgFlares = imgFlares;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FlaresItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlaresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets parent supply layout params; attaching, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.flares_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlaresItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child; if it is absent the block breaks and the exception names
      // img_flares.
      id = R.id.img_flares;
      BorderImageView imgFlares = ViewBindings.findChildViewById(rootView, id);
      if (imgFlares == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new FlaresItemBinding((LinearLayout) rootView, imgFlares);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
