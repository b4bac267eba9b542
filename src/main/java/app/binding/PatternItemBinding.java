/*
 * Binds the pattern_adapter layout, a RelativeLayout root holding one required ImageFilterView
 * with id imgPattern. bind returns the binding when that child is found and otherwise throws
 * NullPointerException naming the id; inflate and inflateAttached inflate the layout detached and
 * pass the result to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class PatternItemBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final ImageFilterView imgPattern;

   public PatternItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageFilterView imgPattern) {
      this.rootView = rootView;
      this.imgPattern = imgPattern;
   }

   @NonNull
   public static PatternItemBinding bind(@NonNull View view) {
      int id = R.id.imgPattern;
      ImageFilterView imgPattern = (ImageFilterView)ViewBindings.findChildViewById(view, id);
      if (imgPattern != null) {
         // Casts the root to RelativeLayout, so the layout's root element must be of that class or
         // ClassCastException is thrown.
         return new PatternItemBinding((RelativeLayout)view, imgPattern);
      } else {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @NonNull
   public static PatternItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static PatternItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is handed to the inflater even when not attaching, so the root's layout params
      // are built for that parent; addView below attaches only on request and throws
      // NullPointerException if parent is null.
      View view = inflater.inflate(R.layout.pattern_adapter, parent, false);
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
