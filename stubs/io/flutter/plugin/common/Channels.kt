// Stand-in for Flutter's engine: handlers kept by channel name.
package io.flutter.plugin.common

interface BinaryMessenger {
    val handlers: MutableMap<String, Any?>
}

class MethodCall(val method: String, val arguments: Any?)

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    /**
     * Keeps the raw handler; Flutter wraps it first.
     */
    fun setMethodCallHandler(handler: MethodCallHandler?) = messenger.handlers.put(name, handler)

    fun interface MethodCallHandler { fun onMethodCall(call: MethodCall, result: Result) }

    /**
     * Flutter's also has error and notImplemented.
     */
    fun interface Result { fun success(result: Any?) }
}

class EventChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun setStreamHandler(handler: StreamHandler?) = messenger.handlers.put(name, handler)

    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink?)
        fun onCancel(arguments: Any?)
    }

    fun interface EventSink { fun success(event: Any?) }
}
