/*
 * Stand-in for the app-update Play service, which is not rebuilt here. It reports "no update"
 * (state 1) unless a test's own call sets another state or a failure; launch() only records its
 * arguments and starts nothing.
 */
package app.flow

import android.app.Activity

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object UpdateService : FlowLauncher {
    var state = 1
    var failure: Exception? = null
    var launched: List<Any>? = null

    override val flowInfo: Task<FlowInfo>
        get() = failure?.let { Tasks.forException<FlowInfo>(it) } ?: Tasks.forResult(object : FlowInfo {
            override fun state() = state
        })

    override fun launch(info: FlowInfo, activity: Activity, requestCode: Int) {
        launched = listOf(info, activity, requestCode)
    }
}
