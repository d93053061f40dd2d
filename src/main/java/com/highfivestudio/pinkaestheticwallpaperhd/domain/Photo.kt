package com.highfivestudio.pinkaestheticwallpaperhd.domain

import android.content.Context

import com.highfivestudio.pinkaestheticwallpaperhd.R

data class Photo(val photoId: Int, val resId: Int) {
    companion object {
        /** The bundled photos of R.array.photos; a photo's id is its place in that list, from 1. */
        fun all(context: Context): List<Photo> {
            val array = context.resources.obtainTypedArray(R.array.photos)
            return List(array.length()) { Photo(it + 1, array.getResourceId(it, 0)) }.also { array.recycle() }
        }
    }
}
