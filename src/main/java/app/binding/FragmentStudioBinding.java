/*
 * Binds the fragment_studio layout, a RelativeLayout root with a top bar in main and selection
 * variants. It also holds a select-all control, a RecyclerView, a loading indicator, a no-photo
 * container and delete, share and count texts. inflate produces the tree and calls bind, which
 * looks up twelve ids in a fixed order. bind throws naming the first missing id, or else builds
 * the binding. Once bind returns, every field points at a found view and none is reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.cyrevio.ui.view.avloading.AVLoadingIndicatorView;
import com.framestudio.familyframecollage.R;

public final class FragmentStudioBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A LinearLayoutCompat found by R.id.img_back; code that treats it as an ImageView would not
   * compile.
   */
  @NonNull
  public final LinearLayoutCompat imgBack;

  @NonNull
  public final ImageView imgSelectedAll;

  @NonNull
  public final RelativeLayout layoutSelectedAll;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * layoutTopMainStudio and layoutTopSelectStudio are separate RelativeLayouts bound from distinct
   * ids, and bind fails if either one is absent.
   */
  @NonNull
  public final RelativeLayout layoutTopMainStudio;

  @NonNull
  public final RelativeLayout layoutTopSelectStudio;

  /**
   * Typed as AVLoadingIndicatorView, so the view with R.id.progressStudio must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView progressStudio;

  @NonNull
  public final RecyclerView rvStudio;

  @NonNull
  public final TextView tvDeleteStudio;

  /**
   * A LinearLayout, which has no setText, so this field offers container operations only.
   */
  @NonNull
  public final LinearLayout tvNoPhoto;

  @NonNull
  public final TextView tvNumPhotoSelected;

  @NonNull
  public final TextView tvShareStudio;

  public FragmentStudioBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat imgBack, @NonNull ImageView imgSelectedAll,
      @NonNull RelativeLayout layoutSelectedAll, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout layoutTopMainStudio, @NonNull RelativeLayout layoutTopSelectStudio,
      @NonNull AVLoadingIndicatorView progressStudio, @NonNull RecyclerView rvStudio,
      @NonNull TextView tvDeleteStudio, @NonNull LinearLayout tvNoPhoto,
      @NonNull TextView tvNumPhotoSelected, @NonNull TextView tvShareStudio) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgSelectedAll = imgSelectedAll;
    this.layoutSelectedAll = layoutSelectedAll;
    this.layoutTop = layoutTop;
    this.layoutTopMainStudio = layoutTopMainStudio;
    this.layoutTopSelectStudio = layoutTopSelectStudio;
    this.progressStudio = progressStudio;
    this.rvStudio = rvStudio;
    this.tvDeleteStudio = tvDeleteStudio;
    this.tvNoPhoto = tvNoPhoto;
    this.tvNumPhotoSelected = tvNumPhotoSelected;
    this.tvShareStudio = tvShareStudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_studio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudioBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Ids mix snake_case (img_back, layout_top) and camelCase (imgSelectedAll), and the fields
      // follow both forms. Renaming an id in the layout breaks the matching R.id reference here.
      id = R.id.img_back;
      LinearLayoutCompat imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgSelectedAll;
      ImageView imgSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedAll == null) {
        break missingId;
      }

      id = R.id.layoutSelectedAll;
      RelativeLayout layoutSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedAll == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTopMainStudio;
      RelativeLayout layoutTopMainStudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopMainStudio == null) {
        break missingId;
      }

      id = R.id.layoutTopSelectStudio;
      RelativeLayout layoutTopSelectStudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopSelectStudio == null) {
        break missingId;
      }

      id = R.id.progressStudio;
      AVLoadingIndicatorView progressStudio = ViewBindings.findChildViewById(rootView, id);
      if (progressStudio == null) {
        break missingId;
      }

      id = R.id.rvStudio;
      RecyclerView rvStudio = ViewBindings.findChildViewById(rootView, id);
      if (rvStudio == null) {
        break missingId;
      }

      id = R.id.tvDeleteStudio;
      TextView tvDeleteStudio = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteStudio == null) {
        break missingId;
      }

      id = R.id.tvNoPhoto;
      LinearLayout tvNoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPhoto == null) {
        break missingId;
      }

      id = R.id.tvNumPhotoSelected;
      TextView tvNumPhotoSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPhotoSelected == null) {
        break missingId;
      }

      id = R.id.tvShareStudio;
      TextView tvShareStudio = ViewBindings.findChildViewById(rootView, id);
      if (tvShareStudio == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, matching the return type of getRoot.
      return new FragmentStudioBinding((RelativeLayout) rootView, imgBack, imgSelectedAll,
          layoutSelectedAll, layoutTop, layoutTopMainStudio, layoutTopSelectStudio, progressStudio,
          rvStudio, tvDeleteStudio, tvNoPhoto, tvNumPhotoSelected, tvShareStudio);
    }
    // Reached only via break. For example, if rvStudio and tvShareStudio are both missing, id
    // still holds R.id.rvStudio, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
