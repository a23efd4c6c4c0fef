// Stand-in for Google's ads SDK (not served here): the key of the AdMob network's extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
