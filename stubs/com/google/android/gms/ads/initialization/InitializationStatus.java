/* Stand-in for the ad SDK's initialization status (no ad or consent service can be had here). */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
