/*
 * Holds typed references to the views of the layout R.layout.dialog_delete_question. The field set
 * and lookup IDs match the delete-photo binding, but here the root is a RelativeLayout. An
 * instance comes from inflate, which builds the layout and passes its root to bind, or from bind
 * on an existing tree. bind resolves the eleven child views in a fixed order and throws on the
 * first one that is missing, so a returned instance never holds a null field. getRoot and
 * getRootLayout return the same root object.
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
import com.google.android.gms.ads.nativead.NativeAdView;

public final class DialogDeleteQuestionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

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
   * Assigns the arguments without validating them. A caller who bypasses bind must make sure each
   * view exists and belongs to this layout.
   */
  public DialogDeleteQuestionBinding(@NonNull RelativeLayout rootLayout,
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
    // Supplies the root for the ViewBinding contract. It is the view to set as dialog content or
    // add to a container.
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Returns the same root as getRoot, typed as RelativeLayout.
    return rootLayout;
  }

  @NonNull
  public static DialogDeleteQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, so the root's own layout attributes have no container
    // from which to form layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given, so parent only supplies layout
    // params. The real attach happens in the next step.
    View root = inflater.inflate(R.layout.dialog_delete_question, parent, false);
    // A true flag with a null parent leads to a NullPointerException from addView, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteQuestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    // Each failed lookup leaves the block early with id set to the view it was seeking. Only a
    // complete run reaches the return inside. For example, a layout lacking both ad_icon and
    // tvDelete reports ad_icon, because it is checked first.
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

      // Casting the root requires R.layout.dialog_delete_question to have a RelativeLayout at its
      // top. Another root type throws ClassCastException here.
      return new DialogDeleteQuestionBinding((RelativeLayout) rootView, advertiser, body,
          callToAction, headline, icon, stars, adView, deleteCancel, deleteOk, tvDelete,
          tvDeleteQuestion);
    }
    // Resolves the failing ID to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the missing view's resource name and propagates out
    // of bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
