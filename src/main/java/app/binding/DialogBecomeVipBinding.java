/*
 * Binds the three required children of the dialog_become_vip layout to typed fields under a
 * ConstraintLayout root. inflate creates the tree and defers to bind, which checks each id in turn
 * and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class DialogBecomeVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout becomeVip;

  /**
   * Looked up by R.id.btn_close; the field name drops the btn prefix, as becomeVip and watchAds
   * also do.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout watchAds;

  public DialogBecomeVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout becomeVip, @NonNull ImageView close,
      @NonNull LinearLayout watchAds) {
    this.rootView = rootView;
    this.becomeVip = becomeVip;
    this.close = close;
    this.watchAds = watchAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBecomeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBecomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_become_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBecomeVipBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order btn_become_vip, btn_close, btn_watch_ads, so only the earliest
      // missing one is ever reported.
      id = R.id.btn_become_vip;
      LinearLayout becomeVip = ViewBindings.findChildViewById(rootView, id);
      if (becomeVip == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.btn_watch_ads;
      LinearLayout watchAds = ViewBindings.findChildViewById(rootView, id);
      if (watchAds == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, the same type getRoot returns.
      return new DialogBecomeVipBinding((ConstraintLayout) rootView, becomeVip, close,
          watchAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
