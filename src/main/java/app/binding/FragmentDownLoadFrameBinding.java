/*
 * Binds the fragment_down_load_frame layout, whose RelativeLayout root holds a back control, a top
 * bar, a TabLayout, the tvMyFrame text view and a ViewPager. inflate builds the tree and passes it
 * to bind, which looks up the five children one by one and builds the object only when all are
 * found. The first missing child ends the lookup, and its id is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.framestudio.familyframecollage.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDownLoadFrameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat imgBack;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMyFrame;

  @NonNull
  public final ViewPager viewPager;

  public FragmentDownLoadFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat imgBack, @NonNull RelativeLayout layoutTop,
      @NonNull TabLayout tabLayout, @NonNull TextView tvMyFrame, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutTop = layoutTop;
    this.tabLayout = tabLayout;
    this.tvMyFrame = tvMyFrame;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownLoadFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownLoadFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, gives layout parameters only; the view is not attached yet.
    View root = inflater.inflate(R.layout.fragment_down_load_frame, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownLoadFrameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if tab_layout is missing, img_back and layout_top pass, id is left at tab_layout,
    // and the last two lookups never run.
    missingId: {
      id = R.id.img_back;
      LinearLayoutCompat imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_frame;
      TextView tvMyFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFrame == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this throws ClassCastException after every lookup
      // has already passed.
      return new FragmentDownLoadFrameBinding((RelativeLayout) rootView, imgBack, layoutTop,
          tabLayout, tvMyFrame, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
