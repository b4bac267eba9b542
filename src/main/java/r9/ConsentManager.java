package r9;

import android.app.Activity;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Asks for the user's ad consent before the ad SDKs start: updates the consent state and shows the
 * consent form when the state requires one.
 */
public final class ConsentManager {
    private ConsentManager() {
    }

    public static void init(Activity activity) {
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
                activity,
                new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                    if (formError != null) q9.Logger.e("Consent form: " + formError.getMessage());
                }),
                formError -> q9.Logger.e("Consent update: " + formError.getMessage()));
    }
}
