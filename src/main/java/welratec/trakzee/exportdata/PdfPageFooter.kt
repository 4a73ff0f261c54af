/*
 * Stamps "Page N" on each finished page in iText's default font, centred 20 points left of the
 * right margin and 20 points below the bottom margin, using the page number iText tracks in the
 * document.
 */
package welratec.trakzee.exportdata

import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.ColumnText
import com.itextpdf.text.pdf.PdfPageEventHelper
import com.itextpdf.text.pdf.PdfWriter

class PdfPageFooter : PdfPageEventHelper() {

    override fun onEndPage(writer: PdfWriter?, document: Document?) {
        ColumnText.showTextAligned(
            writer!!.directContent,
            Element.ALIGN_CENTER,
            Phrase("Page ${document!!.pageNumber}"),
            (document.right() - 20),
            (document.bottom() - 20),
            0f
        )
    }
}
