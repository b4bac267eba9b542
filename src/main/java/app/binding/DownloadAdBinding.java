/*
 * Binds the layout_download_ad layout, whose root is a NativeAdView, to typed fields for the ad's
 * advertiser, call to action, headline, icon, media, stars and a content container. inflate
 * creates the tree and passes it to bind, which finds each child by id in a fixed order and throws
 * on the first one that is absent. adView is not looked up: bind reuses the root itself, so adView
 * and root are the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class DownloadAdBinding implements ViewBinding {
  @NonNull
  public final NativeAdView root;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final Button btnCallToAction;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final RelativeLayout layoutContentAlbumAds;

  /**
   * Stores the references as given; when built through bind, root and adView arrive as the same
   * NativeAdView.
   */
  public DownloadAdBinding(@NonNull NativeAdView root, @NonNull TextView tvAdvertiser,
      @NonNull Button btnCallToAction, @NonNull TextView tvHeadline, @NonNull ImageView imgIcon,
      @NonNull MediaView adMedia, @NonNull RatingBar adStars, @NonNull NativeAdView adView,
      @NonNull RelativeLayout layoutContentAlbumAds) {
    this.root = root;
    this.tvAdvertiser = tvAdvertiser;
    this.btnCallToAction = btnCallToAction;
    this.tvHeadline = tvHeadline;
    this.imgIcon = imgIcon;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adView = adView;
    this.layoutContentAlbumAds = layoutContentAlbumAds;
  }

  /**
   * Typed alias of getRoot that returns the NativeAdView without a cast.
   */
  @NonNull
  public NativeAdView getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DownloadAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here: the inflater uses parent only for layout params, and the view is attached
    // explicitly below.
    View root = inflater.inflate(R.layout.layout_download_ad, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, and it
      // happens before any binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadAdBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that the failure message can name it.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      TextView tvAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button btnCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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

      // Not a lookup: the root is cast directly, so no missing-id check applies to it. A root that
      // is not a NativeAdView throws ClassCastException here, before layoutContentAlbumAds is
      // searched.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.layoutContentAlbumAds;
      RelativeLayout layoutContentAlbumAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentAlbumAds == null) {
        break missingId;
      }

      // Casts rootView a second time for root, so both root and adView reference one object.
      return new DownloadAdBinding((NativeAdView) rootView, tvAdvertiser, btnCallToAction, tvHeadline, imgIcon, adMedia, adStars, adView, layoutContentAlbumAds);
    }
    // Reached only through a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
