package app.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens. MainActivity sends the back key to the top fragment's handleBack(),
 * and a change of VIP state or data to every fragment's onVipStatusChanged(), which runs the hook
 * under each name the fragments override.
 */
public class BaseFragment extends Fragment {
    /**
     * The host activity, set on attach; hostActivity is the same object.
     */
    public AppCompatActivity activity;
    public AppCompatActivity hostActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
        hostActivity = activity;
    }

    /**
     * Back key: by default this screen is popped off the back stack.
     */
    public void handleBack() {
        activity.getSupportFragmentManager().popBackStack();
    }

    public void onVipStatusChanged() {
        onVipChanged();
        onDataChanged();
        onPremiumStatusChanged();
        refreshData();
        updateFeedbackItem();
        refreshAdVisibility();
    }

    public void onVipChanged() {
    }

    public void onDataChanged() {
    }

    public void onPremiumStatusChanged() {
    }

    public void refreshData() {
    }

    public void updateFeedbackItem() {
    }

    public void refreshAdVisibility() {
    }

    /**
     * Steps of a screen's set-up that subclasses fill in; empty here.
     */
    public void initViews() {
    }

    public void afterViewCreated() {
    }

    public void onViewsInitialized() {
    }

    public void loadContent() {
    }

    public void loadBitmaps() {
    }

    /**
     * Hides the screen's ads for VIP users.
     */
    public void setupAds() {
        refreshAdVisibility();
    }
}
