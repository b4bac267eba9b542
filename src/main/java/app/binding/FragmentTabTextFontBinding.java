/*
 * Binds the layout R.layout.fragment_tab_text_font, a RelativeLayout root with one RecyclerView.
 * inflate builds the tree and passes it to bind, which throws a NullPointerException naming
 * rvTextFont if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class FragmentTabTextFontBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView textFontList;

  public FragmentTabTextFontBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView textFontList) {
    this.rootLayout = rootLayout;
    this.textFontList = textFontList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static FragmentTabTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout params. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_tab_text_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTextFontBinding bind(@NonNull View rootView) {
    // With a single lookup, the labelled block still gives one error exit: a null result breaks
    // out with id holding R.id.rvTextFont.
    int id;
    missingId: {
      id = R.id.rvTextFont;
      RecyclerView textFontList = ViewBindings.findChildViewById(rootView, id);
      if (textFontList == null) {
        break missingId;
      }

      // Reached only when the list was found. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentTabTextFontBinding((RelativeLayout) rootView, textFontList);
    }
    // Uses the resource name of the ID in the message, which here can only be rvTextFont.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
