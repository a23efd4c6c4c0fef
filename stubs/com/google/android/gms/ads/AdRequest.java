// Stand-in for Google's ads SDK (not served here): an ad request and the network extras it carries.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;

public class AdRequest {
	private final HashMap<Class<?>, Bundle> mNetworkExtras;

	private AdRequest(HashMap<Class<?>, Bundle> pNetworkExtras) {
		mNetworkExtras = pNetworkExtras;
	}

	public static class Builder {
		private final HashMap<Class<?>, Bundle> mNetworkExtras = new HashMap<Class<?>, Bundle>();

		public Builder addNetworkExtrasBundle(Class<?> pAdapterClass, Bundle pNetworkExtras) {
			mNetworkExtras.put(pAdapterClass, pNetworkExtras);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(mNetworkExtras);
		}
	}
}
