/*
 * Maps the fragment_overlay layout onto twelve typed child references under a RelativeLayout root,
 * among them two GPUImageView instances, a SeekBar and a RecyclerView. Both inflate overloads end
 * in bind. bind resolves the children one id at a time, in the order the fields are declared, and
 * stops at the first absent one with a NullPointerException naming that id. The constructor only
 * assigns, so bind is what ensures that every field points into one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.filter.gpu.GPUImageView;
import com.framestudio.familyframecollage.R;

public final class FragmentOverlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout containerOverlay;

  @NonNull
  public final LinearLayoutCompat imgBackOverlay;

  @NonNull
  public final ImageView imgOriginal;

  /**
   * This field and imgOverlayGpuDefault are filled from distinct ids, img_overlay_gpu and
   * img_overlay_gpu_default. Both have the same type, so swapping the ids in the layout would
   * still bind without error.
   */
  @NonNull
  public final GPUImageView imgOverlayGpu;

  @NonNull
  public final GPUImageView imgOverlayGpuDefault;

  @NonNull
  public final LinearLayout layoutSeekbarOverlay;

  @NonNull
  public final RelativeLayout layoutTopOverlay;

  @NonNull
  public final RecyclerView rvOverlay;

  @NonNull
  public final SeekBar seekbarOverlay;

  @NonNull
  public final TextView tvDoneOverlay;

  @NonNull
  public final TextView txtNoise;

  @NonNull
  public final TextView txtTexture;

  /**
   * Takes thirteen parameters in field order. Callers other than bind must supply views from the
   * same tree themselves, since nothing here checks that.
   */
  public FragmentOverlayBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout containerOverlay, @NonNull LinearLayoutCompat imgBackOverlay,
      @NonNull ImageView imgOriginal, @NonNull GPUImageView imgOverlayGpu,
      @NonNull GPUImageView imgOverlayGpuDefault, @NonNull LinearLayout layoutSeekbarOverlay,
      @NonNull RelativeLayout layoutTopOverlay, @NonNull RecyclerView rvOverlay,
      @NonNull SeekBar seekbarOverlay, @NonNull TextView tvDoneOverlay, @NonNull TextView txtNoise,
      @NonNull TextView txtTexture) {
    this.root = root;
    this.containerOverlay = containerOverlay;
    this.imgBackOverlay = imgBackOverlay;
    this.imgOriginal = imgOriginal;
    this.imgOverlayGpu = imgOverlayGpu;
    this.imgOverlayGpuDefault = imgOverlayGpuDefault;
    this.layoutSeekbarOverlay = layoutSeekbarOverlay;
    this.layoutTopOverlay = layoutTopOverlay;
    this.rvOverlay = rvOverlay;
    this.seekbarOverlay = seekbarOverlay;
    this.tvDoneOverlay = tvDoneOverlay;
    this.txtNoise = txtNoise;
    this.txtTexture = txtTexture;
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
  public static FragmentOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached so it takes layout params from parent. addView
    // then attaches it only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code, with id still
    // set to the id that failed.
    missingId: {
      id = R.id.container_overlay;
      RelativeLayout containerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (containerOverlay == null) {
        break missingId;
      }

      id = R.id.imgBackOverlay;
      LinearLayoutCompat imgBackOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgBackOverlay == null) {
        break missingId;
      }

      id = R.id.imgOriginal;
      ImageView imgOriginal = ViewBindings.findChildViewById(rootView, id);
      if (imgOriginal == null) {
        break missingId;
      }

      id = R.id.img_overlay_gpu;
      GPUImageView imgOverlayGpu = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlayGpu == null) {
        break missingId;
      }

      id = R.id.img_overlay_gpu_default;
      GPUImageView imgOverlayGpuDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlayGpuDefault == null) {
        break missingId;
      }

      // The field name and the resource id differ in case: the view comes from
      // layoutSeekbarOverLay, so a search of the layout XML must use that spelling.
      id = R.id.layoutSeekbarOverLay;
      LinearLayout layoutSeekbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbarOverlay == null) {
        break missingId;
      }

      id = R.id.layoutTopOverlay;
      RelativeLayout layoutTopOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopOverlay == null) {
        break missingId;
      }

      id = R.id.rvOverlay;
      RecyclerView rvOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rvOverlay == null) {
        break missingId;
      }

      // Likewise, seekbarOverlay is read from the id seebarOverlay. Renaming either side without
      // the other makes this lookup return null and bind throw.
      id = R.id.seebarOverlay;
      SeekBar seekbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOverlay == null) {
        break missingId;
      }

      id = R.id.tvDoneOverlay;
      TextView tvDoneOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneOverlay == null) {
        break missingId;
      }

      id = R.id.txt_noise;
      TextView txtNoise = ViewBindings.findChildViewById(rootView, id);
      if (txtNoise == null) {
        break missingId;
      }

      id = R.id.txt_texture;
      TextView txtTexture = ViewBindings.findChildViewById(rootView, id);
      if (txtTexture == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root cast is the last check and
      // throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentOverlayBinding((RelativeLayout) rootView, containerOverlay, imgBackOverlay,
          imgOriginal, imgOverlayGpu, imgOverlayGpuDefault, layoutSeekbarOverlay, layoutTopOverlay,
          rvOverlay, seekbarOverlay, tvDoneOverlay, txtNoise, txtTexture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
