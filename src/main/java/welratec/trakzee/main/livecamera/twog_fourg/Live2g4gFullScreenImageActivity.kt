package welratec.trakzee.main.livecamera.twog_fourg

import android.os.Build
import android.os.Bundle
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityLive2g4gFullScreenImageBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.Image
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class Live2g4gFullScreenImageActivity : BaseActivity<ActivityLive2g4gFullScreenImageBinding>(
    ActivityLive2g4gFullScreenImageBinding::inflate
) {

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        utility.setStatusBarColor(this, R.color.colorStatusBar)
        setHomeAsUpIndicator(R.drawable.ic_back)
        // An Image must be passed under "imagedata", or the outer cast throws. API 33 and up use
        // the typed lookup.
        val image = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra("imagedata", Image::class.java)
        else
            intent.getSerializableExtra("imagedata") as? Image) as Image
        setActionBarTitle(image.channelName)
        val imageView = binding.ivFullScreen
        val progressBar = binding.loadingImage
        ImageHelper.loadImage(this,imageView,progressBar,image.imageUrl)
        binding.titleText.text = image.imageCaption
    }
}
