// Stand-in for Play services' ConnectionResult (the Wearable service can't run here): the watch
// stand-in always connects, so none is ever made.
package com.google.android.gms.common;

/**
 * Empty here; Play services' ConnectionResult carries an error code and resolution.
 */
public class ConnectionResult {
}
