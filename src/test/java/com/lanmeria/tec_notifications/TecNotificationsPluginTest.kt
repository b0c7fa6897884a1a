package com.lanmeria.tec_notifications

import android.content.Intent
import android.os.Looper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.view.FlutterView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TecNotificationsPluginTest {
    @Test
    fun sendsTrueOnEachTimeZoneChangeWhileListened() {
        val context = RuntimeEnvironment.getApplication()
        val messenger = FlutterView(context, "/")
        TecNotificationsPlugin().onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(context, messenger))
        val handler = messenger.handlers["timezone_change_detector"] as EventChannel.StreamHandler
        val events = ArrayList<Any?>()
        handler.onListen(null) { events.add(it) }
        fun change() {
            context.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
            shadowOf(Looper.getMainLooper()).idle()
        }

        change()
        change()
        assertEquals(listOf(true, true), events)
        handler.onCancel(null)
        change()
        assertEquals(2, events.size)
    }
}
