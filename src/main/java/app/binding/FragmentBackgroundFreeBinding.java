/*
 * Binds the fragment_background_free layout: its RelativeLayout root plus two LinearLayoutCompat
 * children, a RelativeLayout and a RecyclerView, each found by id. inflate and bind share one
 * lookup path. bind returns an instance only when all four children are present; otherwise it
 * throws, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class FragmentBackgroundFreeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayoutCompat imgAccept;

  @NonNull
  public final LinearLayoutCompat imgCancel;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView rvFreeBg;

  public FragmentBackgroundFreeBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayoutCompat imgAccept, @NonNull LinearLayoutCompat imgCancel,
      @NonNull RelativeLayout layoutTop, @NonNull RecyclerView rvFreeBg) {
    this.root = root;
    this.imgAccept = imgAccept;
    this.imgCancel = imgCancel;
    this.layoutTop = layoutTop;
    this.rvFreeBg = rvFreeBg;
  }

  /**
   * Returns the same object as getRoot, but typed as RelativeLayout so callers can use its layout
   * methods without a cast.
   */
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
  public static FragmentBackgroundFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling this with attachToParent true and a null parent throws NullPointerException at
    // addView. The one-argument inflate avoids this by passing false.
    View root = inflater.inflate(R.layout.fragment_background_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundFreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is img_accept, img_cancel, layout_top, rv_free_bg. If several are absent,
    // only the first in this order is reported.
    missingId: {
      id = R.id.img_accept;
      LinearLayoutCompat imgAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgAccept == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      LinearLayoutCompat imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rv_free_bg;
      RecyclerView rvFreeBg = ViewBindings.findChildViewById(rootView, id);
      if (rvFreeBg == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a RelativeLayout. Any other root
      // type throws ClassCastException here, after all child lookups have passed.
      return new FragmentBackgroundFreeBinding((RelativeLayout) rootView, imgAccept, imgCancel,
          layoutTop, rvFreeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
