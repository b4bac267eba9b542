/*
 * Holds typed references to the views of the layout R.layout.dialog_delete_photo, which are a
 * group of ad views (advertiser, body, call-to-action button, headline, icon, rating stars and the
 * enclosing ad view) and four text views. A caller gets an instance either from inflate, which
 * builds the layout and hands its root to bind, or from bind on a view tree that already exists.
 * bind looks up each child by ID in a fixed order and throws on the first one it cannot find, so
 * an instance it returns has every field set. All fields are final after construction, and the
 * root is exposed both through getRoot and through getRootLayout as a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class DialogDeletePhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView advertiser;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button callToAction;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RatingBar stars;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView deleteCancel;

  @NonNull
  public final TextView deleteOk;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteQuestion;

  /**
   * Stores the given views as they are, with no checks. Only bind proves that each one was found,
   * so a caller who uses this constructor directly must pass views from the same tree.
   */
  public DialogDeletePhotoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView advertiser, @NonNull TextView body, @NonNull Button callToAction,
      @NonNull TextView headline, @NonNull ImageView icon, @NonNull RatingBar stars,
      @NonNull NativeAdView adView, @NonNull TextView deleteCancel, @NonNull TextView deleteOk,
      @NonNull TextView tvDelete, @NonNull TextView tvDeleteQuestion) {
    this.rootLayout = rootLayout;
    this.advertiser = advertiser;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.icon = icon;
    this.stars = stars;
    this.adView = adView;
    this.deleteCancel = deleteCancel;
    this.deleteOk = deleteOk;
    this.tvDelete = tvDelete;
    this.tvDeleteQuestion = tvDeleteQuestion;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Meets the ViewBinding contract by returning the layout root, which is the view a dialog or
    // container should show.
    return rootLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Returns the same object as getRoot, typed as ConstraintLayout so that callers need no cast.
    return rootLayout;
  }

  @NonNull
  public static DialogDeletePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and the caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for the
    // root from parent without adding it yet. Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_delete_photo, parent, false);
    // Attaching needs a non-null parent. If attachToParent is true and parent is null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end here, so they share the view lookup and its failure case with
    // callers who bind an existing tree.
    return bind(root);
  }

  @NonNull
  public static DialogDeletePhotoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    // The labelled block is the single exit for every failed lookup. Reaching its end means a
    // lookup returned null, and id still holds that lookup's resource ID. The order only decides
    // which missing view is reported: if both ad_body and deleteOK are absent, the error names
    // ad_body.
    missingId: {
      id = R.id.ad_advertiser;
      TextView advertiser = ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.deleteCancel;
      TextView deleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (deleteCancel == null) {
        break missingId;
      }

      id = R.id.deleteOK;
      TextView deleteOk = ViewBindings.findChildViewById(rootView, id);
      if (deleteOk == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDeleteQuestion;
      TextView tvDeleteQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteQuestion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new DialogDeletePhotoBinding((ConstraintLayout) rootView, advertiser, body,
          callToAction, headline, icon, stars, adView, deleteCancel, deleteOk, tvDelete,
          tvDeleteQuestion);
    }
    // Turns the numeric ID into its resource name so that the exception text names the view that
    // is absent, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or inflate and
    // signals a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
