// Stand-in for the bootstrap of the Titanium module ti.dfp (outside code that can't be had here): the
// class that the application adds to the V8 runtime under the module's name.
package ti.dfp;

public final class DfpBootstrap {
}
