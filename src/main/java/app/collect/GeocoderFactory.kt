/*
 * Returns a new Geocoder fixed to Locale.US for every call; the request argument is ignored.
 */
package app.collect

import android.content.Context
import android.location.Geocoder

import java.util.Locale

internal class GeocoderFactory(private val context: Context) : (GeocodeRequest) -> Geocoder {
    override fun invoke(request: GeocodeRequest): Geocoder =
        Geocoder(context, Locale.US)
}
