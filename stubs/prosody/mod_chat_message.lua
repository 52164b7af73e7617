-- Stand-in for the chat server's own behaviour, not the real server: the IM SDK's
-- AppChatManager.sendChatMessage sends its own top-level element
-- <chat_message xmlns="http://www.jivesoftware.com/xmlns/xmpp/properties" to="user@service" ...>,
-- which the original chat server took and handed to its recipient. Prosody closes a stream on any
-- element but message, presence and iq, so a filter on each signed-in client stream takes this one
-- first: it stamps the sender's full address as "from" and sends the element as it is to the
-- recipient's online sessions (all of a bare address, the one of a full address); it goes no
-- further (no offline storage), and the sender's stream stays up.
local filters = require "util.filters";
local jid = require "util.jid";

local function take_chat_message(stanza, session)
	if stanza.name ~= "chat_message" or stanza.attr.xmlns ~= "http://www.jivesoftware.com/xmlns/xmpp/properties" then
		return stanza;
	end
	stanza.attr.from = session.full_jid;
	local to = jid.prep(stanza.attr.to);
	local user = to and prosody.bare_sessions[jid.bare(to)];
	for _, recipient in pairs(user and user.sessions or {}) do
		if to == jid.bare(to) or to == recipient.full_jid then
			recipient.send(stanza);
		end
	end
end

module:hook("resource-bind", function(event)
	filters.add_filter(event.session, "stanzas/in", take_chat_message);
end);
