/*
 * Binds the layout R.layout.fragment_tab_my_frame: a RelativeLayout root with a loading indicator,
 * a RecyclerView and a text view. inflate creates the tree and calls bind, which resolves the
 * three children by ID in order and throws naming the first one missing. An instance returned by
 * bind has all four fields set, and getRoot and getRootLayout return the same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.cyrevio.ui.view.avloading.AVLoadingIndicatorView;
import com.framestudio.familyframecollage.R;

public final class FragmentTabMyFrameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AVLoadingIndicatorView indicatorView;

  @NonNull
  public final RecyclerView myFrameList;

  @NonNull
  public final TextView noFrameText;

  /**
   * Stores the views unchecked. Only bind ensures each one was present.
   */
  public FragmentTabMyFrameBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AVLoadingIndicatorView indicatorView, @NonNull RecyclerView myFrameList,
      @NonNull TextView noFrameText) {
    this.rootLayout = rootLayout;
    this.indicatorView = indicatorView;
    this.myFrameList = myFrameList;
    this.noFrameText = noFrameText;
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
  public static FragmentTabMyFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMyFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params. The optional attach
    // follows.
    View root = inflater.inflate(R.layout.fragment_tab_my_frame, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMyFrameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    // A failed lookup leaves the block with id still naming that view. With both rv_my_frame and
    // tv_no_frame absent, rv_my_frame is reported.
    missingId: {
      id = R.id.indicatorView;
      AVLoadingIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.rv_my_frame;
      RecyclerView myFrameList = ViewBindings.findChildViewById(rootView, id);
      if (myFrameList == null) {
        break missingId;
      }

      id = R.id.tv_no_frame;
      TextView noFrameText = ViewBindings.findChildViewById(rootView, id);
      if (noFrameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or ClassCastException is
      // thrown.
      return new FragmentTabMyFrameBinding((RelativeLayout) rootView, indicatorView, myFrameList,
          noFrameText);
    }
    // Converts the failing ID to its resource name so that the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
