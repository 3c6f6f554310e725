/*
 * Reads device identifiers through static Android and Java calls, and gives an empty string
 * instead of an error where the system refuses or has nothing.
 */
package com.gzh.base.yuts

import android.os.Build
import java.net.NetworkInterface
import java.util.UUID

/**
 * Device identifiers, read without a Context.
 */
object XDeviceUtil {

    // Derived from the build, so it is the same on every call on one device.
    fun getDeviceId(): String =
        UUID.nameUUIDFromBytes((Build.BRAND + Build.MODEL + Build.FINGERPRINT).toByteArray()).toString()

    // The first network interface with a hardware address, or "" when none has one.
    fun getMac(): String = runCatching {
        // Interfaces without a hardware address are skipped; bytes print as two-digit upper-case
        // hex joined by colons, so bytes 0x0A and 0x1B give 0A:1B.
        NetworkInterface.getNetworkInterfaces().toList().mapNotNull { it.hardwareAddress }
            .firstOrNull { it.isNotEmpty() }?.joinToString(":") { "%02X".format(it) }
    }.getOrNull() ?: ""

    // The hardware serial, or "" when the system refuses it.
    fun getAzem(): String = try {
        Build.getSerial()
    } catch (e: SecurityException) {
        ""
    }
}
