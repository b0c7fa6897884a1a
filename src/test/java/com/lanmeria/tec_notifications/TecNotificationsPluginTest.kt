/*
 * Attaches TecNotificationsPlugin to a stub messenger, listens on its "timezone_change_detector"
 * stream and sends time zone broadcasts. It checks that each broadcast yields a true event while
 * listened, and that none arrive after onCancel or after the plugin detaches.
 */
package com.lanmeria.tec_notifications

import android.content.Intent
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.view.FlutterView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TecNotificationsPluginTest {
    @Test
    fun sendsTrueOnEachTimeZoneChangeWhileListened() {
        val context = RuntimeEnvironment.getApplication()
        val messenger = FlutterView(context, "/")
        val binding = FlutterPlugin.FlutterPluginBinding(context, messenger)
        val plugin = TecNotificationsPlugin().apply { onAttachedToEngine(binding) }
        val handler = messenger.handlers["timezone_change_detector"] as EventChannel.StreamHandler
        val events = ArrayList<Any?>()
        handler.onListen(null) { events.add(it) }
        fun change() {
            context.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
            // Robolectric delivers the broadcast through the main looper, so idling it runs the
            // receiver before the next assertion.
            ShadowLooper.idleMainLooper()
        }

        change()
        change()
        assertEquals(listOf(true, true), events)
        handler.onCancel(null)
        change()
        assertEquals(2, events.size)
        // Listens again, so the last check shows that detaching alone stops events.
        handler.onListen(null) { events.add(it) }
        plugin.onDetachedFromEngine(binding)
        change()
        assertEquals(2, events.size)
    }
}
