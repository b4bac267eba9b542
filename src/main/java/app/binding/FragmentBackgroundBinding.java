/*
 * Gives typed access to the eight id-tagged views of the fragment_background layout under its
 * RelativeLayout root. inflate builds the tree and delegates to bind. bind resolves each child by
 * id in a fixed order and constructs the binding only after every lookup has succeeded, so an
 * instance built through bind never holds a null view. The fields are final, so a binding reflects
 * exactly the tree it was made from; binding another tree needs a new instance.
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

import com.soltara.cyrevio.ui.shapeofview.RoundRectView;
import com.framestudio.familyframecollage.R;

public final class FragmentBackgroundBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout fragmentColor;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final LinearLayoutCompat imgHide;

  @NonNull
  public final RoundRectView imgPickImage;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView rvPattern;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvPattern;

  /**
   * Stores the views as given without checking them. bind is the path that guarantees they are
   * non-null and come from one tree.
   */
  public FragmentBackgroundBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout fragmentColor, @NonNull ImageView imgDown,
      @NonNull LinearLayoutCompat imgHide, @NonNull RoundRectView imgPickImage,
      @NonNull RelativeLayout layoutTop, @NonNull RecyclerView rvPattern, @NonNull TextView tvColor,
      @NonNull TextView tvPattern) {
    this.root = root;
    this.fragmentColor = fragmentColor;
    this.imgDown = imgDown;
    this.imgHide = imgHide;
    this.imgPickImage = imgPickImage;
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
  public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets layout params suited to that
    // parent. Attaching here would make the inflater return the parent instead of the new root.
    View root = inflater.inflate(R.layout.fragment_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the last id tried, so after a break it names the first view that could not
    // be found. With several views missing, this lookup order decides which id is reported.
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

      id = R.id.img_pick_image;
      // findChildViewById returns the type of the receiving variable. A view under this id of
      // another class therefore throws ClassCastException here instead of reaching the null
      // branch.
      RoundRectView imgPickImage = ViewBindings.findChildViewById(rootView, id);
      if (imgPickImage == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rv_pattern;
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

      return new FragmentBackgroundBinding((RelativeLayout) rootView, fragmentColor, imgDown, imgHide,
          imgPickImage, layoutTop, rvPattern, tvColor, tvPattern);
    }
    // The message carries the resource name of the failed id, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
