/*
 * Binds a native ad layout with a NativeAdView root holding advertiser and headline text, a
 * call-to-action button, an ImageFilterView icon, a rating bar, a side image and an extra text
 * view. bind resolves seven children in order and throws on the first one absent. adView is the
 * root itself rather than a lookup, so rootView and adView always refer to the same object. Both
 * inflate overloads only produce the view and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class StudioAdsBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageFilterView adIcon;

  @NonNull
  public final RatingBar adStars;

  /**
   * This is the same NativeAdView as rootView; bind assigns both from the root.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ImageView imgLeftAds;

  @NonNull
  public final TextView tvAdsSong;

  public StudioAdsBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline,
      @NonNull ImageFilterView adIcon, @NonNull RatingBar adStars, @NonNull NativeAdView adView,
      @NonNull ImageView imgLeftAds, @NonNull TextView tvAdsSong) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adStars = adStars;
    this.adView = adView;
    this.imgLeftAds = imgLeftAds;
    this.tvAdsSong = tvAdsSong;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public NativeAdView getRootView() {
    return rootView;
  }

  @NonNull
  public static StudioAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is the separate step below.
    View root = inflater.inflate(R.layout.layout_studio_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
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
      // The icon is typed ImageFilterView, so an element of another class under this id makes the
      // cast throw ClassCastException.
      ImageFilterView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      // This cast sits between lookups while id is still R.id.ad_stars. A root that is not a
      // NativeAdView throws ClassCastException here, after five lookups have succeeded.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.imgLeftAds;
      ImageView imgLeftAds = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftAds == null) {
        break missingId;
      }

      id = R.id.tvAdsSong;
      TextView tvAdsSong = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsSong == null) {
        break missingId;
      }

      // The root is cast again for rootView, and adView holds the same reference.
      return new StudioAdsBinding((NativeAdView) rootView, adAdvertiser, adCallToAction, adHeadline,
          adIcon, adStars, adView, imgLeftAds, tvAdsSong);
    }
    // Example: if tvAdsSong is the only absent view, six checks pass, the seventh breaks with id
    // equal to R.id.tvAdsSong, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
