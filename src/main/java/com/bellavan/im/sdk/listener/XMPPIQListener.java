/*
 * Registered as a Smack PacketListener, it sends each packet through handlePacket. Results go to
 * the chat message listener held by AppChatManager, which is fetched again on every call, so
 * setting or clearing that listener takes effect for the next packet. Acknowledgements go out
 * through AppChatManager.sendPacket. A send failure is printed and logged, and the callback for
 * that message still runs.
 */
package com.bellavan.im.sdk.listener;

import com.bellavan.im.sdk.AppChatManager;
import com.bellavan.im.sdk.exception.SendPacketException;
import com.bellavan.im.sdk.packet.PacketReadExtension;
import com.bellavan.im.sdk.packet.PacketReadIQ;
import com.bellavan.im.sdk.utils.LogHelper;
import com.bellavan.im.sdk.utils.StringUtils;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smackx.recv.DeliveryRecv;
import org.jivesoftware.smackx.sent.DeliverySent;

/**
 * Handles incoming message packets. Each non-error message is acknowledged to the server, sent
 * receipts are reported (as sent, not as incoming messages), and every other non-null packet then
 * reaches onIncomingPacket.
 */
public class XMPPIQListener implements PacketListener {

	@Override
	public void processPacket(Packet packet) {
		LogHelper.debug("XMPPIQListener  >  processPacket() ");
		handlePacket(packet);
	}

	private void handlePacket(Packet packet) {
		if(packet != null){
			// Precondition: every packet delivered here must be a Message, because any other
			// packet type makes this cast throw ClassCastException.
			Message message = (Message) packet;

			// An error message goes to onErrorMessage and then falls through to
			// notifyIncomingMessage, so it also reaches onIncomingPacket.
			if(Message.Type.error.equals(message.getType())){
				handleErrorMessage(message);
			}else{
				// The acknowledgement is sent before the receipt check, so messages that turn out
				// to be sent receipts are acknowledged too.
				sendFeedbackToServer(message.getPacketID());
				PacketExtension sentExtension = message.getExtension("snt", "urn:syt:snt");
				// A cheap substring test for "key" in the extension XML comes before the full
				// parse; an snt extension without that text is treated as an ordinary incoming
				// message.
				if(sentExtension != null && sentExtension.toXML().indexOf("key") != -1){
					DeliverySent sentReceipt = DeliverySent.parse(sentExtension.toXML());
					// check if it's a message sent confirmation from sent id
					if(sentReceipt != null && sentReceipt.getId() != null){
						notifySentMessage(sentReceipt.getId());
						// Only a receipt that parses and carries an id returns here, which skips
						// onIncomingPacket. A receipt that fails to parse or has no id falls
						// through and is delivered as incoming.
						return;
					}
				}
			}
			
			/**
			 * 收到的消息 回调
			 */
			notifyIncomingMessage(message);
		}
	}
	
	private void handleErrorMessage(Message message){
		/**
		 * 错误消息 回调
		 */
		if(AppChatManager.getInstance().getChatMessageListener() != null){
			AppChatManager.getInstance().getChatMessageListener().onErrorMessage(message);
		}
	}
	
	/**
	 * 消息反馈 
	 * @param messageID 消息ID
	 */
	private void sendFeedbackToServer(String messageID){
		LogHelper.debug("消息反馈 onFeedbackServer  > messageID =" + messageID);
		if(!StringUtils.isEmpty(messageID)){
			// 发送一个消息 扩展
			IQ iq = new PacketReadIQ(new PacketReadExtension(messageID));
			iq.setFrom(AppChatManager.getInstance().getConfig());
			
			try {
				AppChatManager.getInstance().sendPacket(iq);
			} catch (SendPacketException e) {
				e.printStackTrace();
				LogHelper.debug("消息反馈  onFeedbackServer error ");
			}
		}
	}
	
	/**
	 * 服务器已发送回执
	 * @param packetID 消息packetID
	 */
	public void onSentPacketId(String packetID){
		
	}
	
	/**
	 * 消息发送成功后   通知UI 回调
	 */
	private void notifySentMessage(String packetID){
		LogHelper.debug("onUpdateSentMessage  packetID = " + packetID);
		if(AppChatManager.getInstance().getChatMessageListener() != null){
			AppChatManager.getInstance().getChatMessageListener().onMessageSent(packetID);
		}
	}
	
	/**
	 * 发消息成功  返回
	 */
	private void sendDeliveryReceipt(Message packet) {
		// create message for receipt confirmation
		Message msg = new Message();
		// The receipt is a normal-type message sent back to the original sender, carrying a
		// DeliveryRecv built from the received packet ID.
		msg.setType(Message.Type.normal);
		msg.setTo(packet.getFrom());
		DeliveryRecv receiptRecv = new DeliveryRecv(packet.getPacketID());
		msg.addExtension(receiptRecv);
		
		try {
			AppChatManager.getInstance().sendPacket(msg);
		} catch (SendPacketException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 收到消息
	 */
	private void notifyIncomingMessage(Message message){
		/**
		 * 收到消息    回调
		 */
		LogHelper.debug("onNotifyIncomingMessage  >  message =" + message.toXML());
		// The whole message XML, including its content, is written to the debug log just before
		// this callback.
		if(AppChatManager.getInstance().getChatMessageListener() != null){
			AppChatManager.getInstance().getChatMessageListener().onIncomingPacket(message);
		}
	}

}
