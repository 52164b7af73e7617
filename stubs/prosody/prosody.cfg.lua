-- Prosody (Debian) for the IM jobs: the XMPP server the IM SDK logs in to, on loopback only.
-- Parameters from the environment: PROSODY_PORT, the client port; PROSODY_DIR, a folder that user
-- prosody may write, for data, pid file and log. Run it as user prosody:
--   setpriv --reuid=prosody --regid=prosody --init-groups prosody --config prosody.cfg.lua -F
-- (src/test/java/com/bellavan/im/sdk/ProsodyServer.java does this on a free port, on a copy of this
-- folder in a temp folder that user prosody owns).

local dir = ENV_PROSODY_DIR

interfaces = { "127.0.0.1" }
c2s_ports = { tonumber(ENV_PROSODY_PORT) }
data_path = dir .. "/data"
pidfile = dir .. "/prosody.pid"
log = { info = dir .. "/prosody.log" }
-- this file's folder holds mod_sent_receipts.lua and mod_chat_message.lua
plugin_paths = { debug.getinfo(1, "S").source:match("^@(.*)/") }

-- The SDK connects without TLS and, with SASL turned off, logs in by jabber:iq:auth (legacyauth).
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true
modules_enabled = { "roster"; "saslauth"; "legacyauth"; "register"; "disco"; "ping"; "sent_receipts"; "chat_message" }
modules_disabled = { "s2s"; "tls" }

-- The service name of BuildConfig.imServer / NetworkConfig.imServerHost.
VirtualHost "chat.shop.example"
