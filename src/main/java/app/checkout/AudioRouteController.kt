/*
 * Routes call audio to the speaker or the earpiece and manages a proximity wake lock that turns
 * the screen off during earpiece calls. Both methods read the inCall and speakerOn flags, which
 * callers set, and both do nothing to routing when a headset is connected. The lock is held only
 * while a call is active, speaker is off and no headset is present; every other case releases it
 * and clears proximityLock.
 */
package app.checkout

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager

class AudioRouteController(val context: Context) {
    var inCall = false
    var speakerOn = true
    val handler = Handler(Looper.getMainLooper())
    var proximityLock: PowerManager.WakeLock? = null

    fun routeAudio() {
        val audio = context.getSystemService(AudioManager::class.java) ?: return
        if (isHeadsetConnected(audio)) return
        // On API 31 and later the communication-device API is used. If the wanted built-in device
        // isn't listed, the code falls through to the deprecated speakerphone flag.
        if (Build.VERSION.SDK_INT >= 31) {
            val target = if (speakerOn) AudioDeviceInfo.TYPE_BUILTIN_SPEAKER else AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
            val device = audio.availableCommunicationDevices.firstOrNull { info -> info.type == target }
            if (device != null) {
                runCatching { audio.setCommunicationDevice(device) }
                return
            }
        }
        runCatching { @Suppress("DEPRECATION") audio.isSpeakerphoneOn = speakerOn }
    }

    fun updateProximityLock() {
        if (!inCall || speakerOn) {
            // WAIT_FOR_NO_PROXIMITY keeps the screen off until nothing is near the sensor, so the
            // screen doesn't light up against the ear.
            proximityLock?.takeIf { it.isHeld }?.let { runCatching { it.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY) } }
            proximityLock = null
            return
        }
        val audio = context.getSystemService(AudioManager::class.java)
        if (audio == null || isHeadsetConnected(audio)) {
            proximityLock?.takeIf { it.isHeld }?.let { runCatching { it.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY) } }
            proximityLock = null
            return
        }
        // A lock is already held, so a second one is not stacked on top.
        if (proximityLock?.isHeld == true) return
        val power = context.getSystemService(PowerManager::class.java) ?: return
        // Without proximity support the method returns and no lock is taken.
        if (!power.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) return
        val lock = power.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "northwind:call_proximity")
        // The timeout is 4*60*60*1000 = 14,400,000 ms (four hours), which bounds the lock if
        // release never happens. The lock is stored even if acquire threw.
        runCatching { lock.acquire(4 * 60 * 60 * 1000L) }
        proximityLock = lock
    }

    companion object {
        // Treated as connected when the device list can't be read.
        @JvmStatic
        fun isHeadsetConnected(audio: AudioManager): Boolean = runCatching {
            // USB headsets count only from API 26, where that device type exists.
            audio.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { device ->
                device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                    device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                    device.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                    device.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                    (Build.VERSION.SDK_INT >= 26 && device.type == AudioDeviceInfo.TYPE_USB_HEADSET)
            }
        }.getOrDefault(true)
    }
}
