/*
 * Binds the dialog_rate layout: a ScrollView root holding a layoutStar container, a layoutTop
 * container, five star images, and three text views tvContent, tvLater and tvSend. bind searches
 * for the ten children in declaration order and constructs the binding once all are found;
 * otherwise it throws a NullPointerException naming the first missing id. inflate and
 * inflateAttached both end in bind, and bind can also be called on a view inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class RateDialogBinding implements ViewBinding {
   @NonNull
   public final ScrollView rootView;

   @NonNull
   public final LinearLayout layoutStar;

   @NonNull
   public final ConstraintLayout layoutTop;

   @NonNull
   public final ImageView star1;

   @NonNull
   public final ImageView star2;

   @NonNull
   public final ImageView star3;

   @NonNull
   public final ImageView star4;

   @NonNull
   public final ImageView star5;

   @NonNull
   public final TextView tvContent;

   @NonNull
   public final TextView tvLater;

   @NonNull
   public final TextView tvSend;

   /**
    * Assigns the arguments without checks; only bind guarantees non-null, correctly typed views.
    */
   public RateDialogBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layoutStar, @NonNull ConstraintLayout layoutTop, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5, @NonNull TextView tvContent, @NonNull TextView tvLater, @NonNull TextView tvSend) {
      this.rootView = rootView;
      this.layoutStar = layoutStar;
      this.layoutTop = layoutTop;
      this.star1 = star1;
      this.star2 = star2;
      this.star3 = star3;
      this.star4 = star4;
      this.star5 = star5;
      this.tvContent = tvContent;
      this.tvLater = tvLater;
      this.tvSend = tvSend;
   }

   /**
    * Each lookup sits inside the previous null check, so searching stops at the first absent view
    * and later ids are never looked up.
    */
   @NonNull
   public static RateDialogBinding bind(@NonNull View view) {
      // id holds the id most recently searched; e.g. with both containers and the first two stars
      // present but star_3 missing, id equals R.id.star_3 at the throw and the message names it.
      int id = R.id.layout_star;
      LinearLayout layoutStar = (LinearLayout)ViewBindings.findChildViewById(view, id);
      if (layoutStar != null) {
         id = R.id.layout_top;
         ConstraintLayout layoutTop = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
         if (layoutTop != null) {
            id = R.id.star_1;
            ImageView star1 = (ImageView)ViewBindings.findChildViewById(view, id);
            if (star1 != null) {
               id = R.id.star_2;
               ImageView star2 = (ImageView)ViewBindings.findChildViewById(view, id);
               if (star2 != null) {
                  id = R.id.star_3;
                  ImageView star3 = (ImageView)ViewBindings.findChildViewById(view, id);
                  if (star3 != null) {
                     id = R.id.star_4;
                     ImageView star4 = (ImageView)ViewBindings.findChildViewById(view, id);
                     if (star4 != null) {
                        id = R.id.star_5;
                        ImageView star5 = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (star5 != null) {
                           id = R.id.tv_content;
                           TextView tvContent = (TextView)ViewBindings.findChildViewById(view, id);
                           if (tvContent != null) {
                              id = R.id.tv_later;
                              TextView tvLater = (TextView)ViewBindings.findChildViewById(view, id);
                              if (tvLater != null) {
                                 id = R.id.tv_send;
                                 TextView tvSend = (TextView)ViewBindings.findChildViewById(view, id);
                                 if (tvSend != null) {
                                    // The root is cast to ScrollView, so the dialog layout must
                                    // use a ScrollView as its root element or ClassCastException
                                    // is thrown.
                                    return new RateDialogBinding((ScrollView)view, layoutStar, layoutTop, star1, star2, star3, star4, star5, tvContent, tvLater, tvSend);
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

      // Reached only after a failed lookup; getResourceName converts the stored id into its
      // resource entry name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static RateDialogBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attach false so the ScrollView root, not the parent, is returned and bound;
      // with attachToParent true the parent must be non-null for addView.
      View view = inflater.inflate(R.layout.dialog_rate, parent, false);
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
   public ScrollView getRootView() {
      return this.rootView;
   }
}
