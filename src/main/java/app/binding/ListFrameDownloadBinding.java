/*
 * Binds the list_frame_download layout: a RelativeLayout root with two ImageViews, two inner
 * RelativeLayouts and a ProgressBar, all required. Both inflate overloads build the tree and call
 * bind; bind walks the five ids in declaration order, stopping at the first absent one to throw
 * with its resource name, and otherwise returns a binding whose final fields stay fixed to that
 * tree.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class ListFrameDownloadBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgThumb;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final RelativeLayout layoutDownload;

    @NonNull
    public final RelativeLayout layoutProgress;

    @NonNull
    public final ProgressBar progressbar;

    public ListFrameDownloadBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgThumb, @NonNull ImageView ivVip,
            @NonNull RelativeLayout layoutDownload, @NonNull RelativeLayout layoutProgress,
            @NonNull ProgressBar progressbar) {
        this.rootView = rootView;
        this.imgThumb = imgThumb;
        this.ivVip = ivVip;
        this.layoutDownload = layoutDownload;
        this.layoutProgress = layoutProgress;
        this.progressbar = progressbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFrameDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFrameDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument stops the inflater from attaching; attaching is done below only on
        // request, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.list_frame_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListFrameDownloadBinding bind(@NonNull View rootView) {
        // On a missing child, break out and report the id that was looked up last.
        int id;
        missingId: {
            // Example: with img_thumb and iv_vip present but layout_download absent, the third
            // check breaks out and the exception names layout_download; layout_progress and
            // progressbar are never looked up.
            id = R.id.img_thumb;
            ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
            if (imgThumb == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.layout_download;
            RelativeLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
            if (layoutDownload == null) {
                break missingId;
            }

            id = R.id.layout_progress;
            RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }

            id = R.id.progressbar;
            // Lookup type comes from the variable, so the view at progressbar must be a
            // ProgressBar or the assignment throws ClassCastException.
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            // The root is cast, not looked up, and must be a RelativeLayout.
            return new ListFrameDownloadBinding((RelativeLayout) rootView, imgThumb, ivVip,
                    layoutDownload, layoutProgress, progressbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
