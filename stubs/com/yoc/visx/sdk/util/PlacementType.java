// Stand-in for the VIS.X ad SDK's PlacementType (an ad service, not rebuilt here): where an ad shows.
package com.yoc.visx.sdk.util;

public enum PlacementType {
    INLINE, INTERSTITIAL
}
