/*
 * Wraps fragment_text, a RelativeLayout root with a hide-text image and its layout, a tab
 * container, a MaterialTabs bar and a CustomViewPager. bind resolves five children by id and
 * reuses the root as contentLayout. inflate creates the view tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltara.cyrevio.ui.view.CustomViewPager;
import com.framestudio.familyframecollage.R;

import io.karim.MaterialTabs;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView hideTextImage;

  @NonNull
  public final RelativeLayout hideTextLayout;

  @NonNull
  public final LinearLayout tabTextLayout;

  /**
   * The same object as rootView, not a separate child; bind gets it by casting the root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MaterialTabs tabs;

  @NonNull
  public final CustomViewPager viewPager;

  public FragmentTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hideTextImage,
      @NonNull RelativeLayout hideTextLayout, @NonNull LinearLayout tabTextLayout,
      @NonNull RelativeLayout contentLayout, @NonNull MaterialTabs tabs,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.hideTextImage = hideTextImage;
    this.hideTextLayout = hideTextLayout;
    this.tabTextLayout = tabTextLayout;
    this.contentLayout = contentLayout;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach. attachToParent decides
    // alone, and true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgHideText;
      ImageView hideTextImage = ViewBindings.findChildViewById(rootView, id);
      if (hideTextImage == null) {
        break missingId;
      }

      id = R.id.layoutHideTextCollage;
      RelativeLayout hideTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideTextLayout == null) {
        break missingId;
      }

      id = R.id.layoutTabText;
      LinearLayout tabTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabTextLayout == null) {
        break missingId;
      }

      // This cast runs before the tab bar and pager are checked. A root of another type therefore
      // throws ClassCastException, and the absence of those two children is never reported.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tabTextCollage;
      // A view under this id that is not a MaterialTabs fails the generic cast in this assignment
      // with ClassCastException rather than counting as missing.
      MaterialTabs tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPagerTextCollage;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTextBinding((RelativeLayout) rootView, hideTextImage, hideTextLayout,
          tabTextLayout, contentLayout, tabs, viewPager);
    }
    // The ids are checked in turn from imgHideText to viewPagerTextCollage. If only layoutTabText
    // is gone, the message ends in id/layoutTabText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
