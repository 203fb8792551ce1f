// Stand-in for the VIS.X ad SDK's AdSize (an ad service, not rebuilt here): an ad's size in dp and
// its placement.
package com.yoc.visx.sdk.util;

import android.util.Size;

public class AdSize {

    public static final AdSize MEDIUM_RECTANGLE_300x250 = new AdSize(new Size(300, 250), PlacementType.INLINE);
    public static final AdSize INTERSTITIAL_320x480 = new AdSize(new Size(320, 480), PlacementType.INTERSTITIAL);
    public static final AdSize INTERSTITIAL_1x1 = new AdSize(new Size(1, 1), PlacementType.INTERSTITIAL);

    private final Size size;
    private final PlacementType placementType;

    public AdSize(Size size, PlacementType placementType) {
        this.size = size;
        this.placementType = placementType;
    }

    public Size getSize() {
        return size;
    }

    public PlacementType getPlacementType() {
        return placementType;
    }
}
