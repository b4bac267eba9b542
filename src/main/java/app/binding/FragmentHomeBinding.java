/*
 * Wraps fragment_home: a ConstraintLayout root whose button containers, images and text view are
 * all required. inflate builds the layout and passes it to bind. bind resolves each child by id in
 * a fixed order and builds the binding only when every one is found. Nothing is cached or shared
 * between instances, so each bind call looks up every id again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.framestudio.familyframecollage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_home, with twelve required children. pellaRelButton is a
 * ConstraintLayout while the other buttons are LinearLayouts. Changing a button's view type in the
 * layout means changing its field type here.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout homeFrameButton;

  @NonNull
  public final LinearLayout homeFreestyleButton;

  @NonNull
  public final LinearLayout homeMoreAppButton;

  @NonNull
  public final LinearLayout homeShareAppButton;

  @NonNull
  public final LinearLayout homeStudioButton;

  /**
   * Bound from id btn_hot_frame, whose name does not match the field; renaming either side means
   * updating the lookup in bind.
   */
  @NonNull
  public final ConstraintLayout pellaRelButton;

  @NonNull
  public final LinearLayout settingButton;

  @NonNull
  public final LinearLayout vipButton;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Bound from id img_hot_frame.
   */
  @NonNull
  public final ImageView pellaRelImage;

  @NonNull
  public final ImageView moreAppIcon;

  @NonNull
  public final TextView moreAppText;

  /**
   * The parameter order matches the argument order at the end of bind. Most parameters share the
   * LinearLayout or ImageView type, so swapping two of them would still compile but wire the wrong
   * views.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout homeFrameButton, @NonNull LinearLayout homeFreestyleButton,
      @NonNull LinearLayout homeMoreAppButton, @NonNull LinearLayout homeShareAppButton,
      @NonNull LinearLayout homeStudioButton, @NonNull ConstraintLayout pellaRelButton,
      @NonNull LinearLayout settingButton, @NonNull LinearLayout vipButton,
      @NonNull ImageView backgroundImage, @NonNull ImageView pellaRelImage,
      @NonNull ImageView moreAppIcon, @NonNull TextView moreAppText) {
    this.rootView = rootView;
    this.homeFrameButton = homeFrameButton;
    this.homeFreestyleButton = homeFreestyleButton;
    this.homeMoreAppButton = homeMoreAppButton;
    this.homeShareAppButton = homeShareAppButton;
    this.homeStudioButton = homeStudioButton;
    this.pellaRelButton = pellaRelButton;
    this.settingButton = settingButton;
    this.vipButton = vipButton;
    this.backgroundImage = backgroundImage;
    this.pellaRelImage = pellaRelImage;
    this.moreAppIcon = moreAppIcon;
    this.moreAppText = moreAppText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching. Attaching is left to
    // attachToParent, and true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is reassigned before every lookup. It needs no initial value because the only way out of
    // the block without returning is a break made after an assignment.
    missingId: {
      id = R.id.btn_home_frame;
      LinearLayout homeFrameButton = ViewBindings.findChildViewById(rootView, id);
      if (homeFrameButton == null) {
        break missingId;
      }

      id = R.id.btn_home_freestyle;
      LinearLayout homeFreestyleButton = ViewBindings.findChildViewById(rootView, id);
      if (homeFreestyleButton == null) {
        break missingId;
      }

      id = R.id.btn_home_more_app;
      LinearLayout homeMoreAppButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMoreAppButton == null) {
        break missingId;
      }

      id = R.id.btn_home_share_app;
      LinearLayout homeShareAppButton = ViewBindings.findChildViewById(rootView, id);
      if (homeShareAppButton == null) {
        break missingId;
      }

      id = R.id.btn_home_studio;
      LinearLayout homeStudioButton = ViewBindings.findChildViewById(rootView, id);
      if (homeStudioButton == null) {
        break missingId;
      }

      id = R.id.btn_hot_frame;
      // Declared as ConstraintLayout, so if btn_hot_frame becomes a LinearLayout this assignment
      // throws ClassCastException instead of reporting the view as missing.
      ConstraintLayout pellaRelButton = ViewBindings.findChildViewById(rootView, id);
      if (pellaRelButton == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      LinearLayout settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      LinearLayout vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // The remaining four lookups fetch ImageView and TextView children; their order only decides
      // which id the error names when several are absent.
      id = R.id.img_background;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.img_hot_frame;
      ImageView pellaRelImage = ViewBindings.findChildViewById(rootView, id);
      if (pellaRelImage == null) {
        break missingId;
      }

      id = R.id.iv_more_app;
      ImageView moreAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreAppIcon == null) {
        break missingId;
      }

      id = R.id.text_more_app;
      TextView moreAppText = ViewBindings.findChildViewById(rootView, id);
      if (moreAppText == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout passes every child check
      // and only then throws ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeFrameButton,
          homeFreestyleButton, homeMoreAppButton, homeShareAppButton, homeStudioButton,
          pellaRelButton, settingButton, vipButton, backgroundImage, pellaRelImage, moreAppIcon,
          moreAppText);
    }
    // For example, a layout that has every id except text_more_app yields a message ending in
    // id/text_more_app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
