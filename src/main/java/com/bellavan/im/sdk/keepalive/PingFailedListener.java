package com.bellavan.im.sdk.keepalive;

/**
 * Told when a keep-alive ping got no answer within the packet reply timeout.
 */
public interface PingFailedListener {

    void onPingFailed();
}
