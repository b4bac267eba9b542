/*
 * Holds typed references to the views of R.layout.fragment_blur_free so callers avoid repeated id
 * lookups. Either inflate overload builds the tree and hands it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind resolves nine required child views one after another
 * and constructs the binding only when every one is found. The first null stops the search and
 * becomes an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class FragmentBlurFreeBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot and getRootLayout both return this same instance.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat imgAccept;

  /**
   * bind's generic lookup casts to this type at assignment. A different view class at img_bitmap
   * therefore raises ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final ImageFilterView imgBitmap;

  @NonNull
  public final LinearLayoutCompat imgCancel;

  @NonNull
  public final RelativeLayout layoutPickImage;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout pickImage;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvSelectImage;

  @NonNull
  public final TextView tvStrength;

  public FragmentBlurFreeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat imgAccept, @NonNull ImageFilterView imgBitmap,
      @NonNull LinearLayoutCompat imgCancel, @NonNull RelativeLayout layoutPickImage,
      @NonNull RelativeLayout layoutTop, @NonNull RelativeLayout pickImage,
      @NonNull SeekBar seekBar, @NonNull TextView tvSelectImage, @NonNull TextView tvStrength) {
    this.rootView = rootView;
    this.imgAccept = imgAccept;
    this.imgBitmap = imgBitmap;
    this.imgCancel = imgCancel;
    this.layoutPickImage = layoutPickImage;
    this.layoutTop = layoutTop;
    this.pickImage = pickImage;
    this.seekBar = seekBar;
    this.tvSelectImage = tvSelectImage;
    this.tvStrength = tvStrength;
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
  public static FragmentBlurFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlurFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout parameters
    // while still returning the layout's own root. Attachment, if requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blur_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlurFreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The nine lookups run in declaration order. With img_accept present but img_bitmap absent, id
    // equals R.id.img_bitmap when the break fires, and that name is the one reported.
    missingId: {
      id = R.id.img_accept;
      LinearLayoutCompat imgAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgAccept == null) {
        break missingId;
      }

      id = R.id.img_bitmap;
      ImageFilterView imgBitmap = ViewBindings.findChildViewById(rootView, id);
      if (imgBitmap == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      LinearLayoutCompat imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layout_pick_image;
      RelativeLayout layoutPickImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickImage == null) {
        break missingId;
      }

      // The search is limited to views under rootView, so the same layout_top id appearing in
      // other layouts has no effect here.
      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pick_image;
      RelativeLayout pickImage = ViewBindings.findChildViewById(rootView, id);
      if (pickImage == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_select_image;
      TextView tvSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectImage == null) {
        break missingId;
      }

      id = R.id.tv_strength;
      TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvStrength == null) {
        break missingId;
      }

      // Only reachable when every lookup returned a view; the root cast assumes the layout's top
      // element is a RelativeLayout.
      return new FragmentBlurFreeBinding((RelativeLayout) rootView, imgAccept, imgBitmap, imgCancel,
          layoutPickImage, layoutTop, pickImage, seekBar, tvSelectImage, tvStrength);
    }
    // Reached solely through a break, so id is set to the failed lookup; getResourceName converts
    // it to the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
