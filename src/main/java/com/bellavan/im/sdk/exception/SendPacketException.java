package com.bellavan.im.sdk.exception;

/**
 * Thrown when a packet cannot be sent: it is null, or the connection is not authenticated.
 */
public class SendPacketException extends Exception {

    public SendPacketException(String message) {
        super(message);
    }
}
