// Stand-in for the bootstrap of the Titanium module ti.playservices (outside code that can't be had here): the
// class that the application adds to the V8 runtime under the module's name.
package ti.playservices;

public final class PlayServicesBootstrap {
}
