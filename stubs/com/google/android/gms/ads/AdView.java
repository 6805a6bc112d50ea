// Stand-in for the Google Mobile Ads banner view, which no registry here serves; it shows no ad.
package com.google.android.gms.ads;

/**
 * Not a ViewGroup here, unlike the SDK's AdView.
 */
public class AdView {
}
