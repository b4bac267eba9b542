/*
 * Wraps fragment_tab_text_setting, whose ScrollView root holds two RecyclerViews and a SeekBar.
 * inflate builds the layout, and bind resolves those three children in order before building the
 * binding. A missing child aborts binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.framestudio.familyframecollage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTabTextSettingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RecyclerView textColorList;

  @NonNull
  public final RecyclerView textPatternList;

  @NonNull
  public final SeekBar paddingSeekBar;

  public FragmentTabTextSettingBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView textColorList, @NonNull RecyclerView textPatternList,
      @NonNull SeekBar paddingSeekBar) {
    this.rootView = rootView;
    this.textColorList = textColorList;
    this.textPatternList = textPatternList;
    this.paddingSeekBar = paddingSeekBar;
  }

  /**
   * Returns the root already typed as ScrollView, so callers can use ScrollView methods without
   * casting; getRoot returns the same object as a plain View.
   */
  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTextSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTextSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching. Attaching follows
    // attachToParent alone, and true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_tab_text_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTextSettingBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvTextColor;
      RecyclerView textColorList = ViewBindings.findChildViewById(rootView, id);
      if (textColorList == null) {
        break missingId;
      }

      id = R.id.rvTextPattern;
      RecyclerView textPatternList = ViewBindings.findChildViewById(rootView, id);
      if (textPatternList == null) {
        break missingId;
      }

      // The SeekBar is checked last; if both rvTextPattern and seekbarTextPadding are missing,
      // only rvTextPattern is named.
      id = R.id.seekbarTextPadding;
      SeekBar paddingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (paddingSeekBar == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all three children
      // were found.
      return new FragmentTabTextSettingBinding((ScrollView) rootView, textColorList,
          textPatternList, paddingSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
