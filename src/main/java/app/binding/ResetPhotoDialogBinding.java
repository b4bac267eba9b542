/*
 * Binds the dialog_reset_photo layout, a RelativeLayout root with four required TextViews:
 * tvCancel, tvOk, tvReset and tvResetQuestion. bind looks them up in that order and builds the
 * binding only after all four are found, otherwise throwing NullPointerException with the first
 * missing id's resource name. inflate and inflateAttached both inflate the layout detached and end
 * in bind.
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

public final class ResetPhotoDialogBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final TextView tvCancel;

   @NonNull
   public final TextView tvOk;

   @NonNull
   public final TextView tvReset;

   @NonNull
   public final TextView tvResetQuestion;

   public ResetPhotoDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvReset, @NonNull TextView tvResetQuestion) {
      this.rootView = rootView;
      this.tvCancel = tvCancel;
      this.tvOk = tvOk;
      this.tvReset = tvReset;
      this.tvResetQuestion = tvResetQuestion;
   }

   @NonNull
   public static ResetPhotoDialogBinding bind(@NonNull View view) {
      // The ids mix two naming styles (tv_cancel and tv_ok against tvReset and tvResetQuestion)
      // and must match the layout exactly; id holds whichever was searched last, so with tv_cancel
      // and tv_ok present but tvReset absent the message names tvReset.
      int id = R.id.tv_cancel;
      TextView tvCancel = (TextView)ViewBindings.findChildViewById(view, id);
      if (tvCancel != null) {
         id = R.id.tv_ok;
         TextView tvOk = (TextView)ViewBindings.findChildViewById(view, id);
         if (tvOk != null) {
            id = R.id.tvReset;
            TextView tvReset = (TextView)ViewBindings.findChildViewById(view, id);
            if (tvReset != null) {
               id = R.id.tvResetQuestion;
               TextView tvResetQuestion = (TextView)ViewBindings.findChildViewById(view, id);
               if (tvResetQuestion != null) {
                  // Casts the root to RelativeLayout; any other root class fails here with
                  // ClassCastException.
                  return new ResetPhotoDialogBinding((RelativeLayout)view, tvCancel, tvOk, tvReset, tvResetQuestion);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ResetPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static ResetPhotoDialogBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating detached keeps the returned view as the layout root for bind; addView then needs
      // a non-null parent when attachToParent is true.
      View view = inflater.inflate(R.layout.dialog_reset_photo, parent, false);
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
