// Stand-in for the bootstrap of the Titanium module br.com.arlsoft.pushclient (outside code that can't be had here): the
// class that the application adds to the V8 runtime under the module's name.
package br.com.arlsoft.pushclient;

public final class PushClientBootstrap {
}
