package app.flow

import android.app.Activity

import com.google.android.gms.tasks.Task

/** The app-update service: it reports a FlowInfo and launches the update flow for it. */
interface FlowLauncher {
    val flowInfo: Task<FlowInfo>

    fun launch(info: FlowInfo, activity: Activity, requestCode: Int)
}
