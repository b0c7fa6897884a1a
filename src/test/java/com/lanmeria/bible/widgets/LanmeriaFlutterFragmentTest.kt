/*
 * Hosts LanmeriaFlutterFragment in a Robolectric activity and checks that its FlutterView gets the
 * given route, or "/" without arguments, and that calls on the "com.lanmeria/flutter" channel
 * reach the handler passed to createFragment.
 */
package com.lanmeria.bible.widgets

import androidx.fragment.app.FragmentActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.view.FlutterView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanmeriaFlutterFragmentTest {
    private fun show(fragment: LanmeriaFlutterFragment): FlutterView {
        // commitNow runs the transaction synchronously, so the fragment's view exists when it is
        // read on the next line.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
            .beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.view as FlutterView
    }

    @Test
    fun opensRouteAndPassesDartCallsToHandler() {
        val calls = ArrayList<String>()
        // The handler records each call as its method and arguments joined by a space.
        val view = show(LanmeriaFlutterFragment.createFragment("/verse") { call, _ -> calls.add("${call.method} ${call.arguments}") })
        assertEquals("/verse", view.route)
        (view.handlers["com.lanmeria/flutter"] as MethodChannel.MethodCallHandler)
            .onMethodCall(MethodCall("open", "John 3:16")) {}
        assertEquals(listOf("open John 3:16"), calls)
    }

    @Test
    fun withoutArgumentsOpensRoot() = assertEquals("/", show(LanmeriaFlutterFragment()).route)
}
