-- Stand-in for the chat server's own behaviour, not the real server:
-- 1. Sent receipts: for every chat message a client sends with an id, the server tells the sender
--    it took the message, by a chat message <snt xmlns="urn:syt:snt"><key>id</key></snt>
--    (XMPPIQListener reports it as onMessageSent; the SDK listens to chat messages only), from the
--    recipient's bare address: the app keeps every incoming chat message under its sender, a user
--    address node@service.
-- 2. A session replaced by a new login of the same resource is closed with a bare <conflict/>:
--    Smack 3.2.1 names a stream error after its last child, so the <text/> Prosody adds would
--    hide the conflict from XMPPConnectionListener.
local st = require "util.stanza";
local jid_bare = require "util.jid".bare;

local function sent_receipt(event)
	local origin, stanza = event.origin, event.stanza;
	if stanza.attr.type == "chat" and stanza.attr.id then
		local from = jid_bare(stanza.attr.to or origin.full_jid); -- no "to" here: a message to oneself
		origin.send(st.message({ to = origin.full_jid, from = from, type = "chat" })
			:tag("snt", { xmlns = "urn:syt:snt" }):text_tag("key", stanza.attr.id));
	end
end

module:hook("pre-message/bare", sent_receipt);
module:hook("pre-message/full", sent_receipt);

module:hook("pre-session-close", function(event)
	if type(event.reason) == "table" and event.reason.condition == "conflict" then
		event.reason = "conflict";
	end
end);
