/*
 * Receives a paid value together with its ad; onPaid does nothing by default.
 */
package app.ads2

interface PaidEventCallback<T, V> {
    fun onPaid(value: T, rewardedAd: V) {}
}
