/*
 * Binds the layout R.layout.fragment_frame_free, whose RelativeLayout root contains two
 * LinearLayoutCompat views, a RelativeLayout and a RecyclerView list. inflate creates the view
 * tree and defers to bind, which finds the four children by ID and throws naming the first one
 * that is absent. The resulting fields are final, and the root is returned by both getRoot and
 * getRootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class FragmentFrameFreeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat imgAccept;

  @NonNull
  public final LinearLayoutCompat imgCancel;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView freeFrameList;

  /**
   * Copies the references without checks. Only bind confirms that they were found in the tree.
   */
  public FragmentFrameFreeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayoutCompat imgAccept, @NonNull LinearLayoutCompat imgCancel,
      @NonNull RelativeLayout layoutTop, @NonNull RecyclerView freeFrameList) {
    this.rootLayout = rootLayout;
    this.imgAccept = imgAccept;
    this.imgCancel = imgCancel;
    this.layoutTop = layoutTop;
    this.freeFrameList = freeFrameList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static FragmentFrameFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrameFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately below, so the inflater only uses parent for layout
    // params.
    View root = inflater.inflate(R.layout.fragment_frame_free, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrameFreeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    // A null lookup jumps past the return to the error path, with id still set to the view being
    // sought. If img_cancel and rv_free_frame are both missing, img_cancel is reported.
    missingId: {
      id = R.id.img_accept;
      LinearLayoutCompat imgAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgAccept == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      LinearLayoutCompat imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rv_free_frame;
      RecyclerView freeFrameList = ViewBindings.findChildViewById(rootView, id);
      if (freeFrameList == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. Any other root type throws ClassCastException.
      return new FragmentFrameFreeBinding((RelativeLayout) rootView, imgAccept, imgCancel,
          layoutTop, freeFrameList);
    }
    // Converts the ID to its resource name and throws, so a missing view surfaces to the caller
    // with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
