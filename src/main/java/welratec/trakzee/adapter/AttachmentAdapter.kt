/*
 * Shows image paths as rounded, center-cropped thumbnails loaded by Glide, each with a remove
 * control. setImages keeps the caller's list by reference, so removing a thumbnail also removes
 * that path from the caller's list. Each bind looks up its path by the holder's current adapter
 * position.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import welratec.trakzee.databinding.LayVehicleInspectionRemarkAttachmentBinding

class AttachmentAdapter(val context: Context) : RecyclerView.Adapter<AttachmentAdapter.ViewHolder> () {

    private var images: ArrayList<String> = ArrayList()

    fun setImages (remarkImages: ArrayList<String>) {
        images = remarkImages
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder {
        val binding = LayVehicleInspectionRemarkAttachmentBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    inner class ViewHolder (private val binding: LayVehicleInspectionRemarkAttachmentBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind () {
            val options = RequestOptions()
                .transform(CenterCrop(), RoundedCorners(20))

            Glide.with(context)
                .load(images[bindingAdapterPosition])
                .apply(options)
                .into(binding.imageView2)

            binding.imageView1.setOnClickListener(::removeImage)
        }

        private fun removeImage(view: View) {
            val position = bindingAdapterPosition
            // A holder that is being removed or not yet laid out reports NO_POSITION, and removeAt
            // with it would index out of range.
            if (position == RecyclerView.NO_POSITION) return
            images.removeAt(position)
            // A full refresh rebinds every remaining row, so each row's position lookup matches
            // the shortened list.
            notifyDataSetChanged()
        }
    }
}
