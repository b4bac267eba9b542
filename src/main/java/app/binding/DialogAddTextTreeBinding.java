/*
 * Wraps the dialog_add_text_tree layout with the same three child ids and field types as the plain
 * add-text dialog binding, so callers can handle both the same way. Inflating and binding share
 * one path: both inflate overloads call bind, which returns only once all three children are found
 * under a CardView root.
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

public final class DialogAddTextTreeBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final EditText edtTextFrame;

    @NonNull
    public final TextView tvAddTextFrame;

    @NonNull
    public final TextView tvCancleTextFrame;

    public DialogAddTextTreeBinding(@NonNull CardView rootView, @NonNull EditText edtTextFrame,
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
    public static DialogAddTextTreeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: layout_ attributes on the root get no LayoutParams and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddTextTreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that adding to parent happens only when attachToParent
        // asks; in that case a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_add_text_tree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddTextTreeBinding bind(@NonNull View rootView) {
        // On a missing child, break out and report the id that was looked up last.
        int id;
        missingId: {
            // Checked in the order the fields are declared; the first absent id ends the search.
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

            // Throws ClassCastException if the inflated root is not a CardView.
            return new DialogAddTextTreeBinding((CardView) rootView, edtTextFrame, tvAddTextFrame,
                    tvCancleTextFrame);
        }
        // Resolves the numeric id to its package:id/name text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
