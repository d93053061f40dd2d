package app.flow

/** What the update service reports; state 2 means that an update flow is to be launched. */
interface FlowInfo {
    fun state(): Int
}
