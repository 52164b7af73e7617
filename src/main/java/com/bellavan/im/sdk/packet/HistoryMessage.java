package com.bellavan.im.sdk.packet;

/**
 * One message of a loaded history, the element type of OnHistoryMessageListener.onHistoryLoaded.
 * No class in the tree loads history or reads a member of it.
 */
public class HistoryMessage {
}
