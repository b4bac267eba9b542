/*
 * Adds latitude and longitude extension properties on Location that call its Java getters.
 */
package app.geo

import android.location.Location

val Location.latitude: Double get() = this.getLatitude()
val Location.longitude: Double get() = this.getLongitude()
