// Stand-in for Flutter's engine: no Dart runs.
package io.flutter.facade

import android.app.Activity
import androidx.lifecycle.Lifecycle
import io.flutter.view.FlutterView

object Flutter {
    @JvmStatic
    fun createView(activity: Activity, lifecycle: Lifecycle, route: String) = FlutterView(activity, route)
}
