/*
 * Binds the fragment_my_frame layout: a relative-layout root with a back control typed as
 * LinearLayoutCompat, a relative-layout section, a TabLayout, a select text and a ViewPager. bind
 * resolves those five children before constructing an instance, so a returned binding always holds
 * all of them. The inflate overloads produce the root and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.framestudio.familyframecollage.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyFrameFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat imgBack;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the values as passed; callers using this directly must supply the non-null views that
   * bind would find.
   */
  public MyFrameFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat imgBack, @NonNull RelativeLayout layoutTop,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSelect, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutTop = layoutTop;
    this.tabLayout = tabLayout;
    this.tvSelect = tvSelect;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same rootView as getRoot, without needing a cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static MyFrameFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.img_back;
      // img_back is cast to LinearLayoutCompat, not ImageView, so the view under that id must be a
      // LinearLayoutCompat or a subclass of it.
      LinearLayoutCompat imgBack = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_select;
      // findChildViewById returns null on no match rather than throwing, which is why each step
      // checks and breaks out.
      TextView tvSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MyFrameFragmentBinding((RelativeLayout) rootView, imgBack, layoutTop, tabLayout,
          tvSelect, viewPager);
    }
    // For example, a layout lacking view_pager passes the first four checks and leaves id as
    // R.id.view_pager, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyFrameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFrameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root, not parent; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_my_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
