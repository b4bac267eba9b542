/*
 * Provides typed access to the splash_item layout: a RelativeLayout root with two ImageViews and a
 * nested RelativeLayout. The inflate overloads inflate the layout and defer to bind. bind resolves
 * the three children in a fixed order and throws a NullPointerException naming the first absent
 * id, so a binding it returns has every field non-null.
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

public final class SplashItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSplash;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout viewSelected;

  public SplashItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSplash,
      @NonNull ImageView ivVip, @NonNull RelativeLayout viewSelected) {
    this.rootView = rootView;
    this.imgSplash = imgSplash;
    this.ivVip = ivVip;
    this.viewSelected = viewSelected;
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
  public static SplashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only contributes layout params; attaching is
    // handled by the flag check that follows.
    View root = inflater.inflate(R.layout.splash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashItemBinding bind(@NonNull View rootView) {
    int id;
    // The block label and the later String variable share the name missingId. Java keeps labels in
    // a separate namespace, so the two do not clash.
    missingId: {
      id = R.id.img_splash;
      ImageView imgSplash = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.view_selected;
      RelativeLayout viewSelected = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root's type is checked by this cast,
      // not by a lookup.
      return new SplashItemBinding((RelativeLayout) rootView, imgSplash, ivVip, viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
