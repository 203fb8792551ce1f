// Stand-in for the bootstrap of the Titanium module av.imageview (outside code that can't be had here): the
// class that the application adds to the V8 runtime under the module's name.
package av.imageview;

public final class ImageviewAndroidBootstrap {
}
