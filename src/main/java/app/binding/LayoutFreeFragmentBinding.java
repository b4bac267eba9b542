/*
 * Binds the fragment_layout_free layout: a RelativeLayout root with imgAccept and imgCancel
 * controls, a top bar and a RecyclerView. bind looks up those four children in order and
 * constructs the binding only once all are found. inflate and inflateAttached both inflate the
 * layout detached and route through bind, adding the view to the parent first when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class LayoutFreeFragmentBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final LinearLayoutCompat imgAccept;

   @NonNull
   public final LinearLayoutCompat imgCancel;

   @NonNull
   public final RelativeLayout layoutTop;

   @NonNull
   public final RecyclerView rvFreeLayout;

   public LayoutFreeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayoutCompat imgAccept, @NonNull LinearLayoutCompat imgCancel, @NonNull RelativeLayout layoutTop, @NonNull RecyclerView rvFreeLayout) {
      this.rootView = rootView;
      this.imgAccept = imgAccept;
      this.imgCancel = imgCancel;
      this.layoutTop = layoutTop;
      this.rvFreeLayout = rvFreeLayout;
   }

   @NonNull
   public static LayoutFreeFragmentBinding bind(@NonNull View view) {
      // id tracks the lookup in progress, so on failure it names the first absent view; e.g. with
      // img_accept and img_cancel present but layout_top absent, the message names layout_top and
      // rv_free_layout is never searched.
      int id = R.id.img_accept;
      LinearLayoutCompat imgAccept = (LinearLayoutCompat)ViewBindings.findChildViewById(view, id);
      if (imgAccept != null) {
         id = R.id.img_cancel;
         LinearLayoutCompat imgCancel = (LinearLayoutCompat)ViewBindings.findChildViewById(view, id);
         if (imgCancel != null) {
            id = R.id.layout_top;
            RelativeLayout layoutTop = (RelativeLayout)ViewBindings.findChildViewById(view, id);
            if (layoutTop != null) {
               id = R.id.rv_free_layout;
               RecyclerView rvFreeLayout = (RecyclerView)ViewBindings.findChildViewById(view, id);
               if (rvFreeLayout != null) {
                  // The root view is cast to RelativeLayout; any other root class throws
                  // ClassCastException before a binding exists.
                  return new LayoutFreeFragmentBinding((RelativeLayout)view, imgAccept, imgCancel, layoutTop, rvFreeLayout);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static LayoutFreeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static LayoutFreeFragmentBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates with attach false so the returned view is the layout root that bind needs;
      // attaching is done by addView below, which requires a non-null parent.
      View view = inflater.inflate(R.layout.fragment_layout_free, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public RelativeLayout getRootView() {
      return this.rootView;
   }
}
