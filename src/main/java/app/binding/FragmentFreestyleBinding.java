/*
 * Binds the layout R.layout.fragment_freestyle: a RelativeLayout root holding frame containers, a
 * loading container with a loading indicator, a FreeView, a back control, top and bottom bars and
 * a save text view. inflate builds the tree and hands the root to bind. bind looks up nine
 * children by ID and stops at the first missing one with a NullPointerException that names it. The
 * root appears in three fields or accessors (rootLayout, contentLayout and getRoot/getRootLayout),
 * all referring to one object.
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

import com.soltara.lib_scrapbook.customview.layout.FreeView;
import com.soltara.cyrevio.ui.view.avloading.AVLoadingIndicatorView;
import com.framestudio.familyframecollage.R;

public final class FragmentFreestyleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout containerFree;

  @NonNull
  public final RelativeLayout freeContainerLoading;

  @NonNull
  public final AVLoadingIndicatorView freeIndicator;

  @NonNull
  public final FreeView freeView;

  @NonNull
  public final LinearLayoutCompat imgBack;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final FrameLayout myFreestyleFragment;

  /**
   * Always the same object as rootLayout, because bind takes it from the root view itself and not
   * from an ID lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView saveText;

  public FragmentFreestyleBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout containerFree, @NonNull RelativeLayout freeContainerLoading,
      @NonNull AVLoadingIndicatorView freeIndicator, @NonNull FreeView freeView,
      @NonNull LinearLayoutCompat imgBack, @NonNull FrameLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull FrameLayout myFreestyleFragment,
      @NonNull RelativeLayout contentLayout, @NonNull TextView saveText) {
    // Stores the references as given. bind passes the root as both rootLayout and contentLayout,
    // and a direct caller is free to pass different views.
    this.rootLayout = rootLayout;
    this.containerFree = containerFree;
    this.freeContainerLoading = freeContainerLoading;
    this.freeIndicator = freeIndicator;
    this.freeView = freeView;
    this.imgBack = imgBack;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.myFreestyleFragment = myFreestyleFragment;
    this.contentLayout = contentLayout;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the RelativeLayout root for the ViewBinding contract.
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static FragmentFreestyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced off so that parent only shapes layout params. Attaching, if
    // requested, comes next.
    View root = inflater.inflate(R.layout.fragment_freestyle, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreestyleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    // Any null lookup breaks to the error path with id holding that view's resource ID. Reaching
    // the return inside the block means all nine lookups succeeded.
    missingId: {
      id = R.id.container_free;
      FrameLayout containerFree = ViewBindings.findChildViewById(rootView, id);
      if (containerFree == null) {
        break missingId;
      }

      id = R.id.free_container_loading;
      RelativeLayout freeContainerLoading = ViewBindings.findChildViewById(rootView, id);
      if (freeContainerLoading == null) {
        break missingId;
      }

      id = R.id.free_indicator;
      AVLoadingIndicatorView freeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (freeIndicator == null) {
        break missingId;
      }

      id = R.id.free_view;
      FreeView freeView = ViewBindings.findChildViewById(rootView, id);
      if (freeView == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayoutCompat imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.myFreestyleFragment;
      FrameLayout myFreestyleFragment = ViewBindings.findChildViewById(rootView, id);
      if (myFreestyleFragment == null) {
        break missingId;
      }

      // This step uses no lookup, so it cannot fail and leaves id unchanged. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // Looked up after the root cast, so a layout with a wrong root type fails at the cast before
      // tv_save is checked.
      id = R.id.tv_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // Passes rootView twice in effect: once cast here and once as contentLayout. Both fields
      // therefore hold the same view.
      return new FragmentFreestyleBinding((RelativeLayout) rootView, containerFree,
          freeContainerLoading, freeIndicator, freeView, imgBack, layoutBottom, layoutTop,
          myFreestyleFragment, contentLayout, saveText);
    }
    // Names the missing view through its resource name and throws, ending bind and any inflate
    // call that led to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
