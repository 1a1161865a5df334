// Stand-in for the binary messenger the host hands to the plug-in; the same thing as MessageTransport.
package app.messaging;

import messaging.MessageTransport;

public interface Messenger extends MessageTransport {
}
