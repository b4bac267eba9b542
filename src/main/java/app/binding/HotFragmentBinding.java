/*
 * Holds typed references to the views of the fragment_hot_frame layout: a RelativeLayout root plus
 * ten required children, including a category button and container, a back control, a down image,
 * a no-network image, a top bar, a progress bar, a tab layout, a category label and a view pager.
 * Callers either go through inflate or inflateAttached, both of which end in bind, or call bind
 * directly on a view inflated elsewhere. bind resolves every child before the constructor runs, so
 * an instance built by bind never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class HotFragmentBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final RelativeLayout btnCategory;

   @NonNull
   public final FrameLayout fragmentCategory;

   @NonNull
   public final LinearLayoutCompat imgBack;

   @NonNull
   public final ImageView imgDown;

   @NonNull
   public final ImageView imgNoNetwork;

   @NonNull
   public final RelativeLayout layoutTop;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final TabLayout tabLayout;

   @NonNull
   public final TextView tvCategory;

   @NonNull
   public final ViewPager viewPager;

   /**
    * Assigns the views exactly as given and checks nothing; only bind guarantees that each
    * argument is non-null and of the declared class.
    */
   public HotFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnCategory, @NonNull FrameLayout fragmentCategory, @NonNull LinearLayoutCompat imgBack, @NonNull ImageView imgDown, @NonNull ImageView imgNoNetwork, @NonNull RelativeLayout layoutTop, @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout, @NonNull TextView tvCategory, @NonNull ViewPager viewPager) {
      this.rootView = rootView;
      this.btnCategory = btnCategory;
      this.fragmentCategory = fragmentCategory;
      this.imgBack = imgBack;
      this.imgDown = imgDown;
      this.imgNoNetwork = imgNoNetwork;
      this.layoutTop = layoutTop;
      this.progressBar = progressBar;
      this.tabLayout = tabLayout;
      this.tvCategory = tvCategory;
      this.viewPager = viewPager;
   }

   /**
    * Looks up each required child by id in a fixed order, with one nested null check per view, so
    * the first missing view skips every later lookup and falls through to the throw. Each cast
    * assumes the layout declares that id on a view of the matching class; a mismatch raises
    * ClassCastException rather than the missing-view error.
    */
   @NonNull
   public static HotFragmentBinding bind(@NonNull View view) {
      // id is reassigned before each lookup, so when a check fails it still holds the id that was
      // not found; e.g. if btn_category and fragment_category are present but img_back is absent,
      // id equals R.id.img_back when control reaches the throw.
      int id = R.id.btn_category;
      RelativeLayout btnCategory = (RelativeLayout)ViewBindings.findChildViewById(view, id);
      if (btnCategory != null) {
         id = R.id.fragment_category;
         FrameLayout fragmentCategory = (FrameLayout)ViewBindings.findChildViewById(view, id);
         if (fragmentCategory != null) {
            id = R.id.img_back;
            LinearLayoutCompat imgBack = (LinearLayoutCompat)ViewBindings.findChildViewById(view, id);
            if (imgBack != null) {
               id = R.id.img_down;
               ImageView imgDown = (ImageView)ViewBindings.findChildViewById(view, id);
               if (imgDown != null) {
                  id = R.id.img_no_network;
                  ImageView imgNoNetwork = (ImageView)ViewBindings.findChildViewById(view, id);
                  if (imgNoNetwork != null) {
                     id = R.id.layout_top;
                     RelativeLayout layoutTop = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                     if (layoutTop != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                           id = R.id.tab_layout;
                           TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, id);
                           if (tabLayout != null) {
                              id = R.id.tv_category;
                              TextView tvCategory = (TextView)ViewBindings.findChildViewById(view, id);
                              if (tvCategory != null) {
                                 id = R.id.view_pager;
                                 ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(view, id);
                                 if (viewPager != null) {
                                    // The root itself is cast to RelativeLayout, so a root view of
                                    // any other class fails here with ClassCastException.
                                    return new HotFragmentBinding((RelativeLayout)view, btnCategory, fragmentCategory, imgBack, imgDown, imgNoNetwork, layoutTop, progressBar, tabLayout, tvCategory, viewPager);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the numeric id into its
      // resource entry name for the exception message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static HotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes a null parent, so the inflater has no parent to build layout params from and the
      // root's layout_ attributes in XML are not applied.
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static HotFragmentBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation always uses attach false, even when the caller asks to attach, because inflating
      // with attach true would return the parent instead of the layout root that bind needs;
      // attaching is done by hand below.
      View view = inflater.inflate(R.layout.fragment_hot_frame, parent, false);
      if (attachToParent) {
         // When attachToParent is true the parent must be non-null, otherwise addView throws
         // NullPointerException.
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns the same object as getRootView, typed as plain View to satisfy the ViewBinding
      // interface.
      return this.rootView;
   }

   @NonNull
   public RelativeLayout getRootView() {
      return this.rootView;
   }
}
