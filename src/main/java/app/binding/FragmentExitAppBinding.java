/*
 * Binds the fragment_exit_app layout, a ConstraintLayout root holding exit and stay buttons, a
 * rate menu, texts and an image. It also binds views with ad_ ids, some typed with the Google
 * Mobile Ads NativeAdView and MediaView classes. inflate builds the tree and passes it to bind,
 * which checks fifteen ids in a fixed order. bind throws on the first missing id, and otherwise
 * passes all the views to the constructor. Once bind succeeds, every field is non-null and final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class FragmentExitAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  /**
   * Typed as Button, while the other ad_ text views are TextView. A layout widget not assignable
   * to Button surfaces as a ClassCastException in bind.
   */
  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  /**
   * A MediaView from Google Mobile Ads; bind requires it like any other child, so a layout without
   * R.id.ad_media cannot be bound.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnStay;

  @NonNull
  public final AppCompatImageView ivExitApp;

  @NonNull
  public final LinearLayout menuRate;

  @NonNull
  public final TextView textMsgExit;

  @NonNull
  public final TextView textThank;

  /**
   * A plain View bound from R.id.view; no narrower type is assumed, so any widget with that id is
   * accepted.
   */
  @NonNull
  public final View view;

  /**
   * Takes the root plus fifteen children in the same order bind finds them; the constructor itself
   * checks nothing.
   */
  public FragmentExitAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon, @NonNull MediaView adMedia,
      @NonNull RatingBar adStars, @NonNull NativeAdView adView, @NonNull TextView btnExit,
      @NonNull TextView btnStay,
      @NonNull AppCompatImageView ivExitApp, @NonNull LinearLayout menuRate,
      @NonNull TextView textMsgExit, @NonNull TextView textThank, @NonNull View view) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adView = adView;
    this.btnExit = btnExit;
    this.btnStay = btnStay;
    this.ivExitApp = ivExitApp;
    this.menuRate = menuRate;
    this.textMsgExit = textMsgExit;
    this.textThank = textThank;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent with attach false, then attached by addView only on request.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitAppBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // First of fifteen ordered lookups. When several ids are absent, only the earliest reaches
      // the exception message, starting here with ad_advertiser.
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_stay;
      TextView btnStay = ViewBindings.findChildViewById(rootView, id);
      if (btnStay == null) {
        break missingId;
      }

      id = R.id.iv_exit_app;
      AppCompatImageView ivExitApp = ViewBindings.findChildViewById(rootView, id);
      if (ivExitApp == null) {
        break missingId;
      }

      id = R.id.menu_rate;
      LinearLayout menuRate = ViewBindings.findChildViewById(rootView, id);
      if (menuRate == null) {
        break missingId;
      }

      id = R.id.text_msg_exit;
      TextView textMsgExit = ViewBindings.findChildViewById(rootView, id);
      if (textMsgExit == null) {
        break missingId;
      }

      id = R.id.text_thank;
      TextView textThank = ViewBindings.findChildViewById(rootView, id);
      if (textThank == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all fifteen views were
      // found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentExitAppBinding((ConstraintLayout) rootView, adAdvertiser, adBody,
          adCallToAction, adHeadline, adIcon, adMedia, adStars, adView, btnExit, btnStay,
          ivExitApp, menuRate, textMsgExit, textThank, view);
    }
    // getResourceName turns the int id into its package:type/name form, ending for example in
    // id/ad_media if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
