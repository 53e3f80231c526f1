/*
 * Shows the viewer as a full-screen dialog fragment. Its settings arrive through the static
 * components field, which each instance copies into c when it is constructed. onCreateView fills
 * the adapter from loadInitial, opens on the page whose id equals initKey, and reports each
 * selected page and its holder to the ViewerCallback. Closing, whether by back press or by
 * ImageViewerActionViewModel.dismiss, goes through release, which fades the root out before
 * dismissing.
 */
package com.github.iielse.imageviewer

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.core.Transformer
import com.github.iielse.imageviewer.core.VHCustomizer
import com.github.iielse.imageviewer.core.ViewerCallback
import com.github.iielse.imageviewer.databinding.FragmentImageViewerDialogBinding
import com.github.iielse.imageviewer.databinding.ItemImageviewerPhotoBinding
import com.github.iielse.imageviewer.databinding.ItemImageviewerSubsamplingBinding
import com.github.iielse.imageviewer.databinding.ItemImageviewerVideoBinding
import com.github.iielse.imageviewer.utils.Config
import com.github.iielse.imageviewer.viewholders.PhotoViewHolder
import com.github.iielse.imageviewer.viewholders.SubsamplingViewHolder
import com.github.iielse.imageviewer.viewholders.VideoViewHolder

/**
 * The full-screen viewer: the pages in a ViewPager2 over a black backdrop, the overlay on top.
 * Pages before or after are asked of the DataProvider when the first or last page shows.
 */
class ImageViewerDialogFragment : DialogFragment() {

    /**
     * One holder per show call. The fragment keeps its own reference in c, so a later show that
     * replaces the static field does not change a viewer that is already open.
     */
    class Components(
        val imageLoader: ImageLoader,
        val dataProvider: DataProvider,
        val transformer: Transformer?,
        val initKey: Long,
        val vhCustomizer: VHCustomizer?,
        val overlayCustomizer: OverlayCustomizer?,
        val viewerCallback: ViewerCallback?
    )

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks and posted actions can run after
     * the view is gone, which is why the code below reads it with null checks.
     */
    private var binding: FragmentImageViewerDialogBinding? = null
    private var c: Components? = components
    private val adapter = Adapter()
    /**
     * Stops a second back press or dismiss event during the fade from calling onRelease again or
     * starting another animation.
     */
    private var released = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built again after the process died, the viewer has nothing to show.
        if (c == null) dismissAllowingStateLoss()
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    /**
     * A back press runs release instead of dismissing at once, so onRelease and the fade-out
     * happen first. The transparent window background leaves the black to BackgroundView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireContext(), theme) {
        override fun onBackPressed() = release()
    }.apply { window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentImageViewerDialogBinding.inflate(inflater, container, false)
        binding = b
        // With no components, an empty layout is returned.
        val c = c ?: return b.root
        // The backdrop starts fully opaque; a fraction of 1 gives alpha 255.
        b.b.updateBackgroundColor(1f)
        c.overlayCustomizer?.provideView(b.c)?.let { b.c.addView(it) }
        val list = c.dataProvider.loadInitial()
        adapter.items.addAll(list)
        b.d.offscreenPageLimit = Config.OFFSCREEN_PAGE_LIMIT
        b.d.adapter = adapter
        // An initKey that is not found gives index -1, which is raised to the first page. Example:
        // with ids 10, 20 and 30, an initKey of 20 opens position 1 and an initKey of 99 opens
        // position 0.
        b.d.setCurrentItem(list.indexOfFirst { it.id() == c.initKey }.coerceAtLeast(0), false)
        b.d.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = pageSelected(position)
            override fun onPageScrollStateChanged(state: Int) {
                c.viewerCallback?.onPageScrollStateChanged(state)
            }
        })
        pageSelected(b.d.currentItem) // the opening page was set before the callback was there
        // Fades in over Config.DURATION_TRANSITION, the same duration release uses to fade out.
        b.root.alpha = 0f
        b.root.animate().alpha(1f).setDuration(Config.DURATION_TRANSITION).start()
        // The view model belongs to the activity, so it outlives this fragment and keeps its last
        // value. Clearing the value first stops a dismiss left over from an earlier viewer from
        // closing this one as soon as the observer attaches.
        ViewModelProvider(requireActivity()).get(ImageViewerActionViewModel::class.java).actionEvent.apply {
            value = null
            observe(viewLifecycleOwner) { if (it == ImageViewerActionViewModel.ACTION_DISMISS) release() }
        }
        return b.root
    }

    /**
     * ViewPager2's first child is the RecyclerView that holds its pages. This returns the holder
     * at the position, or null if that page is not laid out.
     */
    private fun holderAt(position: Int): RecyclerView.ViewHolder? =
        (binding?.d?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(position)

    private fun pageSelected(position: Int) {
        val c = c ?: return
        // The page's holder may not be laid out yet when the pager first selects it.
        val holder = holderAt(position)
        if (holder == null) {
            // Retried once on the next frame. If the holder is still missing then, onPageSelected
            // is not called for that page.
            binding?.d?.post { holderAt(position)?.let { c.viewerCallback?.onPageSelected(position, it) } }
        } else c.viewerCallback?.onPageSelected(position, holder)
        val items = adapter.items
        // Positions start at 0, so an empty list never matches. A single-page list asks for pages
        // both after and before. The callback may come later, so it takes the insert start from
        // the list's size at that moment. Example: with 5 pages and 3 more arriving, the new pages
        // go in at positions 5 to 7.
        if (position == items.size - 1) c.dataProvider.loadAfter(items.last().id()) { more ->
            if (more.isNotEmpty()) {
                val start = adapter.items.size
                adapter.items.addAll(more)
                adapter.notifyItemRangeInserted(start, more.size)
            }
        }
        if (position == 0 && items.isNotEmpty()) c.dataProvider.loadBefore(items.first().id()) { more ->
            if (more.isNotEmpty()) {
                // Prepending shifts every index, so the pager moves forward by the number of pages
                // added to stay on the page being viewed. Example: on position 0, after 4 pages
                // are added before it, the same page becomes position 4.
                val current = binding?.d?.currentItem ?: 0
                adapter.items.addAll(0, more)
                adapter.notifyItemRangeInserted(0, more.size)
                binding?.d?.setCurrentItem(current + more.size, false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen on every start so that the pages fill it.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        c?.viewerCallback?.onStart()
    }

    /** Tells the callback, fades out, then closes. */
    private fun release() {
        if (released) return
        released = true
        // Without a view there is nothing to fade, so the fragment dismisses at once.
        val b = binding ?: return dismissAllowingStateLoss()
        // onRelease gets the current page's holder and the root before the fade starts. It is
        // skipped if the holder cannot be found.
        holderAt(b.d.currentItem)?.let { c?.viewerCallback?.onRelease(it, b.root) }
        b.root.animate().alpha(0f).setDuration(Config.DURATION_TRANSITION)
            .withEndAction { dismissAllowingStateLoss() }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        c?.viewerCallback?.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared field only if no later show has replaced it, so closing an old viewer
        // does not remove the components a newer one is waiting on.
        if (components === c) components = null
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = mutableListOf<Photo>()

        override fun getItemCount() = items.size

        /**
         * The Photo's itemType is the view type: 2 builds a subsampling holder, 3 a video holder,
         * and any other value a photo holder.
         */
        override fun getItemViewType(position: Int) = items[position].itemType()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val holder = when (viewType) {
                2 -> SubsamplingViewHolder(ItemImageviewerSubsamplingBinding.inflate(inflater, parent, false))
                3 -> VideoViewHolder(ItemImageviewerVideoBinding.inflate(inflater, parent, false))
                else -> PhotoViewHolder(ItemImageviewerPhotoBinding.inflate(inflater, parent, false))
            }
            // initialize runs once for each created holder; bind runs on every bind. Both receive
            // the view type.
            c?.vhCustomizer?.initialize(viewType, holder)
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val c = c ?: return
            val data = items[position]
            // Each holder goes to the ImageLoader overload that matches the type of view it holds.
            when (holder) {
                is PhotoViewHolder -> c.imageLoader.load(holder.binding.b, data, holder)
                is SubsamplingViewHolder -> c.imageLoader.load(holder.binding.b, data, holder)
                is VideoViewHolder -> c.imageLoader.load(holder.binding.videoView, data, holder)
            }
            c.vhCustomizer?.bind(getItemViewType(position), data, holder)
        }
    }

    companion object {
        /**
         * Also used as the fragment tag when show adds the fragment.
         */
        const val TAG = "ImageViewerDialogFragment"

        /** Handed over by ImageViewerBuilder.show: loaders and customizers can't go in a Bundle. */
        var components: Components? = null
    }
}
