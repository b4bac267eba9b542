package app.ads2

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd

/**
 * Binds the listener's type parameters to SaturationFilter and the loaded interstitial.
 */
interface InterstitialLoadCallback : AdLoadListener<SaturationFilter, AdManagerInterstitialAd>
