/*
 * Holds typed references to the views of the dialog_deitail layout, which is a RelativeLayout root
 * with six TextViews. Both inflate methods build the view tree and hand its root to bind. bind
 * looks up each TextView by id in a fixed order and calls the constructor only after all six are
 * found. If a layout lacks any of them, bind throws a NullPointerException instead of returning a
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.framestudio.familyframecollage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView tvCreateTimeDetail;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvOkDetail;
    @NonNull
    public final TextView tvPathDetail;
    @NonNull
    public final TextView tvSizeDetail;
    @NonNull
    public final TextView tvTitleDetail;

    /**
     * Stores the views exactly as passed. bind supplies them in this parameter order after
     * checking each one for null.
     */
    public DialogDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvCreateTimeDetail, @NonNull TextView tvDetail,
            @NonNull TextView tvOkDetail, @NonNull TextView tvPathDetail,
            @NonNull TextView tvSizeDetail, @NonNull TextView tvTitleDetail) {
        this.rootView = rootView;
        this.tvCreateTimeDetail = tvCreateTimeDetail;
        this.tvDetail = tvDetail;
        this.tvOkDetail = tvOkDetail;
        this.tvPathDetail = tvPathDetail;
        this.tvSizeDetail = tvSizeDetail;
        this.tvTitleDetail = tvTitleDetail;
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no parent to build the root's layout params from, and the
     * view is attached nowhere.
     */
    @NonNull
    public static DialogDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogDetailBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean reference) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. The addView below does the attaching when reference is
        // true, so that case needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.dialog_deitail, viewGroup, false);
        if (reference) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDetailBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first view that was not found.
        int id;
        // Ids are checked top to bottom. If both tvPathDetail and tvSizeDetail were missing, the
        // message names only tvPathDetail, the earlier of the two.
        missingId: {
            id = R.id.tvCreateTimeDetail;
            TextView tvCreateTimeDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTimeDetail == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvOkDetail;
            TextView tvOkDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvOkDetail == null) {
                break missingId;
            }

            id = R.id.tvPathDetail;
            TextView tvPathDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvPathDetail == null) {
                break missingId;
            }

            id = R.id.tvSizeDetail;
            TextView tvSizeDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeDetail == null) {
                break missingId;
            }

            id = R.id.tvTitleDetail;
            TextView tvTitleDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDetail == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new DialogDetailBinding((RelativeLayout) rootView, tvCreateTimeDetail,
                    tvDetail, tvOkDetail, tvPathDetail, tvSizeDetail, tvTitleDetail);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
