package app.targets

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A Glide target that hands the loaded resource to onSuccess. */
abstract class LoadTarget<T : Any> : CustomTarget<T>() {
    abstract fun onSuccess(resource: T)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = onSuccess(resource)
}
