/*
 * Binds the ratio_item layout, a RelativeLayout root with one required TextView, txtRatio. bind
 * returns a binding holding both views or throws NullPointerException naming txt_ratio; inflate
 * and inflateAttached inflate the layout detached and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class RatioItemBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final TextView txtRatio;

   public RatioItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtRatio) {
      this.rootView = rootView;
      this.txtRatio = txtRatio;
   }

   @NonNull
   public static RatioItemBinding bind(@NonNull View view) {
      int id = R.id.txt_ratio;
      TextView txtRatio = (TextView)ViewBindings.findChildViewById(view, id);
      if (txtRatio != null) {
         // Casts the root to RelativeLayout; a different root class throws ClassCastException.
         return new RatioItemBinding((RelativeLayout)view, txtRatio);
      } else {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @NonNull
   public static RatioItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static RatioItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is done by addView after inflating detached, so bind receives the item root;
      // parent may be null only when attachToParent is false.
      View view = inflater.inflate(R.layout.ratio_item, parent, false);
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
