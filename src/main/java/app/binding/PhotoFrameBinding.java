/*
 * Binds the photo frame editing screen: a RelativeLayout root with a CollageView, a loading
 * indicator, a back control, top and bottom bars, a progress overlay, frame containers and a save
 * text view. bind finds nine children by id in a fixed order, and the first failure throws with
 * that id's name. contentLayout is not looked up at all but taken from the root. Both inflate
 * routes end in bind, so a returned binding always has every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.cyrevio.ui.view.avloading.AVLoadingIndicatorView;
import com.framestudio.familyframecollage.R;
import com.lib.collageview.CollageView;

public final class PhotoFrameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CollageView collageView;

  /**
   * This is the root view itself, so it and rootView are one object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AVLoadingIndicatorView freeIndicator;

  @NonNull
  public final LinearLayoutCompat imgBack;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutContainerCollage;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final FrameLayout myCollageFragment;

  @NonNull
  public final TextView tvSave;

  public PhotoFrameBinding(@NonNull RelativeLayout rootView, @NonNull CollageView collageView,
      @NonNull RelativeLayout contentLayout, @NonNull AVLoadingIndicatorView freeIndicator,
      @NonNull LinearLayoutCompat imgBack, @NonNull FrameLayout layoutBottom,
      @NonNull FrameLayout layoutContainerCollage, @NonNull RelativeLayout layoutProgress,
      @NonNull RelativeLayout layoutTop, @NonNull FrameLayout myCollageFragment,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.collageView = collageView;
    this.contentLayout = contentLayout;
    this.freeIndicator = freeIndicator;
    this.imgBack = imgBack;
    this.layoutBottom = layoutBottom;
    this.layoutContainerCollage = layoutContainerCollage;
    this.layoutProgress = layoutProgress;
    this.layoutTop = layoutTop;
    this.myCollageFragment = myCollageFragment;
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
  public static PhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attaching is a separate step, so the
    // caller decides it through the boolean.
    View root = inflater.inflate(R.layout.fragment_photo_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block holds only the success path. Any break falls through to the exception code after
    // it.
    missingId: {
      id = R.id.collageView;
      CollageView collageView = ViewBindings.findChildViewById(rootView, id);
      if (collageView == null) {
        break missingId;
      }

      // The root doubles as contentLayout without a lookup, and id is still R.id.collageView. A
      // root that is not a RelativeLayout therefore fails here with ClassCastException, not with a
      // missing-view message.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.free_indicator;
      // The generic result is cast to the local's type. A view with this id but of a different
      // class throws ClassCastException instead of counting as missing.
      AVLoadingIndicatorView freeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (freeIndicator == null) {
        break missingId;
      }

      id = R.id.img_back;
      // The img_back element must be a LinearLayoutCompat for this assignment to succeed.
      LinearLayoutCompat imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and again as contentLayout.
      return new PhotoFrameBinding((RelativeLayout) rootView, collageView, contentLayout,
          freeIndicator, imgBack, layoutBottom, layoutContainerCollage, layoutProgress, layoutTop,
          myCollageFragment, tvSave);
    }
    // For example, if tv_save is missing but the other eight are present, all earlier checks pass
    // and this line turns R.id.tv_save into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
