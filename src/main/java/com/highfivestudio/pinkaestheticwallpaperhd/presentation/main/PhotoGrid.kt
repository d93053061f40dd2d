/*
 * Displays photos through PhotoAdapter, which makes one cropped ImageView per item, loads its
 * resource with Glide and reports taps by position. showPhotoGrid wires it into a two-column grid.
 * Each cell's height is half the screen width, for example 540 px on a 1080 px wide screen, so
 * cells come out close to square. PhotoViewActivity reuses the same adapter with full-size items
 * in its pager.
 */
package com.highfivestudio.pinkaestheticwallpaperhd.presentation.main

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.highfivestudio.pinkaestheticwallpaperhd.R
import com.highfivestudio.pinkaestheticwallpaperhd.domain.Photo

/** Shows photos, each in an ImageView of the given height; a tap hands on its position. */
class PhotoAdapter(
    private val photos: List<Photo>,
    private val itemHeight: Int,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        ImageView(parent.context).apply {
            // itemHeight is used as a raw layout value, so MATCH_PARENT works too, as in
            // PhotoViewActivity's pager.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as ImageView
        Glide.with(view).load(photos[position].resId).into(view)
        // The listener captures the bound position, and each rebind replaces it, so a recycled
        // view reports its new position.
        view.setOnClickListener { onClick(position) }
    }
}

/** Shows the photos in the R.id.photos grid; tapping one opens it in PhotoViewActivity. */
fun Activity.showPhotoGrid(photos: List<Photo>) {
    findViewById<RecyclerView>(R.id.photos).apply {
        layoutManager = GridLayoutManager(context, 2)
        adapter = PhotoAdapter(photos, resources.displayMetrics.widthPixels / 2) {
            // Only the photo id travels in the intent; PhotoViewActivity looks up the matching
            // page itself.
            startActivity(Intent(context, PhotoViewActivity::class.java).putExtra(PhotoViewActivity.PHOTO_ID, photos[it].photoId))
        }
    }
}
