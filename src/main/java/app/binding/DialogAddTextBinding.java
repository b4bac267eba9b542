/*
 * Wraps the dialog_add_text layout: both inflate overloads end in bind, which finds one EditText
 * and two TextViews under a CardView root and stores them in final fields. A tree lacking any of
 * the three ids throws rather than yielding a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class DialogAddTextBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final EditText edtTextFrame;

    @NonNull
    public final TextView tvAddTextFrame;

    @NonNull
    public final TextView tvCancleTextFrame;

    public DialogAddTextBinding(@NonNull CardView rootView, @NonNull EditText edtTextFrame,
            @NonNull TextView tvAddTextFrame, @NonNull TextView tvCancleTextFrame) {
        this.rootView = rootView;
        this.edtTextFrame = edtTextFrame;
        this.tvAddTextFrame = tvAddTextFrame;
        this.tvCancleTextFrame = tvCancleTextFrame;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddTextBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent-built LayoutParams and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams; attaching is
        // done below on request, and then parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_add_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddTextBinding bind(@NonNull View rootView) {
        // On a missing child, break out and report the id that was looked up last.
        int id;
        missingId: {
            // Lookups run in field order, so with several ids missing the first one here is the
            // one reported.
            id = R.id.edtTextFrame;
            EditText edtTextFrame = ViewBindings.findChildViewById(rootView, id);
            if (edtTextFrame == null) {
                break missingId;
            }

            id = R.id.tvAddTextFrame;
            TextView tvAddTextFrame = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTextFrame == null) {
                break missingId;
            }

            id = R.id.tvCancleTextFrame;
            TextView tvCancleTextFrame = ViewBindings.findChildViewById(rootView, id);
            if (tvCancleTextFrame == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a CardView, else ClassCastException.
            return new DialogAddTextBinding((CardView) rootView, edtTextFrame, tvAddTextFrame,
                    tvCancleTextFrame);
        }
        // getResourceName returns package:type/entry form, e.g. ending in id/tvAddTextFrame when
        // that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
