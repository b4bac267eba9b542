/*
 * Wraps one freestyle background item: an image view, a second image view under the iv_vip id and
 * a plain View under view_selected, all inside a RelativeLayout root. bind requires all three, and
 * a missing one throws with its resource name. The inflate variants just create the item view
 * before calling bind.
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

public final class FreestyleBgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBgFree;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final View viewSelected;

  public FreestyleBgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBgFree,
      @NonNull ImageView ivVip, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.imgBgFree = imgBgFree;
    this.ivVip = ivVip;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FreestyleBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreestyleBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException, because
    // only the boolean guards the call.
    View root = inflater.inflate(R.layout.bg_freestyle_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreestyleBgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_bg_free;
      ImageView imgBgFree = ViewBindings.findChildViewById(rootView, id);
      if (imgBgFree == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.view_selected;
      // The lookup is typed as View, so any widget class with this id satisfies it; only presence
      // is checked.
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      return new FreestyleBgBinding((RelativeLayout) rootView, imgBgFree, ivVip, viewSelected);
    }
    // Order matters for the report: img_bg_free is tested first, then iv_vip, then view_selected,
    // and the first absent one is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
