/*
 * Holds typed references to the fragment_tab_hot_frame layout: an ImageView, a ProgressBar and a
 * RecyclerView under a RelativeLayout root. inflate builds the tree and passes the root to bind.
 * bind looks up img_no_network, progressBar and recycle_view in that order and builds the binding
 * only when all three exist. The first two ids match those used by FragmentTabDownloadBinding;
 * only the list id differs.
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
import androidx.recyclerview.widget.RecyclerView;

import com.framestudio.familyframecollage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTabPellaRelBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView imgNoNetwork;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recycleView;

    public FragmentTabPellaRelBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgNoNetwork, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recycleView) {
        this.rootView = rootView;
        this.imgNoNetwork = imgNoNetwork;
        this.progressBar = progressBar;
        this.recycleView = recycleView;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabPellaRelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentTabPellaRelBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean reference) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. addView below attaches it only when reference is true,
        // which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_tab_hot_frame, viewGroup, false);
        if (reference) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabPellaRelBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first view that was not found.
        int id;
        // If progressBar is absent, bind stops there without searching recycle_view, and the
        // message names progressBar.
        missingId: {
            id = R.id.img_no_network;
            ImageView imgNoNetwork = ViewBindings.findChildViewById(rootView, id);
            if (imgNoNetwork == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new FragmentTabPellaRelBinding((RelativeLayout) rootView, imgNoNetwork,
                    progressBar, recycleView);
        }
        // getResourceName gives the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
