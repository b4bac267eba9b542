/*
 * Binds the layout_freestyle_menu layout, a HorizontalScrollView root, to typed fields for seven
 * LinearLayout entries, one FrameLayout entry and two ImageViews. inflate builds the tree and
 * passes it to bind. bind looks up each child by id in declaration order and stops at the first
 * one that is missing, throwing an exception that carries its resource name. The constructor only
 * assigns, so an instance obtained from bind holds ten non-null views from one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class FreestyleMenuBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView root;

  @NonNull
  public final LinearLayout freestyleBackground;

  @NonNull
  public final LinearLayout freestyleBlur;

  @NonNull
  public final LinearLayout freestyleFilter;

  @NonNull
  public final LinearLayout freestyleFrame;

  @NonNull
  public final LinearLayout freestyleLayout;

  @NonNull
  public final LinearLayout freestyleReplace;

  /**
   * Unlike the other menu entries, this one is bound as a FrameLayout; the layout must declare it
   * with that type or the cast in bind fails.
   */
  @NonNull
  public final FrameLayout freestyleScale;

  @NonNull
  public final LinearLayout freestyleSticker;

  @NonNull
  public final ImageView imgScale;

  @NonNull
  public final ImageView ivVip;

  /**
   * Only assigns; a caller using the constructor directly gets none of the null checks that bind
   * performs.
   */
  public FreestyleMenuBinding(@NonNull HorizontalScrollView root,
      @NonNull LinearLayout freestyleBackground, @NonNull LinearLayout freestyleBlur,
      @NonNull LinearLayout freestyleFilter, @NonNull LinearLayout freestyleFrame,
      @NonNull LinearLayout freestyleLayout, @NonNull LinearLayout freestyleReplace,
      @NonNull FrameLayout freestyleScale, @NonNull LinearLayout freestyleSticker,
      @NonNull ImageView imgScale, @NonNull ImageView ivVip) {
    this.root = root;
    this.freestyleBackground = freestyleBackground;
    this.freestyleBlur = freestyleBlur;
    this.freestyleFilter = freestyleFilter;
    this.freestyleFrame = freestyleFrame;
    this.freestyleLayout = freestyleLayout;
    this.freestyleReplace = freestyleReplace;
    this.freestyleScale = freestyleScale;
    this.freestyleSticker = freestyleSticker;
    this.imgScale = imgScale;
    this.ivVip = ivVip;
  }

  /**
   * Same object as getRoot, typed as HorizontalScrollView.
   */
  @NonNull
  public HorizontalScrollView getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FreestyleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreestyleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; at this step a parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_freestyle_menu, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the view is added before bind, so a
      // bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreestyleMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the exception below, with id still naming the lookup
    // that failed.
    missingId: {
      id = R.id.freestyle_background;
      LinearLayout freestyleBackground = ViewBindings.findChildViewById(rootView, id);
      if (freestyleBackground == null) {
        break missingId;
      }

      id = R.id.freestyle_blur;
      LinearLayout freestyleBlur = ViewBindings.findChildViewById(rootView, id);
      if (freestyleBlur == null) {
        break missingId;
      }

      id = R.id.freestyle_filter;
      LinearLayout freestyleFilter = ViewBindings.findChildViewById(rootView, id);
      if (freestyleFilter == null) {
        break missingId;
      }

      id = R.id.freestyle_frame;
      LinearLayout freestyleFrame = ViewBindings.findChildViewById(rootView, id);
      if (freestyleFrame == null) {
        break missingId;
      }

      id = R.id.freestyle_layout;
      LinearLayout freestyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (freestyleLayout == null) {
        break missingId;
      }

      id = R.id.freestyle_replace;
      LinearLayout freestyleReplace = ViewBindings.findChildViewById(rootView, id);
      if (freestyleReplace == null) {
        break missingId;
      }

      // Searched as a FrameLayout; a view of another type with this id throws ClassCastException
      // rather than being reported missing.
      id = R.id.freestyle_scale;
      FrameLayout freestyleScale = ViewBindings.findChildViewById(rootView, id);
      if (freestyleScale == null) {
        break missingId;
      }

      id = R.id.freestyle_sticker;
      LinearLayout freestyleSticker = ViewBindings.findChildViewById(rootView, id);
      if (freestyleSticker == null) {
        break missingId;
      }

      id = R.id.img_scale;
      ImageView imgScale = ViewBindings.findChildViewById(rootView, id);
      if (imgScale == null) {
        break missingId;
      }

      // This is the last lookup; if only iv_vip is absent, the nine earlier views are found and
      // then discarded before the throw.
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // The root is cast to HorizontalScrollView only once all ten children exist.
      return new FreestyleMenuBinding((HorizontalScrollView) rootView, freestyleBackground, freestyleBlur, freestyleFilter, freestyleFrame, freestyleLayout, freestyleReplace, freestyleScale, freestyleSticker, imgScale, ivVip);
    }
    // For a missing iv_vip, getResourceName gives a name ending in id/iv_vip, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
