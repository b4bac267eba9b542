/*
 * Binds the layout_tree_frame_menu layout, a LinearLayout root with six LinearLayout children:
 * treeBackground, treeFrame, treeOuter, treeReplace, treeSticker and treeText. inflate builds the
 * tree and calls bind, which looks each child up in that order and returns a binding only once all
 * six are found. The first missing child stops the lookup with a NullPointerException whose
 * message names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class TreeFrameMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout treeBackground;

  @NonNull
  public final LinearLayout treeFrame;

  @NonNull
  public final LinearLayout treeOuter;

  @NonNull
  public final LinearLayout treeReplace;

  @NonNull
  public final LinearLayout treeSticker;

  @NonNull
  public final LinearLayout treeText;

  /**
   * Takes the views as they are; unlike bind, it does no null or type check.
   */
  public TreeFrameMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout treeBackground,
      @NonNull LinearLayout treeFrame, @NonNull LinearLayout treeOuter,
      @NonNull LinearLayout treeReplace, @NonNull LinearLayout treeSticker,
      @NonNull LinearLayout treeText) {
    this.rootView = rootView;
    this.treeBackground = treeBackground;
    this.treeFrame = treeFrame;
    this.treeOuter = treeOuter;
    this.treeReplace = treeReplace;
    this.treeSticker = treeSticker;
    this.treeText = treeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeFrameMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeFrameMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_tree_frame_menu, parent, false);
    // With true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeFrameMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if tree_replace is missing, the first three pass and id is left at tree_replace.
    // tree_sticker and tree_text are never looked up.
    missingId: {
      id = R.id.tree_background;
      LinearLayout treeBackground = ViewBindings.findChildViewById(rootView, id);
      if (treeBackground == null) {
        break missingId;
      }

      id = R.id.tree_frame;
      LinearLayout treeFrame = ViewBindings.findChildViewById(rootView, id);
      if (treeFrame == null) {
        break missingId;
      }

      id = R.id.tree_outer;
      LinearLayout treeOuter = ViewBindings.findChildViewById(rootView, id);
      if (treeOuter == null) {
        break missingId;
      }

      id = R.id.tree_replace;
      LinearLayout treeReplace = ViewBindings.findChildViewById(rootView, id);
      if (treeReplace == null) {
        break missingId;
      }

      id = R.id.tree_sticker;
      LinearLayout treeSticker = ViewBindings.findChildViewById(rootView, id);
      if (treeSticker == null) {
        break missingId;
      }

      id = R.id.tree_text;
      LinearLayout treeText = ViewBindings.findChildViewById(rootView, id);
      if (treeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new TreeFrameMenuBinding((LinearLayout) rootView, treeBackground, treeFrame, treeOuter,
          treeReplace, treeSticker, treeText);
    }
    // Only reached after a break; the name comes from the resources of the root view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
