// Stand-in for the ads SDK (not rebuilt here): the status handed to the completion listener.
package com.google.android.gms.ads.initialization;

/**
 * A class with no members here, whereas the SDK's InitializationStatus is an interface with
 * getAdapterStatusMap.
 */
public class InitializationStatus {
}
