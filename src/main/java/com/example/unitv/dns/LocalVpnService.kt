/*
 * Keeps one VPN interface open with the DNS server from the start intent; each new start closes
 * the old interface and establishes a fresh one.
 */
package com.example.unitv.dns

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor

/**
 * Local VPN whose only setting is the DNS server chosen in DnsSelectorDialog (extra "DNS").
 */
class LocalVpnService : VpnService() {

    private var vpnInterface: ParcelFileDescriptor? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or missing extra returns early and asks not to be restarted.
        val dns = intent?.getStringExtra("DNS") ?: return START_NOT_STICKY
        vpnInterface?.close()
        vpnInterface = Builder()
            .setSession("IPTV Player DNS")
            .addAddress("10.0.0.2", 32)
            .addDnsServer(dns)
            .establish()
        return START_STICKY
    }

    override fun onDestroy() {
        vpnInterface?.close()
        vpnInterface = null
        super.onDestroy()
    }
}
