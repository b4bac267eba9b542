/*
 * Gives typed access to the fragment_list_sticker_child layout: a RelativeLayout, a ProgressBar, a
 * RecyclerView and two TextViews, all under a RelativeLayout root. Callers either use inflate,
 * which inflates the layout unattached and passes it to bind, or call bind on an already inflated
 * tree. bind checks each of the five ids in order and throws at the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.framestudio.familyframecollage.R;

public final class FragmentListStickerChildBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutDownloadSticker;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvStickerChild;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadGuild;

  /**
   * Performs no lookup or null check of its own; bind is what guarantees every argument was found.
   */
  public FragmentListStickerChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutDownloadSticker, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvStickerChild, @NonNull TextView tvDownload,
      @NonNull TextView tvDownloadGuild) {
    this.rootView = rootView;
    this.layoutDownloadSticker = layoutDownloadSticker;
    this.progressBar = progressBar;
    this.rvStickerChild = rvStickerChild;
    this.tvDownload = tvDownload;
    this.tvDownloadGuild = tvDownloadGuild;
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
  public static FragmentListStickerChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListStickerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; parent only supplies layout params, and attachment happens
    // below when requested.
    View root = inflater.inflate(R.layout.fragment_list_sticker_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListStickerChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_download_sticker;
      // The cast assumes layout_download_sticker is a RelativeLayout. A view of another type with
      // that id throws ClassCastException rather than the missing-view error.
      RelativeLayout layoutDownloadSticker = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadSticker == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_sticker_child;
      RecyclerView rvStickerChild = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStickerChild == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_guild;
      TextView tvDownloadGuild = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadGuild == null) {
        break missingId;
      }

      return new FragmentListStickerChildBinding((RelativeLayout) rootView,
          layoutDownloadSticker, progressBar, rvStickerChild, tvDownload, tvDownloadGuild);
    }
    // The exception type is NullPointerException even though nothing was dereferenced. The message
    // carries the readable resource name, for example one ending in tv_download when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
