// Stand-in for the Google Mobile Ads SDK's InitializationStatus: carries nothing, since the
// stand-in has no ad adapters to report on.
package com.google.android.gms.ads.initialization;

/**
 * Unlike the SDK's interface, this one declares no getAdapterStatusMap method.
 */
public interface InitializationStatus {
}
