/*
 * Draws a running header and footer on each page of the invoice. At the start of each page,
 * onStartPage writes the date centred on the left margin and the title centred across the page,
 * both on the top margin line, in 8-point black. At the end of each page, onEndPage writes "Page
 * N" centred 15 points left of the right margin and 15 points below the bottom margin. Both
 * methods use !!, so they depend on iText passing in a non-null writer and document.
 */
package welratec.trakzee.exportdata

import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.ColumnText
import com.itextpdf.text.pdf.PdfPageEventHelper
import com.itextpdf.text.pdf.PdfWriter

class PdfInvoicePageFooter(private val headerDate: String, private val headerTitle: String) :
    PdfPageEventHelper() {

    override fun onEndPage(writer: PdfWriter?, document: Document?) {
        ColumnText.showTextAligned(
            writer!!.directContent,
            Element.ALIGN_CENTER,
            Phrase("Page ${document!!.pageNumber}"),
            (document.right() - 15),
            (document.bottom() - 15),
            0f
        )
    }

    override fun onStartPage(writer: PdfWriter?, document: Document?) {
        val headerFont = Font(Font.FontFamily.TIMES_ROMAN, 8.0f, Font.NORMAL)
        headerFont.color = BaseColor.BLACK

        ColumnText.showTextAligned(
            writer!!.directContent,
            Element.ALIGN_CENTER,
            Phrase(headerDate, headerFont),
            document!!.left(),
            document.top(),
            0f
        )
        ColumnText.showTextAligned(
            writer.directContent,
            Element.ALIGN_CENTER,
            Phrase(headerTitle, headerFont),
            ((document.left() + document.right()) / 2),
            document.top(),
            0f
        )
    }
}
