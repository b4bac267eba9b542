/*
 * Binds the fragment_list_frame layout: a RelativeLayout root with an ImageView, a
 * LinearLayoutCompat stored as imgHide, and two RecyclerViews. inflate builds the view tree and
 * defers to bind. bind resolves the four children in declaration order and throws on the first one
 * absent, so a binding it returns has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.framestudio.familyframecollage.R;

public final class FragmentListFrameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDownLoad;

  /**
   * Typed as LinearLayoutCompat; the cast in bind throws ClassCastException if the img_hide view
   * is of another type.
   */
  @NonNull
  public final LinearLayoutCompat imgHide;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvTree;

  public FragmentListFrameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDownLoad,
      @NonNull LinearLayoutCompat imgHide, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvTree) {
    this.rootView = rootView;
    this.imgDownLoad = imgDownLoad;
    this.imgHide = imgHide;
    this.rvCategory = rvCategory;
    this.rvTree = rvTree;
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
  public static FragmentListFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_frame, parent, false);
    // The view is added only when attachToParent is true, which requires a non-null parent. The
    // single-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListFrameBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip straight past the constructor call to the
    // error path, with id still set to the failing lookup.
    missingId: {
      id = R.id.imgDownLoad;
      ImageView imgDownLoad = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDownLoad == null) {
        break missingId;
      }

      id = R.id.img_hide;
      LinearLayoutCompat imgHide = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_tree;
      RecyclerView rvTree = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTree == null) {
        break missingId;
      }

      return new FragmentListFrameBinding((RelativeLayout) rootView, imgDownLoad, imgHide,
          rvCategory, rvTree);
    }
    // Reached only by a break. For example, if rv_category is absent, the first two lookups
    // succeed and the message names rv_category, never rv_tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
