package app.actions

/** Something shown on screen once the activity runs it. */
interface UiAction {
    fun show()
}
