/*
 * Wraps fragment_full_native_ad, a ConstraintLayout screen with eleven required children. They
 * include the Google Mobile Ads MediaView and NativeAdView alongside text, icon, rating, close and
 * loading views. inflate builds the layout and hands it to bind, which checks each child by id in
 * a fixed order and then passes all of them, with the root, to the constructor. Any missing child
 * ends binding with a NullPointerException naming its id, so bind never returns a partly filled
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.framestudio.familyframecollage.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFullNativeAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView advertiserView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final AppCompatButton callToActionButton;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final RatingBar starsRating;

  @NonNull
  public final ImageFilterView closeAdView;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Found by id like the other children rather than taken as the root; the root stays the
   * ConstraintLayout held in rootView.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  public FragmentFullNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advertiserView, @NonNull TextView bodyView,
      @NonNull AppCompatButton callToActionButton, @NonNull TextView headlineView,
      @NonNull AppCompatImageView iconView, @NonNull LinearLayout infoLayout,
      @NonNull MediaView mediaView, @NonNull RatingBar starsRating,
      @NonNull ImageFilterView closeAdView, @NonNull LinearLayout loadingLayout,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.advertiserView = advertiserView;
    this.bodyView = bodyView;
    this.callToActionButton = callToActionButton;
    this.headlineView = headlineView;
    this.iconView = iconView;
    this.infoLayout = infoLayout;
    this.mediaView = mediaView;
    this.starsRating = starsRating;
    this.closeAdView = closeAdView;
    this.loadingLayout = loadingLayout;
    this.nativeAdView = nativeAdView;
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
  public static FragmentFullNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but never attaches through it, so
    // attachToParent decides alone. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_full_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullNativeAdBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Children are checked in the order of this block, from ad_advertiser through
      // native_ad_view. id always holds the id currently being checked, which is what the
      // exception at the end reads.
      id = R.id.ad_advertiser;
      TextView advertiserView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserView == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      // Because findChildViewById is generic, a view with this id that is a plain Button rather
      // than an AppCompatButton fails here with ClassCastException instead of being reported as
      // missing.
      AppCompatButton callToActionButton = ViewBindings.findChildViewById(rootView, id);
      if (callToActionButton == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headlineView = ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ad_info;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar starsRating = ViewBindings.findChildViewById(rootView, id);
      if (starsRating == null) {
        break missingId;
      }

      id = R.id.closeAd;
      ImageFilterView closeAdView = ViewBindings.findChildViewById(rootView, id);
      if (closeAdView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The ad container is checked last, so a layout that lacks both ad_media and native_ad_view
      // reports ad_media.
      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      return new FragmentFullNativeAdBinding((ConstraintLayout) rootView, advertiserView, bodyView,
          callToActionButton, headlineView, iconView, infoLayout, mediaView, starsRating,
          closeAdView, loadingLayout, nativeAdView);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/ad_body".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
