// Stand-in for the UMP SDK's com.google.android.ump.ConsentForm (only its dismissal listener).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
