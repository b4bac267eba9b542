package s9;

import android.app.Activity;

import com.google.android.ump.UserMessagingPlatform;

/**
 * Shows the consent (privacy options) form again, for a user who wants to change their choice.
 */
public class ConsentFormHelper {
    private final Activity activity;

    public ConsentFormHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (activity == null) return;
        UserMessagingPlatform.showPrivacyOptionsForm(activity, formError -> {
            if (formError != null) q9.Logger.e("Consent form: " + formError.getMessage());
        });
    }
}
