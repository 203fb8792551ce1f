// Stand-in for the bootstrap of the Titanium module com.tripvi.drawerlayout (outside code that can't be had here): the
// class that the application adds to the V8 runtime under the module's name.
package com.tripvi.drawerlayout;

public final class DrawerlayoutBootstrap {
}
