/*
 * Shows email records in a list, one row per email with sender address, sender first name, a
 * relative time and an HTML version of the body in an expandable text view, plus a nested list of
 * attachments. The init block registers a filter consumer that yields each email's subject.
 * formatEmailContent turns the plain-text body into HTML and uses getPlatformIconUrl to swap
 * platform names for linked icons. bindItem gives every row a fresh attachment adapter and passes
 * its clicks on to onItemClickListener, which the owner sets.
 */
package welratec.trakzee.adapter.card

import android.view.View
import welratec.trakzee.databinding.ItemEmailBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.hubspotTicket.EmailDetail
import welratec.trakzee.models.hubspotTicket.FileDetails
import welratec.trakzee.widget.BaseRecyclerAdapter

class EmailAdapter : BaseRecyclerAdapter<EmailDetail, ItemEmailBinding>(ItemEmailBinding::inflate) {

    init {
        addFilterConsumers(object : FilterConsumer<EmailDetail> {
            override fun apply(item: EmailDetail) = item.properties.hsEmailSubject
        })
    }

    /**
     * Receives attachment clicks from every row, with the position inside that row's attachment
     * list; while it is null, clicks are dropped.
     */
    var onItemClickListener: ((position: Int, data: FileDetails) -> Unit)? = null

    /**
     * A null body gives "". Each non-blank line is emitted followed by <br>, each blank line
     * becomes a bare <br>, and the result is wrapped in html and body tags. Example: "Hi\n\nFollow
     * us on Facebook" gives "Hi<br><br>Follow us on <a href=...><img ...></a><br>" inside the
     * wrapper. The notice is not added here, because each group has only one counted line.
     */
    private fun formatEmailContent(emailContent: String?): String {
        return emailContent?.let { content ->
            val paragraphs = content.split("\n")
            val formattedText = StringBuilder()

            // Map of platform to URL
            val platformUrls = mapOf(
                "Facebook" to "https://www.facebook.com/example-company/",
                "LinkedIn" to "https://www.linkedin.com/company/example-company",
                "YouTube" to "https://www.youtube.com/channel/example-company/",
                "Instagram" to "https://www.instagram.com/example-company/"
            )

            // These two values track the current group of lines between blank lines and are reset
            // whenever a blank line closes a group.
            var imageCount = 0
            var hasTextOrShortLine = false

            for (paragraph in paragraphs) {
                if (paragraph.isBlank()) {
                    // The notice goes before the break only when the group just closed counted two
                    // or more lines.
                    if (imageCount > 1 && hasTextOrShortLine) {
                        formattedText.append("Not able to load image<br>")
                    }
                    formattedText.append("<br>")
                    imageCount = 0
                    hasTextOrShortLine = false
                    continue
                }

                var line = paragraph
                // The match is tested against the unmodified paragraph, but the replacement goes
                // into line, so several platforms in one line all get replaced. Every occurrence
                // of the name is replaced, and the match is case-sensitive.
                platformUrls.forEach { (platform, url) ->
                    if (paragraph.contains(platform)) {
                        val imageUrl = getPlatformIconUrl(platform)
                        line = line.replace(
                            platform,
                            "<a href=\"$url\"><img src=\"$imageUrl\" alt=\"$platform\"></a>"
                        )
                    }
                }
                formattedText.append(line)
                formattedText.append("<br>")

                if (!paragraph.contains("\n") && !paragraph.endsWith(" ")) {
                    imageCount++
                    hasTextOrShortLine = true
                }
            }

            // The last group has no blank line after it, so the same check is repeated here.
            if (imageCount > 1 && hasTextOrShortLine) {
                formattedText.append("Not able to load image<br>")
            }

            "<html><body>$formattedText</body></html>"
        }.orEmpty()
    }

    // Icon shown in place of a platform name; any other name falls back to the logo
    private fun getPlatformIconUrl(platform: String): String {
        // Names must match exactly, as the keys of platformUrls do.
        return when (platform) {
            "Facebook" -> "https://media.example/hubfs/email-media/facebook.png?Expires=1700994577&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID"
            "YouTube" -> "https://media.example/hubfs/email-media/youtube.png?Expires=1700994577&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID"
            "LinkedIn" -> "https://media.example/hubfs/email-media/linkedin.png?Expires=1700994577&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID"
            "Instagram" -> "https://media.example/hubfs/email-media/instagram.png?Expires=1700994577&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID"
            else -> "https://helpdesk.example/hs-fs/hubfs/Company%20Logo.png?width=200&height=138&name=Company%20Logo.png"
        }
    }

    override fun bindItem(binding: ItemEmailBinding, item: EmailDetail, position: Int) {
        binding.secondText.text = item.properties.hsEmailSenderEmail
        binding.thirdText.text = item.properties.hsEmailSenderFirstname
        binding.firstText.text = DateUtility.timeAgo(item.properties.createdMillis)
        // The HTML string goes to the expandable view, which shows three lines while collapsed.
        binding.expandableText.setContent(formatEmailContent(item.properties.hsEmailText))
        binding.expandableText.setCollapsedMaxLines(3)

        // The attachment list is hidden when the email has no attachment URLs.
        binding.recyclerView.visibility =
            if (item.properties.hsAttachmentUrl.isNotEmpty()) View.VISIBLE else View.GONE
        // A new adapter is built on every bind, so a recycled row never keeps the previous email's
        // attachments. Its deleteVisible stays false, so no delete button is shown here.
        EmailAttachmentAdapter().run {
            setItems(item.properties.hsAttachmentUrl)
            binding.recyclerView.adapter = this
            setOnItemClick { position, data ->
                onItemClickListener?.invoke(position, data)
            }
        }
    }
}
