// Stand-in for the bootstrap of the Titanium module com.fenvivio.actionbarextras (outside code that can't be had here): the
// class that the application adds to the V8 runtime under the module's name.
package com.fenvivio.actionbarextras;

public final class ActionbarextrasBootstrap {
}
