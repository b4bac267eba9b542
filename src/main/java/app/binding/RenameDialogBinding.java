/*
 * Binds the dialog_rename layout, a RelativeLayout root with an EditText and three TextViews:
 * tvRename, tvRenameCancel and tvRenameOk. bind finds the four children in that order and returns
 * a binding only when each is present, otherwise throwing with the name of the first missing id.
 * inflate and inflateAttached inflate the layout detached, attach it on request and pass the root
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class RenameDialogBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final EditText edtRename;

   @NonNull
   public final TextView tvRename;

   @NonNull
   public final TextView tvRenameCancel;

   @NonNull
   public final TextView tvRenameOk;

   public RenameDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtRename, @NonNull TextView tvRename, @NonNull TextView tvRenameCancel, @NonNull TextView tvRenameOk) {
      this.rootView = rootView;
      this.edtRename = edtRename;
      this.tvRename = tvRename;
      this.tvRenameCancel = tvRenameCancel;
      this.tvRenameOk = tvRenameOk;
   }

   @NonNull
   public static RenameDialogBinding bind(@NonNull View view) {
      // id records the lookup in progress; e.g. if edtRename and tvRename exist but tvRenameCancel
      // does not, the throw names tvRenameCancel and tvRenameOk is never searched.
      int id = R.id.edtRename;
      EditText edtRename = (EditText)ViewBindings.findChildViewById(view, id);
      if (edtRename != null) {
         id = R.id.tvRename;
         TextView tvRename = (TextView)ViewBindings.findChildViewById(view, id);
         if (tvRename != null) {
            id = R.id.tvRenameCancel;
            TextView tvRenameCancel = (TextView)ViewBindings.findChildViewById(view, id);
            if (tvRenameCancel != null) {
               id = R.id.tvRenameOk;
               TextView tvRenameOk = (TextView)ViewBindings.findChildViewById(view, id);
               if (tvRenameOk != null) {
                  // The root must be a RelativeLayout, otherwise this cast throws
                  // ClassCastException.
                  return new RenameDialogBinding((RelativeLayout)view, edtRename, tvRename, tvRenameCancel, tvRenameOk);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is supplied, so the root's XML layout_ attributes are not turned into layout
      // params.
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static RenameDialogBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent true and a null parent, addView below throws NullPointerException.
      View view = inflater.inflate(R.layout.dialog_rename, parent, false);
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
