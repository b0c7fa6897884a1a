/*
 * Forwards Android time zone change broadcasts to Dart over the "timezone_change_detector" event
 * channel. Attaching to the engine makes this object both the channel's stream handler and a
 * receiver for ACTION_TIMEZONE_CHANGED. Detaching unregisters the receiver.
 */
package com.lanmeria.tec_notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel

class TecNotificationsPlugin : BroadcastReceiver(), EventChannel.StreamHandler, FlutterPlugin {

    private var appContext: Context? = null
    /**
     * Set by onListen and cleared by onCancel; while null, broadcasts are dropped.
     */
    private var eventSink: EventChannel.EventSink? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        appContext = flutterPluginBinding.applicationContext
        EventChannel(flutterPluginBinding.binaryMessenger, "timezone_change_detector")
            .setStreamHandler(this)

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
        appContext!!.registerReceiver(this, filter)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        appContext?.unregisterReceiver(this)
        appContext = null
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The event is just true; the new zone from the intent is not sent.
        eventSink?.success(true)
    }
}
