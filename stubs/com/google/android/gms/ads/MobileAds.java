// Stand-in for Google's ads SDK (not served here): no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	public static void initialize(Context pContext, String pAppId) {
	}
}
