package app.ads2

/**
 * The full-screen ad format a BaseAdManager loads.
 */
enum class AdType {
    InterstitialAd,
    RewardedAd
}
