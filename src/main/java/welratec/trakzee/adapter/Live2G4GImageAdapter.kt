/*
 * Binds each Image to a card: the image URL goes to ImageHelper along with the image view and
 * progress bar, and the channel name and caption fill the subtitle and title.
 */
package welratec.trakzee.adapter

import welratec.trakzee.databinding.LayLive2g4gImageItemBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.Image
import welratec.trakzee.widget.BaseRecyclerAdapter

class Live2G4GImageAdapter : BaseRecyclerAdapter<Image, LayLive2g4gImageItemBinding>(
    LayLive2g4gImageItemBinding::inflate) {
    override fun bindItem(binding: LayLive2g4gImageItemBinding, item: Image, position: Int) = with(binding) {
        val imageUrl = item.imageUrl
        ImageHelper.loadImage(requireContext(), statusImage, progressBar, imageUrl)
        subtitleText.text = item.channelName
        titleText.text = item.imageCaption
    }
}
