/*
 * Binds the fragment_preview layout: a RelativeLayout root holding four LinearLayoutCompat
 * controls, five ImageViews, the bottom and share layouts, the top bar, a text view and a
 * ViewPager2. inflate builds the tree from the layout and hands it to bind. bind looks up fourteen
 * children in a fixed order and builds the object only after all of them are found. The first
 * lookup that returns null ends the search, and its resource name goes into a
 * NullPointerException. Each bind call makes a new object from the views it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.framestudio.familyframecollage.R;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat imgBackPreview;

  @NonNull
  public final LinearLayoutCompat imgDeletePreview;

  @NonNull
  public final LinearLayoutCompat imgHomePreview;

  @NonNull
  public final LinearLayoutCompat imgOpenWithPreview;

  @NonNull
  public final ImageView imgShareFacebook;

  @NonNull
  public final ImageView imgShareInstar;

  @NonNull
  public final ImageView imgSharePinterest;

  @NonNull
  public final ImageView imgSharePreview;

  @NonNull
  public final ImageView imgShareTwitter;

  @NonNull
  public final LinearLayout layoutBottomPreview;

  @NonNull
  public final RelativeLayout layoutSharePreview;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * Filled from the id tvSharePreView, whose spelling differs from this field in the case of one
   * letter, so renaming one does not rename the other.
   */
  @NonNull
  public final TextView tvSharePreview;

  /**
   * This is a ViewPager2, which takes a RecyclerView adapter rather than a PagerAdapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views with no checks; bind is what makes sure none of them is null.
   */
  public FragmentPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat imgBackPreview, @NonNull LinearLayoutCompat imgDeletePreview,
      @NonNull LinearLayoutCompat imgHomePreview, @NonNull LinearLayoutCompat imgOpenWithPreview,
      @NonNull ImageView imgShareFacebook, @NonNull ImageView imgShareInstar,
      @NonNull ImageView imgSharePinterest, @NonNull ImageView imgSharePreview,
      @NonNull ImageView imgShareTwitter, @NonNull LinearLayout layoutBottomPreview,
      @NonNull RelativeLayout layoutSharePreview, @NonNull RelativeLayout layoutTop,
      @NonNull TextView tvSharePreview, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgBackPreview = imgBackPreview;
    this.imgDeletePreview = imgDeletePreview;
    this.imgHomePreview = imgHomePreview;
    this.imgOpenWithPreview = imgOpenWithPreview;
    this.imgShareFacebook = imgShareFacebook;
    this.imgShareInstar = imgShareInstar;
    this.imgSharePinterest = imgSharePinterest;
    this.imgSharePreview = imgSharePreview;
    this.imgShareTwitter = imgShareTwitter;
    this.layoutBottomPreview = layoutBottomPreview;
    this.layoutSharePreview = layoutSharePreview;
    this.layoutTop = layoutTop;
    this.tvSharePreview = tvSharePreview;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, when given, only shapes the layout parameters of the
    // root.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all fourteen views are present, so it never hands back a partly
   * filled object.
   */
  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out to the error code below, while success returns from inside the
    // block, so the throw runs only on a miss.
    missingId: {
      id = R.id.imgBackPreview;
      LinearLayoutCompat imgBackPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPreview == null) {
        break missingId;
      }

      id = R.id.imgDeletePreview;
      LinearLayoutCompat imgDeletePreview = ViewBindings.findChildViewById(rootView, id);
      if (imgDeletePreview == null) {
        break missingId;
      }

      id = R.id.imgHomePreview;
      LinearLayoutCompat imgHomePreview = ViewBindings.findChildViewById(rootView, id);
      if (imgHomePreview == null) {
        break missingId;
      }

      id = R.id.imgOpenWithPreview;
      LinearLayoutCompat imgOpenWithPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenWithPreview == null) {
        break missingId;
      }

      id = R.id.imgShareFacebook;
      ImageView imgShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgShareFacebook == null) {
        break missingId;
      }

      // Example: if imgShareInstar is missing, the four controls and imgShareFacebook are found
      // first. id is left at imgShareInstar, and the remaining eight lookups are skipped.
      id = R.id.imgShareInstar;
      ImageView imgShareInstar = ViewBindings.findChildViewById(rootView, id);
      if (imgShareInstar == null) {
        break missingId;
      }

      id = R.id.imgSharePinterest;
      ImageView imgSharePinterest = ViewBindings.findChildViewById(rootView, id);
      if (imgSharePinterest == null) {
        break missingId;
      }

      id = R.id.imgSharePreview;
      ImageView imgSharePreview = ViewBindings.findChildViewById(rootView, id);
      if (imgSharePreview == null) {
        break missingId;
      }

      id = R.id.imgShareTwitter;
      ImageView imgShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgShareTwitter == null) {
        break missingId;
      }

      id = R.id.layoutBottomPreview;
      LinearLayout layoutBottomPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPreview == null) {
        break missingId;
      }

      id = R.id.layoutSharePreview;
      RelativeLayout layoutSharePreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharePreview == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The lookup uses the id as spelled, with a capital V.
      id = R.id.tvSharePreView;
      TextView tvSharePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePreview == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentPreviewBinding((RelativeLayout) rootView, imgBackPreview, imgDeletePreview,
          imgHomePreview, imgOpenWithPreview, imgShareFacebook, imgShareInstar, imgSharePinterest,
          imgSharePreview, imgShareTwitter, layoutBottomPreview, layoutSharePreview, layoutTop,
          tvSharePreview, viewPager);
    }
    // Turns the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
