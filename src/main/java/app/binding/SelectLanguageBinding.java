/*
 * Binds the language selection screen, inflated from R.layout.activity_select_language, into typed
 * fields, including a nested NativeAdBinding for the ad layout. inflate builds the tree and passes
 * its root to bind, which resolves seven ids in sequence. The ad view is found as a plain View and
 * handed to NativeAdBinding.bind before the remaining lookups continue. The first missing id
 * raises an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class SelectLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnApply;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText edtSearch;

  /**
   * Holds the NativeAdBinding produced from the layout_ad_native view rather than that view
   * itself.
   */
  @NonNull
  public final NativeAdBinding layoutAdNative;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectLanguage;

  public SelectLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnApply,
      @NonNull ImageView btnBack, @NonNull EditText edtSearch,
      @NonNull NativeAdBinding layoutAdNative, @NonNull RecyclerView rvLanguage,
      @NonNull TextView tvEmpty, @NonNull TextView tvSelectLanguage) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.edtSearch = edtSearch;
    this.layoutAdNative = layoutAdNative;
    this.rvLanguage = rvLanguage;
    this.tvEmpty = tvEmpty;
    this.tvSelectLanguage = tvSelectLanguage;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource here is activity_select_language. Attaching is done manually below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_apply;
      LinearLayout btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layout_ad_native;
      // Looked up as a plain View because it is not stored directly; only its wrapper is kept.
      View layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }
      // Runs only after layout_ad_native was found and before rv_language is checked. Whatever
      // NativeAdBinding.bind does with that view therefore happens ahead of the remaining lookups.
      NativeAdBinding binding_layoutAdNative = NativeAdBinding.bind(layoutAdNative);

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_select_language;
      TextView tvSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguage == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast requires the layout's top element to be a
      // LinearLayout.
      return new SelectLanguageBinding((LinearLayout) rootView, btnApply, btnBack, edtSearch,
          binding_layoutAdNative, rvLanguage, tvEmpty, tvSelectLanguage);
    }
    // Reached only via a break. For example, if edt_search is missing, id is R.id.edt_search and
    // getResourceName supplies its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
