package app.ads2

/**
 * Result of a full-screen ad load: the manager with the loaded ad (or the placement id for a
 * placement-based network), or a failure. A manager reports failure at most once per load.
 */
interface AdLoadListener<T, V> {
    fun onLoaded(manager: T, ad: V)

    fun onLoadedPlacement(manager: T, placementId: String)

    fun onLoadFailed()
}
