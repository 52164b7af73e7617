/*
 * Passes Smack connection events on to the ImConnectionCallBack held by AppChatManager and keeps
 * AppChatManager's connected flag in step with them. Both kinds of close clear the flag, and a
 * successful reconnect sets it again. Each handler looks up the callback when the event arrives
 * and skips the call if none is registered. With no callback registered, events only log and,
 * where relevant, update the flag.
 */
package com.bellavan.im.sdk.listener;

import com.bellavan.im.sdk.AppChatManager;
import com.bellavan.im.sdk.exception.SendPacketException;
import com.bellavan.im.sdk.utils.LogHelper;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.packet.Presence;

public class XMPPConnectionListener implements ConnectionListener{

	@Override
	public void connectionClosed() {
		LogHelper.debug(" >> connectionClosed ");
		AppChatManager.getInstance().setConnected(false);
		if(AppChatManager.getInstance().getConnectionCallBack() != null){
			AppChatManager.getInstance().getConnectionCallBack().onConnectionClosed();
		}
	}

	@Override
	public void connectionClosedOnError(Exception e) {
		LogHelper.debug(" >> connectionClosedOnError ");
		// The flag is cleared before the null check, so a close with a null exception still marks
		// the manager disconnected but fires no callback.
		AppChatManager.getInstance().setConnected(false);
		if(e != null){
			// A close whose message contains "conflict" is reported as onConflict, any other error
			// as onConnectionError.
			if(e.getMessage() != null && e.getMessage().contains("conflict") && AppChatManager.getInstance().getConnectionCallBack() != null){
				// The match is a case-sensitive substring test: a message such as "stream error:
				// conflict" goes to onConflict, but "Conflict" goes to onConnectionError.
				AppChatManager.getInstance().getConnectionCallBack().onConflict();
			}else if(AppChatManager.getInstance().getConnectionCallBack() != null){
				AppChatManager.getInstance().getConnectionCallBack().onConnectionError(e);
			}
			LogHelper.error("connectionClosedOnError - " + e.getMessage());
		}
	}

	@Override
	public void reconnectingIn(int seconds) {
		LogHelper.debug(" >> reconnectingIn ");
		if(AppChatManager.getInstance().getConnectionCallBack() != null){
			// The delay in seconds from Smack is passed on unchanged.
			AppChatManager.getInstance().getConnectionCallBack().onReconnecting(seconds);
		}
	}

	@Override
	public void reconnectionSuccessful() {
		LogHelper.debug(" >> reconnectionSuccessful ");
		// The flag is set before the presence is sent and before onReconnected fires, so the
		// callback already sees the manager as connected.
		AppChatManager.getInstance().setConnected(true);
		// An available presence goes out on every successful reconnect; if sending it fails the
		// error is only printed, and onReconnected still fires.
		Presence presence = new Presence(Presence.Type.available);
		try {
			AppChatManager.getInstance().sendPacket(presence);
		} catch (SendPacketException e) {
			e.printStackTrace();
		}
		if(AppChatManager.getInstance().getConnectionCallBack() != null){
			AppChatManager.getInstance().getConnectionCallBack().onReconnected();
		}
	}

	@Override
	public void reconnectionFailed(Exception e) {
		LogHelper.debug(" >> reconnectionFailed ");
		// A failed reconnection leaves the connected flag as it is; the earlier close has already
		// cleared it.
		if(AppChatManager.getInstance().getConnectionCallBack() != null){
			AppChatManager.getInstance().getConnectionCallBack().onReconnectFailed(e);
		}
	}

}
