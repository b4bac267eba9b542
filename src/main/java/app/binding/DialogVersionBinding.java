/*
 * Holds typed references to the three TextViews of the dialog_version layout under a
 * RelativeLayout root. Both inflate overloads end in bind, which looks up each child by id and
 * either builds the instance or throws, naming the first id it could not find. The constructor
 * only stores what it is given; bind is what ensures every field was found in the tree.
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

public final class DialogVersionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDialogVersion;

  @NonNull
  public final TextView tvOkVersion;

  @NonNull
  public final TextView tvVersion;

  public DialogVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDialogVersion, @NonNull TextView tvOkVersion,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvDialogVersion = tvDialogVersion;
    this.tvOkVersion = tvOkVersion;
    this.tvVersion = tvVersion;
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
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params from
    // it without adding the view. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the lookup that failed.
    // Lookups run in field order, and the first missing one is the one reported.
    missingId: {
      id = R.id.tv_dialog_version;
      TextView tvDialogVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVersion == null) {
        break missingId;
      }

      id = R.id.tvOkVersion;
      TextView tvOkVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOkVersion == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new DialogVersionBinding((RelativeLayout) rootView, tvDialogVersion, tvOkVersion,
          tvVersion);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
