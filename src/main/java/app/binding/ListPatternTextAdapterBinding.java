/*
 * Binds the list_patern_text_adapter layout, a LinearLayout root with two RoundedImageView
 * children from the makeramen library. inflate builds the tree and calls bind, which checks both
 * ids in order and throws on the first one missing.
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

import com.framestudio.familyframecollage.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListPatternTextAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as RoundedImageView, so the layout's widget for this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgPatternText1;

  @NonNull
  public final RoundedImageView imgPatternText2;

  public ListPatternTextAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgPatternText1, @NonNull RoundedImageView imgPatternText2) {
    this.rootView = rootView;
    this.imgPatternText1 = imgPatternText1;
    this.imgPatternText2 = imgPatternText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPatternTextAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPatternTextAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is spelled list_patern_text_adapter and must match the resource file name
    // exactly for R.layout to resolve.
    View root = inflater.inflate(R.layout.list_patern_text_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPatternTextAdapterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // If imgPatternText1 is missing, imgPatternText2 is never searched and the message names
      // imgPatternText1.
      id = R.id.imgPatternText1;
      RoundedImageView imgPatternText1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPatternText1 == null) {
        break missingId;
      }

      id = R.id.imgPatternText2;
      RoundedImageView imgPatternText2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPatternText2 == null) {
        break missingId;
      }

      // Casting to LinearLayout matches getRoot; a root of another type throws here, after both
      // children have been found.
      return new ListPatternTextAdapterBinding((LinearLayout) rootView, imgPatternText1,
          imgPatternText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
