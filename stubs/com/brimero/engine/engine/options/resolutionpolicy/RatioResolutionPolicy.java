// Stand-in for the maker's engine: the width to height ratio a renderer would keep; none is here.
package com.brimero.engine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
