/*
 * Fixes AdLoadListener's types to RewardedAdManager and RewardedAd.
 */
package app.ads2

import com.google.android.gms.ads.rewarded.RewardedAd

interface RewardedAdCallback : AdLoadListener<RewardedAdManager, RewardedAd>
