// Stand-in for the bootstrap of the Titanium module info.rborn.notificationenabled (outside code that can't be had here): the
// class that the application adds to the V8 runtime under the module's name.
package info.rborn.notificationenabled;

public final class NotificationenabledBootstrap {
}
