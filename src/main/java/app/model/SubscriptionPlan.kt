/*
 * Plan with a fixed type, a mutable price string and trial days, zero by default.
 */
package app.model

import androidx.annotation.StringRes
import com.framestudio.familyframecollage.R

class SubscriptionPlan(
    val planType: PlanType,
    var price: String,
    val trialDays: Int = 0
) {

    /**
     * Each type carries a string resource id for its label text.
     */
    enum class PlanType(@StringRes val labelRes: Int) {
        MONTHLY(R.string.monthly), YEARLY(R.string.yearly), LIFETIME(R.string.lifetime);
    }

}
