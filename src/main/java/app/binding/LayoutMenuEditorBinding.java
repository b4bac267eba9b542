/*
 * Binds the editor menu layout to one object with a final field per entry; its root is a
 * HorizontalScrollView holding fourteen LinearLayout entries. inflate creates the tree from
 * R.layout.layout_menu_editor and passes it to bind, and bind may also be given an existing tree.
 * bind looks up every entry by id in alphabetical order. It constructs the binding only when none
 * is missing, so callers can use any field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class LayoutMenuEditorBinding implements ViewBinding {
  /**
   * This root is a HorizontalScrollView, so getRootLayout returns that type while getRoot returns
   * it as a plain View.
   */
  @NonNull
  public final HorizontalScrollView rootView;

  /**
   * Each editor field below is a LinearLayout. bind's unchecked generic lookup casts to it at
   * assignment, so a layout that declares another class at these ids fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout editorAdjust;

  @NonNull
  public final LinearLayout editorBlur;

  @NonNull
  public final LinearLayout editorCrop;

  @NonNull
  public final LinearLayout editorFilter;

  @NonNull
  public final LinearLayout editorFlare;

  @NonNull
  public final LinearLayout editorFlipHorizontal;

  @NonNull
  public final LinearLayout editorFlipVertical;

  @NonNull
  public final LinearLayout editorMirror;

  @NonNull
  public final LinearLayout editorOverlay;

  @NonNull
  public final LinearLayout editorRotateLeft;

  @NonNull
  public final LinearLayout editorRotateRight;

  @NonNull
  public final LinearLayout editorSplash;

  @NonNull
  public final LinearLayout editorSticker;

  @NonNull
  public final LinearLayout editorText;

  /**
   * Arguments follow the same order as the lookups in bind; the constructor only stores them and
   * performs no checks of its own.
   */
  public LayoutMenuEditorBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout editorAdjust, @NonNull LinearLayout editorBlur,
      @NonNull LinearLayout editorCrop, @NonNull LinearLayout editorFilter,
      @NonNull LinearLayout editorFlare, @NonNull LinearLayout editorFlipHorizontal,
      @NonNull LinearLayout editorFlipVertical, @NonNull LinearLayout editorMirror,
      @NonNull LinearLayout editorOverlay, @NonNull LinearLayout editorRotateLeft,
      @NonNull LinearLayout editorRotateRight, @NonNull LinearLayout editorSplash,
      @NonNull LinearLayout editorSticker, @NonNull LinearLayout editorText) {
    this.rootView = rootView;
    this.editorAdjust = editorAdjust;
    this.editorBlur = editorBlur;
    this.editorCrop = editorCrop;
    this.editorFilter = editorFilter;
    this.editorFlare = editorFlare;
    this.editorFlipHorizontal = editorFlipHorizontal;
    this.editorFlipVertical = editorFlipVertical;
    this.editorMirror = editorMirror;
    this.editorOverlay = editorOverlay;
    this.editorRotateLeft = editorRotateLeft;
    this.editorRotateRight = editorRotateRight;
    this.editorSplash = editorSplash;
    this.editorSticker = editorSticker;
    this.editorText = editorText;
  }

  @NonNull
  public HorizontalScrollView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the HorizontalScrollView itself. When
    // attachToParent is true the code adds it through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_menu_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With fourteen sequential checks, the reported id is the earliest missing one in this list.
    // If only editor_rotate_left and editor_text are absent, the first nine succeed, id becomes
    // R.id.editor_rotate_left, and the break skips the remaining checks, including editor_text.
    missingId: {
      id = R.id.editor_adjust;
      LinearLayout editorAdjust = ViewBindings.findChildViewById(rootView, id);
      if (editorAdjust == null) {
        break missingId;
      }

      id = R.id.editor_blur;
      LinearLayout editorBlur = ViewBindings.findChildViewById(rootView, id);
      if (editorBlur == null) {
        break missingId;
      }

      id = R.id.editor_crop;
      LinearLayout editorCrop = ViewBindings.findChildViewById(rootView, id);
      if (editorCrop == null) {
        break missingId;
      }

      id = R.id.editor_filter;
      LinearLayout editorFilter = ViewBindings.findChildViewById(rootView, id);
      if (editorFilter == null) {
        break missingId;
      }

      id = R.id.editor_flare;
      LinearLayout editorFlare = ViewBindings.findChildViewById(rootView, id);
      if (editorFlare == null) {
        break missingId;
      }

      id = R.id.editor_flip_horizontal;
      LinearLayout editorFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (editorFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.editor_flip_vertical;
      LinearLayout editorFlipVertical = ViewBindings.findChildViewById(rootView, id);
      if (editorFlipVertical == null) {
        break missingId;
      }

      id = R.id.editor_mirror;
      LinearLayout editorMirror = ViewBindings.findChildViewById(rootView, id);
      if (editorMirror == null) {
        break missingId;
      }

      id = R.id.editor_overlay;
      LinearLayout editorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (editorOverlay == null) {
        break missingId;
      }

      id = R.id.editor_rotate_left;
      LinearLayout editorRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (editorRotateLeft == null) {
        break missingId;
      }

      id = R.id.editor_rotate_right;
      LinearLayout editorRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (editorRotateRight == null) {
        break missingId;
      }

      id = R.id.editor_splash;
      LinearLayout editorSplash = ViewBindings.findChildViewById(rootView, id);
      if (editorSplash == null) {
        break missingId;
      }

      id = R.id.editor_sticker;
      LinearLayout editorSticker = ViewBindings.findChildViewById(rootView, id);
      if (editorSticker == null) {
        break missingId;
      }

      id = R.id.editor_text;
      LinearLayout editorText = ViewBindings.findChildViewById(rootView, id);
      if (editorText == null) {
        break missingId;
      }

      // Reached only with all fourteen views found; the cast assumes the layout's top element is a
      // HorizontalScrollView.
      return new LayoutMenuEditorBinding((HorizontalScrollView) rootView, editorAdjust, editorBlur,
          editorCrop, editorFilter, editorFlare, editorFlipHorizontal, editorFlipVertical,
          editorMirror, editorOverlay, editorRotateLeft, editorRotateRight, editorSplash,
          editorSticker, editorText);
    }
    // Runs solely after a break, with id holding the failed lookup; getResourceName gives a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a missing required view, so code calling bind on a mismatched
    // tree sees that type rather than a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
