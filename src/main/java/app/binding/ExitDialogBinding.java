/*
 * Binds the exit_dialog layout: a relative-layout root holding a title, a background image, cancel
 * and exit texts, an ad container, and native-ad views typed with MediaView and NativeAdView from
 * the Google Mobile Ads library. The ad views are a headline, body, advertiser, icon, media, star
 * rating and call-to-action button. Callers either inflate the layout or pass an existing root to
 * bind, which resolves all thirteen children in declaration order before any instance exists. This
 * class only holds the views and sets nothing on them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.framestudio.familyframecollage.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ConstraintLayout containerAd;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogExit;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final TextView textTitle;

  /**
   * Assigns the fields without checks; bind is the path that guarantees none of them is null.
   */
  public ExitDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView adAdvertiser,
      @NonNull TextView adBody, @NonNull Button adCallToAction, @NonNull TextView adHeadline,
      @NonNull ImageView adIcon, @NonNull MediaView adMedia, @NonNull RatingBar adStars,
      @NonNull NativeAdView adView, @NonNull ConstraintLayout containerAd,
      @NonNull TextView dialogCancel, @NonNull TextView dialogExit, @NonNull ImageView imageBg,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adView = adView;
    this.containerAd = containerAd;
    this.dialogCancel = dialogCancel;
    this.dialogExit = dialogExit;
    this.imageBg = imageBg;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns rootView typed as RelativeLayout, the same object getRoot returns as a View.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. When several views are absent,
      // only the earliest is reported, starting with ad_advertiser.
      id = R.id.ad_advertiser;
      // findChildViewById searches the whole subtree below the root, so each view is found at any
      // depth beneath it.
      TextView adAdvertiser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // Casts like this throw ClassCastException if the layout puts a different view type under
      // this id; the null check only covers absence.
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.container_ad;
      ConstraintLayout containerAd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_exit;
      TextView dialogExit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogExit == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups succeeded. The root cast fails with
      // ClassCastException unless the given view is a RelativeLayout.
      return new ExitDialogBinding((RelativeLayout) rootView, adAdvertiser, adBody, adCallToAction,
          adHeadline, adIcon, adMedia, adStars, adView, containerAd, dialogCancel, dialogExit,
          imageBg, textTitle);
    }
    // For example, if only dialog_exit is missing, id was last set to R.id.dialog_exit and the
    // message ends with a resource name of the form package:id/dialog_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root, not parent, while still using
    // parent for layout params. A null parent, as the one-argument overload passes, means no
    // layout params are built from it.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
