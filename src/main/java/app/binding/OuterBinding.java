/*
 * Binds the fragment_outer layout, a RelativeLayout root, to typed fields for a FrameLayout, a
 * RecyclerView, two text views, an image, a LinearLayoutCompat and a top bar. inflate builds the
 * tree and hands it to bind. bind searches for each child by id in a fixed order and throws on the
 * first one that is absent, naming its resource. Every field is final and set once in the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class OuterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * A FrameLayout bound by id; this binding only exposes it and puts nothing inside it.
   */
  @NonNull
  public final FrameLayout fragmentColor;

  @NonNull
  public final ImageView imgDown;

  /**
   * Bound as a LinearLayoutCompat, whereas OpacityStickerBinding binds the same img_hide id as an
   * ImageView, so each binding must stay paired with its own layout or the cast in bind fails.
   */
  @NonNull
  public final LinearLayoutCompat imgHide;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView rvPattern;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvPattern;

  /**
   * Only assigns; the non-null guarantee comes from bind.
   */
  public OuterBinding(@NonNull RelativeLayout root, @NonNull FrameLayout fragmentColor,
      @NonNull ImageView imgDown, @NonNull LinearLayoutCompat imgHide,
      @NonNull RelativeLayout layoutTop, @NonNull RecyclerView rvPattern,
      @NonNull TextView tvColor, @NonNull TextView tvPattern) {
    this.root = root;
    this.fragmentColor = fragmentColor;
    this.imgDown = imgDown;
    this.imgHide = imgHide;
    this.layoutTop = layoutTop;
    this.rvPattern = rvPattern;
    this.tvColor = tvColor;
    this.tvPattern = tvPattern;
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
  public static OuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OuterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached; the view joins parent below only when that is requested.
    View root = inflater.inflate(R.layout.fragment_outer, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OuterBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block with id set to the lookup that failed.
    missingId: {
      id = R.id.fragment_color;
      FrameLayout fragmentColor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColor == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_hide;
      LinearLayoutCompat imgHide = ViewBindings.findChildViewById(rootView, id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rv_pattern;
      // The RecyclerView is bound as found; no adapter is set on it here.
      RecyclerView rvPattern = ViewBindings.findChildViewById(rootView, id);
      if (rvPattern == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_pattern;
      TextView tvPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvPattern == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all seven lookups succeed.
      return new OuterBinding((RelativeLayout) rootView, fragmentColor, imgDown, imgHide, layoutTop, rvPattern, tvColor, tvPattern);
    }
    // Builds the message from the resource name, for example one ending in id/tv_pattern when that
    // is the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
