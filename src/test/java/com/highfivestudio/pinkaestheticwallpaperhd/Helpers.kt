package com.highfivestudio.pinkaestheticwallpaperhd

import android.os.Looper
import android.view.View
import android.view.ViewGroup

import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

import java.time.Duration

/** Runs the main looper, 10 ms a step, until the condition holds; Glide and Rx hand results to it from other threads. */
fun until(condition: () -> Boolean) {
    repeat(500) {
        if (condition()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
    fail("condition not met")
}

/** The views of the given class under root, depth first. */
fun <T : View> views(root: View, type: Class<T>): List<T> =
    (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
        ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } } ?: emptyList())
