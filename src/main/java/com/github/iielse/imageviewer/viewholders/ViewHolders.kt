/*
 * Holders for the viewer's three kinds of page: photo, long or wide photo, and video. Each keeps
 * its view binding, so the adapter, the loader and the customizers can reach the inflated views.
 */
package com.github.iielse.imageviewer.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.github.iielse.imageviewer.databinding.ItemImageviewerPhotoBinding
import com.github.iielse.imageviewer.databinding.ItemImageviewerSubsamplingBinding
import com.github.iielse.imageviewer.databinding.ItemImageviewerVideoBinding

class PhotoViewHolder(val binding: ItemImageviewerPhotoBinding) : RecyclerView.ViewHolder(binding.root)

class SubsamplingViewHolder(val binding: ItemImageviewerSubsamplingBinding) : RecyclerView.ViewHolder(binding.root)

class VideoViewHolder(val binding: ItemImageviewerVideoBinding) : RecyclerView.ViewHolder(binding.root)
