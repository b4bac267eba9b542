/*
 * Exposes the views of the blur fragment layout as typed final fields of one immutable holder.
 * inflate builds the tree from R.layout.fragment_blur and hands it to bind. bind finds eight child
 * views by id in a fixed order and passes them, together with the cast root, to the constructor.
 * If any lookup returns null, bind puts that view's resource name in a NullPointerException
 * instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class FragmentBlurBinding implements ViewBinding {
  /**
   * Same object as returned by getRoot; getRootLayout offers it with its concrete RelativeLayout
   * type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerBlur;

  @NonNull
  public final LinearLayoutCompat imgBack;

  @NonNull
  public final RelativeLayout layoutBlur;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView rvBlur;

  @NonNull
  public final SeekBar seekBarBlur;

  @NonNull
  public final TextView tvBlur;

  @NonNull
  public final TextView tvSave;

  public FragmentBlurBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerBlur, @NonNull LinearLayoutCompat imgBack,
      @NonNull RelativeLayout layoutBlur, @NonNull RelativeLayout layoutTop,
      @NonNull RecyclerView rvBlur, @NonNull SeekBar seekBarBlur, @NonNull TextView tvBlur,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.containerBlur = containerBlur;
    this.imgBack = imgBack;
    this.layoutBlur = layoutBlur;
    this.layoutTop = layoutTop;
    this.rvBlur = rvBlur;
    this.seekBarBlur = seekBarBlur;
    this.tvBlur = tvBlur;
    this.tvSave = tvSave;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlurBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, so when several views are missing only the first in this sequence
    // is named. For example, if container_blur is found but img_back and tv_save are not, id holds
    // R.id.img_back at the break.
    missingId: {
      id = R.id.container_blur;
      FrameLayout containerBlur = ViewBindings.findChildViewById(rootView, id);
      if (containerBlur == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayoutCompat imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_blur;
      RelativeLayout layoutBlur = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlur == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rv_blur;
      RecyclerView rvBlur = ViewBindings.findChildViewById(rootView, id);
      if (rvBlur == null) {
        break missingId;
      }

      id = R.id.seek_bar_blur;
      SeekBar seekBarBlur = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBlur == null) {
        break missingId;
      }

      id = R.id.tv_blur;
      TextView tvBlur = ViewBindings.findChildViewById(rootView, id);
      if (tvBlur == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout's top view to be
      // a RelativeLayout.
      return new FragmentBlurBinding((RelativeLayout) rootView, containerBlur, imgBack, layoutBlur,
          layoutTop, rvBlur, seekBarBlur, tvBlur, tvSave);
    }
    // Runs only after a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
