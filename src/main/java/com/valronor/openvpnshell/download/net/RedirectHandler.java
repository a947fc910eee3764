package com.valronor.openvpnshell.download.net;

import org.apache.http.impl.client.DefaultRedirectHandler;

/**
 * Follows the VPN server's redirects as HttpClient does by default.
 */
class RedirectHandler extends DefaultRedirectHandler {
}
