// Stand-in for AdMob's MediationAdRequest, handed to custom events.
package com.google.ads.mediation;

public class MediationAdRequest {
}
