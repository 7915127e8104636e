/*
 * Request object passed to GeocoderFactory, which in the tests returns a Geocoder.
 */
package app.collect

internal class GeocodeRequest
