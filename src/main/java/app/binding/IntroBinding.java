/*
 * Binds the activity_intro layout, a ConstraintLayout root with a continue text view, a dots
 * indicator, a ViewPager2 and an included native ad block. bind finds each child by id in order
 * and throws on the first one that is missing. The native ad block is found as a plain View and
 * handed to NativeAdBinding.bind, so the result nests one binding inside another.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soltara.cyrevio.indicator.DotsIndicator;
import com.framestudio.familyframecollage.R;

public final class IntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final DotsIndicator indicator;

  /**
   * Holds a nested binding rather than a view; its root is the view found under layout_native_ad.
   */
  @NonNull
  public final NativeAdBinding layoutNativeAd;

  @NonNull
  public final ViewPager2 viewPager;

  public IntroBinding(@NonNull ConstraintLayout root, @NonNull TextView btnContinue,
      @NonNull DotsIndicator indicator, @NonNull NativeAdBinding layoutNativeAd,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.btnContinue = btnContinue;
    this.indicator = indicator;
    this.layoutNativeAd = layoutNativeAd;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, then attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_native_ad;
      // Looked up as a plain View because its children are bound by the nested binding below.
      View layoutNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAd == null) {
        break missingId;
      }
      // Runs before view_pager is searched, so a failure inside the nested bind surfaces ahead of
      // a missing view_pager, and its exception passes straight out of this method.
      NativeAdBinding layoutNativeAdBinding = NativeAdBinding.bind(layoutNativeAd);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw view, in layoutNativeAd.
      return new IntroBinding((ConstraintLayout) rootView, btnContinue, indicator, layoutNativeAdBinding, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
