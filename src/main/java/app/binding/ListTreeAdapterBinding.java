/*
 * Binds the layout R.layout.list_tree_adapter: a FrameLayout root holding two ImageViews, a
 * RelativeLayout and a plain View. inflate creates the tree and calls bind, which looks up the
 * four children by ID in order and throws a NullPointerException naming the first one missing.
 * Every returned instance has all fields set, and getRoot and getRootLayout return the same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class ListTreeAdapterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView magazineImage;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final RelativeLayout layoutDownload;

  /**
   * Typed as plain View, so bind accepts any kind of view carrying R.id.view_selected, unlike a
   * field with a narrower type that would also require a matching class.
   */
  @NonNull
  public final View selectedView;

  /**
   * Keeps the given references without checks. Only bind guarantees that they came from the tree.
   */
  public ListTreeAdapterBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView magazineImage, @NonNull ImageView vipImage,
      @NonNull RelativeLayout layoutDownload, @NonNull View selectedView) {
    this.rootLayout = rootLayout;
    this.magazineImage = magazineImage;
    this.vipImage = vipImage;
    this.layoutDownload = layoutDownload;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ListTreeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTreeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forces attach to false so parent only informs layout params. Attaching happens separately.
    View root = inflater.inflate(R.layout.list_tree_adapter, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTreeAdapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    // Each null lookup breaks out with id set to that view's ID. If iv_vip and view_selected are
    // both absent, iv_vip is named.
    missingId: {
      id = R.id.imgMagazine;
      ImageView magazineImage = ViewBindings.findChildViewById(rootView, id);
      if (magazineImage == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.layout_download;
      RelativeLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.view_selected;
      // Assigning to View puts no type requirement on this view, so only its absence can fail this
      // step.
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other root type throws ClassCastException.
      return new ListTreeAdapterBinding((FrameLayout) rootView, magazineImage, vipImage,
          layoutDownload, selectedView);
    }
    // Resolves the missing ID to its resource name and throws, propagating to the caller of bind
    // or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
