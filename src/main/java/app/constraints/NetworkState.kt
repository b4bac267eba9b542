/*
 * Immutable snapshot of four network flags, compared by value as a data class.
 */
package app.constraints

public data class NetworkState(
    public val isConnected: Boolean,
    public val isValidated: Boolean,
    public val isMetered: Boolean,
    public val isNotRoaming: Boolean
)
