/*
 * Wraps the inflated splash layout so callers can reach its root RelativeLayout and its loading
 * indicator as typed fields. Callers either use inflate, which builds the view tree and passes it
 * to bind, or call bind on a tree they already have. bind looks up the indicator by id and throws
 * if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.cyrevio.ui.view.avloading.AVLoadingIndicatorView;
import com.framestudio.familyframecollage.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView indicatorView;

  public ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView indicatorView) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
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
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters and the layout's own
    // root comes back. Attaching happens below, and a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.indicatorView;
      AVLoadingIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, indicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
