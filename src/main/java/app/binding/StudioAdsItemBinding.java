/*
 * Wraps the linear-layout root of item_studio_ads. The layout has no child views that this class
 * exposes, so bind only checks the root for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.framestudio.familyframecollage.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class StudioAdsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public StudioAdsItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static StudioAdsItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root fails here with a
    // NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    return new StudioAdsItemBinding((LinearLayout) rootView);
  }

  @NonNull
  public static StudioAdsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioAdsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself for bind; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_studio_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
