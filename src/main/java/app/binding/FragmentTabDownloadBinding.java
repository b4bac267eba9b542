/*
 * Holds typed references to the fragment_tab_down_load layout: an ImageView, a ProgressBar and a
 * RecyclerView under a RelativeLayout root. inflate creates the tree and passes the root to bind.
 * bind looks up img_no_network, progressBar and rv_download in that order and builds the binding
 * only when all three exist. Otherwise the first missing id is named in a NullPointerException.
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

public final class FragmentTabDownloadBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView imgNoNetwork;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvDownload;

    public FragmentTabDownloadBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgNoNetwork, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvDownload) {
        this.rootView = rootView;
        this.imgNoNetwork = imgNoNetwork;
        this.progressBar = progressBar;
        this.rvDownload = rvDownload;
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
    public static FragmentTabDownloadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentTabDownloadBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean reference) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. addView below attaches it only when reference is true,
        // which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_tab_down_load, viewGroup, false);
        if (reference) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabDownloadBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first view that was not found.
        int id;
        // If rv_download is absent but the other two are found, id ends as R.id.rv_download and
        // the thrown message names it.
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

            id = R.id.rv_download;
            RecyclerView rvDownload = ViewBindings.findChildViewById(rootView, id);
            if (rvDownload == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new FragmentTabDownloadBinding((RelativeLayout) rootView, imgNoNetwork,
                    progressBar, rvDownload);
        }
        // getResourceName gives the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
