/*
 * Groups the views of R.layout.fragment_photo_editor, including a CollageView and three
 * FrameLayout containers, into one binding with public final fields. Callers use inflate, which
 * inflates the layout and forwards the root to bind, or call bind directly on an existing tree.
 * bind checks ten child ids in sequence and builds the binding only if all of them resolve.
 * Otherwise it throws with the resource name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.cyrevio.utils.text.CollageView;
import com.framestudio.familyframecollage.R;

public final class FragmentPhotoEditorBinding implements ViewBinding {
  /**
   * Root of the layout tree. getRoot satisfies the ViewBinding contract, and getRootLayout returns
   * the same object with its RelativeLayout type.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A project view type, so bind's lookup casts the found view to CollageView when assigning it.
   */
  @NonNull
  public final CollageView collageViewEditor;

  @NonNull
  public final FrameLayout containerEditor;

  @NonNull
  public final LinearLayoutCompat imgBack;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final FrameLayout layoutBottomEditor;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final FrameLayout myEditorFragment;

  @NonNull
  public final TextView tvSave;

  public FragmentPhotoEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull CollageView collageViewEditor, @NonNull FrameLayout containerEditor,
      @NonNull LinearLayoutCompat imgBack, @NonNull ImageView imgPhoto,
      @NonNull ImageView imgReset, @NonNull ImageView imgUndo,
      @NonNull FrameLayout layoutBottomEditor, @NonNull RelativeLayout layoutTop,
      @NonNull FrameLayout myEditorFragment, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.collageViewEditor = collageViewEditor;
    this.containerEditor = containerEditor;
    this.imgBack = imgBack;
    this.imgPhoto = imgPhoto;
    this.imgReset = imgReset;
    this.imgUndo = imgUndo;
    this.layoutBottomEditor = layoutBottomEditor;
    this.layoutTop = layoutTop;
    this.myEditorFragment = myEditorFragment;
    this.tvSave = tvSave;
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
  public static FragmentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. The manual addView
    // that follows requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photo_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that a break leaves it pointing at the view just
    // searched for. For instance, if img_undo is missing after the first five lookups succeed, the
    // message names img_undo and the later ids are never checked.
    missingId: {
      id = R.id.collage_view_editor;
      CollageView collageViewEditor = ViewBindings.findChildViewById(rootView, id);
      if (collageViewEditor == null) {
        break missingId;
      }

      id = R.id.container_editor;
      FrameLayout containerEditor = ViewBindings.findChildViewById(rootView, id);
      if (containerEditor == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayoutCompat imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_reset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.img_undo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.layout_bottom_editor;
      FrameLayout layoutBottomEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomEditor == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // This id is camel case unlike its neighbours, and the lookup succeeds only if the layout
      // declares exactly myEditorFragment.
      id = R.id.myEditorFragment;
      FrameLayout myEditorFragment = ViewBindings.findChildViewById(rootView, id);
      if (myEditorFragment == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All ten views were found; the cast throws ClassCastException if the layout's top element
      // is not a RelativeLayout.
      return new FragmentPhotoEditorBinding((RelativeLayout) rootView, collageViewEditor,
          containerEditor, imgBack, imgPhoto, imgReset, imgUndo, layoutBottomEditor, layoutTop,
          myEditorFragment, tvSave);
    }
    // Executed only after a break; getResourceName yields a readable package:type/entry string for
    // the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
