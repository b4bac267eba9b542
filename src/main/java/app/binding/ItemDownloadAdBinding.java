/*
 * Wraps the item_download_ad layout, whose LinearLayout root is the only view it exposes. Both
 * inflate forms end in bind, which has no child lookups, so it fails only on a null root or on a
 * root that is not a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.framestudio.familyframecollage.R;

public final class ItemDownloadAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemDownloadAdBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_download_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadAdBinding bind(@NonNull View rootView) {
    // With no ids to resolve, this null check is the only guard. It reports the parameter name
    // rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDownloadAdBinding((LinearLayout) rootView);
  }
}
