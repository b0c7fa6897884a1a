// Stand-in for Flutter's engine: draws nothing.
package io.flutter.view

import android.content.Context
import android.view.View
import io.flutter.plugin.common.BinaryMessenger

class FlutterView(context: Context, val route: String) : View(context), BinaryMessenger {
    override val handlers = HashMap<String, Any?>()
}
