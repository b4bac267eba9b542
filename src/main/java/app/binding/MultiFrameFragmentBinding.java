/*
 * Binds the fragment_multi_frame layout: a relative-layout root with two relative-layout sections,
 * a select-all image, delete and count texts, and a recycler view. bind resolves the six children
 * one by one. It either returns an instance holding all of them or throws naming the first missing
 * id. The inflate overloads only create the root and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.framestudio.familyframecollage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiFrameFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelectAll;

  @NonNull
  public final RelativeLayout layoutSelectAll;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView rvMultiFrame;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNumFrameSelect;

  /**
   * Performs no checks; callers using it directly must supply the non-null views that bind would
   * otherwise guarantee.
   */
  public MultiFrameFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelectAll, @NonNull RelativeLayout layoutSelectAll,
      @NonNull RelativeLayout layoutTop, @NonNull RecyclerView rvMultiFrame,
      @NonNull TextView tvDelete, @NonNull TextView tvNumFrameSelect) {
    this.rootView = rootView;
    this.imgSelectAll = imgSelectAll;
    this.layoutSelectAll = layoutSelectAll;
    this.layoutTop = layoutTop;
    this.rvMultiFrame = rvMultiFrame;
    this.tvDelete = tvDelete;
    this.tvNumFrameSelect = tvNumFrameSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Narrower-typed twin of getRoot; both return the same rootView.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static MultiFrameFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Order matters only for reporting: img_select_all is tried first, so it is the one named
      // when it and any later view are missing together.
      id = R.id.img_select_all;
      ImageView imgSelectAll = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_select_all;
      RelativeLayout layoutSelectAll = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rv_multi_frame;
      // A different view type under rv_multi_frame fails this cast with ClassCastException instead
      // of reaching the null check.
      RecyclerView rvMultiFrame = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMultiFrame == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_num_frame_select;
      TextView tvNumFrameSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumFrameSelect == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new MultiFrameFragmentBinding((RelativeLayout) rootView, imgSelectAll,
          layoutSelectAll, layoutTop, rvMultiFrame, tvDelete, tvNumFrameSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultiFrameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiFrameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the call return the inflated root rather than parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_multi_frame, parent, false);
    // Attaches by hand, so parent must be non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
