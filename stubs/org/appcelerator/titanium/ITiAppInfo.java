// Stand-in for the Titanium SDK's ITiAppInfo (a host runtime that is not rebuilt here): the app
// metadata that the runtime reads.
package org.appcelerator.titanium;

public interface ITiAppInfo {
    String getId();

    String getName();

    String getVersion();
}
