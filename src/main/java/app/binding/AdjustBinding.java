/*
 * Wraps the fragment_adjust layout in typed, final fields so callers reach each widget without
 * repeated lookups. inflate builds the view tree and hands it to bind. bind looks up the thirteen
 * required children by id in a fixed order and throws on the first one that is absent, naming its
 * id. getRoot and getRootLayout return the same RelativeLayout: one typed for the ViewBinding
 * interface, the other as the concrete class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.filter.gpu.GPUImageView;
import com.framestudio.familyframecollage.R;

/**
 * An instance exists only once bind has found every child view, or when a caller passes views to
 * the constructor directly.
 */
public final class AdjustBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout containerAdjust;

  @NonNull
  public final ImageView imgAccept;

  @NonNull
  public final LinearLayoutCompat imgBack;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final GPUImageView gpuImage;

  @NonNull
  public final GPUImageView gpuImageOriginal;

  @NonNull
  public final ImageView imgOriginalAdjust;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutFunctionAdjust;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvFunctionAdjust;

  @NonNull
  public final TextView tvSave;

  /**
   * Only assigns the fields and checks nothing, so only bind ensures that every reference is
   * non-null and comes from one inflated fragment_adjust tree.
   */
  public AdjustBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout containerAdjust,
      @NonNull ImageView imgAccept, @NonNull LinearLayoutCompat imgBack,
      @NonNull ImageView imgCancel, @NonNull GPUImageView gpuImage,
      @NonNull GPUImageView gpuImageOriginal, @NonNull ImageView imgOriginalAdjust,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutFunctionAdjust,
      @NonNull RelativeLayout layoutTop, @NonNull SeekBar seekBar,
      @NonNull TextView tvFunctionAdjust, @NonNull TextView tvSave) {
    this.root = root;
    this.containerAdjust = containerAdjust;
    this.imgAccept = imgAccept;
    this.imgBack = imgBack;
    this.imgCancel = imgCancel;
    this.gpuImage = gpuImage;
    this.gpuImageOriginal = gpuImageOriginal;
    this.imgOriginalAdjust = imgOriginalAdjust;
    this.layoutBottom = layoutBottom;
    this.layoutFunctionAdjust = layoutFunctionAdjust;
    this.layoutTop = layoutTop;
    this.seekBar = seekBar;
    this.tvFunctionAdjust = tvFunctionAdjust;
    this.tvSave = tvSave;
  }

  /**
   * Same object as getRoot, but typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so layout params on the XML root are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static AdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when a parent is given: the inflater uses parent only to build
    // matching layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_adjust, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root stays added to parent while the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static AdjustBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so after a break this still names the view
    // that was not found.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the exception
    // below, so only a complete set of views reaches the return.
    missingId: {
      id = R.id.container_adjust;
      // findChildViewById returns null when no child has this id; if a view with the id has a
      // different type, the assignment's cast throws ClassCastException instead.
      RelativeLayout containerAdjust = ViewBindings.findChildViewById(rootView, id);
      if (containerAdjust == null) {
        break missingId;
      }

      id = R.id.img_accept;
      ImageView imgAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgAccept == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayoutCompat imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_gpu;
      GPUImageView gpuImage = ViewBindings.findChildViewById(rootView, id);
      if (gpuImage == null) {
        break missingId;
      }

      id = R.id.img_gpu_original;
      GPUImageView gpuImageOriginal = ViewBindings.findChildViewById(rootView, id);
      if (gpuImageOriginal == null) {
        break missingId;
      }

      id = R.id.img_original_adjust;
      ImageView imgOriginalAdjust = ViewBindings.findChildViewById(rootView, id);
      if (imgOriginalAdjust == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_function_adjust;
      LinearLayout layoutFunctionAdjust = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunctionAdjust == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // Uses the seek_bar id from com.ironsource.sdk.mediation.R, the same constant
      // OpacityStickerBinding uses, not one from R.id.
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_function_adjust;
      TextView tvFunctionAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionAdjust == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // rootView is cast only after every child has been found; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new AdjustBinding((RelativeLayout) rootView, containerAdjust, imgAccept, imgBack, imgCancel, gpuImage, gpuImageOriginal, imgOriginalAdjust, layoutBottom, layoutFunctionAdjust, layoutTop, seekBar, tvFunctionAdjust, tvSave);
    }
    // getResourceName gives the full package:type/name form, so a missing tv_save yields a name
    // ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
