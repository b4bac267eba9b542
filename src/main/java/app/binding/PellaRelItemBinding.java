/*
 * Binds the hot_frame_item layout, a ConstraintLayout root with a thumbnail image, a second image
 * view ivVip, layoutDownload and layoutProgress containers and a progress bar. bind resolves the
 * five children in a fixed order and builds the binding only when every one is present, otherwise
 * throwing with the resource name of the first absent id. inflate and inflateAttached inflate the
 * layout detached, optionally add it to the parent, and then hand the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class PellaRelItemBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView imgThumb;

   @NonNull
   public final ImageView ivVip;

   @NonNull
   public final RelativeLayout layoutDownload;

   @NonNull
   public final RelativeLayout layoutProgress;

   @NonNull
   public final ProgressBar progressbar;

   public PellaRelItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgThumb, @NonNull ImageView ivVip, @NonNull RelativeLayout layoutDownload, @NonNull RelativeLayout layoutProgress, @NonNull ProgressBar progressbar) {
      this.rootView = rootView;
      this.imgThumb = imgThumb;
      this.ivVip = ivVip;
      this.layoutDownload = layoutDownload;
      this.layoutProgress = layoutProgress;
      this.progressbar = progressbar;
   }

   @NonNull
   public static PellaRelItemBinding bind(@NonNull View view) {
      // id is overwritten before each lookup so the throw below reports the failing one; e.g. if
      // img_thumb and iv_vip are found but layout_download is not, the message names
      // layout_download and the last two ids are never searched.
      int id = R.id.img_thumb;
      ImageView imgThumb = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imgThumb != null) {
         id = R.id.iv_vip;
         ImageView ivVip = (ImageView)ViewBindings.findChildViewById(view, id);
         if (ivVip != null) {
            id = R.id.layout_download;
            RelativeLayout layoutDownload = (RelativeLayout)ViewBindings.findChildViewById(view, id);
            if (layoutDownload != null) {
               id = R.id.layout_progress;
               RelativeLayout layoutProgress = (RelativeLayout)ViewBindings.findChildViewById(view, id);
               if (layoutProgress != null) {
                  id = R.id.progressbar;
                  ProgressBar progressbar = (ProgressBar)ViewBindings.findChildViewById(view, id);
                  if (progressbar != null) {
                     // The root is cast to ConstraintLayout; a root of any other class throws
                     // ClassCastException.
                     return new PellaRelItemBinding((ConstraintLayout)view, imgThumb, ivVip, layoutDownload, layoutProgress, progressbar);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static PellaRelItemBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent means no layout params are generated for the root, so its XML layout_
      // attributes are ignored.
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static PellaRelItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.hot_frame_item, parent, false);
      // Requires a non-null parent when attachToParent is true; the view was inflated detached so
      // bind still gets the item root.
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
   public ConstraintLayout getRootView() {
      return this.rootView;
   }
}
