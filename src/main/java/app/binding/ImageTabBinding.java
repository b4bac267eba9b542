/*
 * Binds the image_tab layout, whose FrameLayout root must contain one required ImageView with id
 * image. inflate and inflateAttached inflate the layout and then call bind, which either returns a
 * binding holding both views or throws NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class ImageTabBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final ImageView image;

   public ImageTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
      this.rootView = rootView;
      this.image = image;
   }

   @NonNull
   public static ImageTabBinding bind(@NonNull View view) {
      // With only one lookup the id constant is used directly, since the error path can only ever
      // refer to R.id.image.
      ImageView image = (ImageView)ViewBindings.findChildViewById(view, R.id.image);
      if (image != null) {
         // The root is cast to FrameLayout, so a root of another class throws ClassCastException.
         return new ImageTabBinding((FrameLayout)view, image);
      } else {
         String resourceName = view.getResources().getResourceName(R.id.image);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @NonNull
   public static ImageTabBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static ImageTabBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so bind receives the FrameLayout root; attachToParent true with
      // a null parent throws NullPointerException at addView.
      View view = inflater.inflate(com.framestudio.familyframecollage.R.layout.image_tab, parent, false);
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
   public FrameLayout getRootView() {
      return this.rootView;
   }
}
