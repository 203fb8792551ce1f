// Stand-in for the bootstrap of the Titanium module bencoding.android.tools (outside code that can't be had here): the
// class that the application adds to the V8 runtime under the module's name.
package bencoding.android.tools;

public final class AndroidtoolsBootstrap {
}
