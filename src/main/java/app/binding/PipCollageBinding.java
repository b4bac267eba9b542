/*
 * Binds the picture-in-picture collage screen: a RelativeLayout root holding a CollageView, a back
 * control, a background image, top and bottom bars, two frame containers, a MyCardView and a save
 * text view. bind resolves nine children in the declared order and builds the holder only once all
 * of them exist. contentLayout is the root reused, not a child. Both inflate overloads end in
 * bind, so inflated views and existing views are checked the same way.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.cyrevio.ui.view.MyCardView;
import com.framestudio.familyframecollage.R;
import com.lib.collageview.CollageView;

public final class PipCollageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CollageView collageView;

  /**
   * This is the same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat imgBack;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutContainerCollage;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final FrameLayout myCollageFragment;

  /**
   * Found by id like the other children, so the parent_collage_view element must be a MyCardView
   * below the root.
   */
  @NonNull
  public final MyCardView parentCollageView;

  @NonNull
  public final TextView tvSave;

  public PipCollageBinding(@NonNull RelativeLayout rootView, @NonNull CollageView collageView,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayoutCompat imgBack,
      @NonNull ImageView imgBackground, @NonNull FrameLayout layoutBottom,
      @NonNull FrameLayout layoutContainerCollage, @NonNull RelativeLayout layoutTop,
      @NonNull FrameLayout myCollageFragment, @NonNull MyCardView parentCollageView,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.collageView = collageView;
    this.contentLayout = contentLayout;
    this.imgBack = imgBack;
    this.imgBackground = imgBackground;
    this.layoutBottom = layoutBottom;
    this.layoutContainerCollage = layoutContainerCollage;
    this.layoutTop = layoutTop;
    this.myCollageFragment = myCollageFragment;
    this.parentCollageView = parentCollageView;
    this.tvSave = tvSave;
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
  public static PipCollageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the returned root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pip_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipCollageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All nine lookups share one id variable, so whichever check breaks leaves its own id behind
    // for the report.
    missingId: {
      id = R.id.collageView;
      CollageView collageView = ViewBindings.findChildViewById(rootView, id);
      if (collageView == null) {
        break missingId;
      }

      // Taken from the root without a search while id stays R.id.collageView. A wrong root type
      // therefore shows up as ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.img_back;
      LinearLayoutCompat imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_container_collage;
      FrameLayout layoutContainerCollage = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerCollage == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.myCollageFragment;
      FrameLayout myCollageFragment = ViewBindings.findChildViewById(rootView, id);
      if (myCollageFragment == null) {
        break missingId;
      }

      id = R.id.parent_collage_view;
      // The generic lookup result is cast to MyCardView here, so a view of another class under
      // this id throws ClassCastException.
      MyCardView parentCollageView = ViewBindings.findChildViewById(rootView, id);
      if (parentCollageView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // rootView is cast again and passed in both the rootView and contentLayout positions.
      return new PipCollageBinding((RelativeLayout) rootView, collageView, contentLayout, imgBack,
          imgBackground, layoutBottom, layoutContainerCollage, layoutTop, myCollageFragment,
          parentCollageView, tvSave);
    }
    // If, say, parent_collage_view is absent, the seven earlier checks pass, the eighth breaks,
    // and the message names that id while tv_save is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
