/*
 * Builds a landscape A4 PDF report with iText on a background thread and shares it. The flow runs
 * exportReport, startExport (analytics, empty-list toast, IO thread), prepareFile, writePdf, and
 * finally shareFile. writePdf stacks a blank paragraph, a title table, a sub-title table, a blank
 * spacer table, and then a full-width table of one header row and the data rows; a PdfPageFooter
 * page event is attached. Fonts and cell run direction follow the default locale language: Arabic,
 * Hebrew and Urdu use an embedded Arial font and right-to-left cells. outputFile is set by
 * prepareFile and read by shareFile.
 */
package welratec.trakzee.exportdata

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.itextpdf.text.BaseColor
import com.itextpdf.text.Chunk
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TitleItem

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.FirebaseScreenName
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.BaseActivity

class PdfExportHelper<T : ITableData>(private val context: Context) {

    /**
     * Set by prepareFile, then opened by writePdf and shared by shareFile only after a true
     * result.
     */
    private var outputFile: File? = null

    /**
     * The finally block closes the document whether writing succeeded or failed. Any exception,
     * such as a bad cast, a short tableRowData or a missing font asset, returns false, so the file
     * is not shared.
     */
    private fun writePdf(
        header: String,
        subHeader: String,
        alHeader: java.util.ArrayList<*>,
        alData: java.util.ArrayList<*>
    ): Boolean {
        // rotate() swaps the A4 sides, giving a landscape page.
        val document = Document(PageSize.A4.rotate())
        return try {
            val writer = PdfWriter.getInstance(document, FileOutputStream(outputFile))
            writer.pageEvent = PdfPageFooter()
            document.open()
            // A blank paragraph adds top spacing before the title.
            document.add(Paragraph(" "))
            addTitle(document, header)
            addSubTitle(document, subHeader)
            // An empty sub-title cell is reused as a spacer between the headings and the table.
            addSubTitle(document, " ")
            // One column per header. The widths are relative: widths of 0.8, 1.2 and 2 sum to 4,
            // so the columns take 20%, 30% and 50% of the page width.
            val table = PdfPTable(alHeader.size)
            val widths = buildColumnWidths(alHeader)
            table.setWidths(widths)
            table.setWidthPercentage(100f)
            addHeaderRow(table, alHeader)
            addDataRows(table, alHeader, alData)
            document.add(table)
            true
        } catch (ex: Exception) {
            Log.getStackTraceString(ex)
            ex.printStackTrace()
            false
        } finally {
            document.close()
        }
    }

    /**
     * Adds one centred, padded cell per header on the report_header_background colour. The font is
     * regular 10-point, not bold. The unchecked cast fails when an element is read if it is not a
     * TitleItem.
     */
    private fun addHeaderRow(
        table: PdfPTable,
        tableHeaders: java.util.ArrayList<*>
    ) {
        val font = createFont(false, 10f)
        tableHeaders as java.util.ArrayList<TitleItem>
        tableHeaders.forEach {
            val cell = PdfPCell()
            cell.backgroundColor = BaseColor(
                ContextCompat.getColor(
                    context,
                    R.color.report_header_background
                )
            )
            cell.runDirection = textDirection
            cell.setPadding(5f)
            cell.horizontalAlignment = Element.ALIGN_CENTER
            cell.verticalAlignment = Element.ALIGN_CENTER
            cell.phrase = Phrase(it.name, font)
            table.addCell(cell)
        }
        // Fills any unfinished row with default cells; with one cell per header the row is already
        // complete.
        table.completeRow()
    }

    /**
     * Adds alTitle.size cells per data row, reading the first alTitle.size entries of each row's
     * tableRowData. A new font is made for every cell so that colour changes do not carry over
     * between cells.
     */
    private fun addDataRows(
        table: PdfPTable,
        alTitle: java.util.ArrayList<*>,
        tableRowData: java.util.ArrayList<*>
    ) {
        for (i in 0 until tableRowData.size) {
            for (j in 0 until alTitle.size) {
                val font = createFont(false, 10f)
                var phrase = Phrase()
                val rowData = (tableRowData[i] as ITableData).tableRowData[j]
                if (rowData.hyperlink.isBlank()) {
                    font.color = BaseColor(
                        ContextCompat.getColor(
                            context,
                            R.color.report_text
                        )
                    )
                    phrase.setFont(font)
                    // The phrase is rebuilt with the text and the report_text font; the earlier
                    // setFont only carries that font into this constructor.
                    phrase = Phrase(rowData.rowValue, phrase.font)
                } else {
                    font.color = BaseColor(
                        ContextCompat.getColor(
                            context,
                            R.color.report_accent
                        )
                    )
                    // Link cells show rowValue as an underlined anchor Chunk. The underline is 0.1
                    // thick and sits 2 points below the baseline, inside a phrase given the
                    // report_accent font.
                    val chunk = Chunk(rowData.rowValue).setAnchor(rowData.hyperlink)
                    chunk.setUnderline(.1f, -2f)
                    phrase.setFont(font)
                    phrase.add(chunk)
                }
                val cell = PdfPCell(phrase)
                cell.runDirection = textDirection
                cell.setPadding(5f)
                cell.verticalAlignment = Element.ALIGN_CENTER
                // Each cell is aligned by its column header's valueGravity.
                cell.horizontalAlignment =
                    toPdfAlignment((alTitle[j] as TitleItem).valueGravity)
                table.addCell(cell)
            }
        }
        // Pads a final row left partly filled; when every row is full this adds nothing.
        table.completeRow()
    }

    /**
     * Unmatched or combined gravity values default to centre here, while the Excel export defaults
     * to left.
     */
    private fun toPdfAlignment(gravity: Int): Int =
        when (gravity) {
            Gravity.START -> Element.ALIGN_LEFT
            Gravity.CENTER -> Element.ALIGN_CENTER
            Gravity.END -> Element.ALIGN_RIGHT
            else -> Element.ALIGN_CENTER
        }

    /**
     * Read again on every access, so it follows the locale in effect at that moment. Java reports
     * Hebrew as "iw", which is why that code is listed.
     */
    private val textDirection: Int
        get() {
            val language = Locale.getDefault().language
            if (language != null) {
                when (language) {
                    "ar", "iw", "ur" -> return PdfWriter.RUN_DIRECTION_RTL
                }
            }
            return PdfWriter.RUN_DIRECTION_DEFAULT
        }

    /**
     * Uses the same mapping as the Excel column widths. The values only matter relative to each
     * other, because setWidths shares the table width in proportion to them.
     */
    private fun buildColumnWidths(titleItems: ArrayList<*>): FloatArray {
        val widths = FloatArray(titleItems.size)
        for (i in 0 until titleItems.size) {
            val titleItem = titleItems[i] as TitleItem
            when (titleItem.width) {
                80 -> widths[i] = 0.8f
                120 -> widths[i] = 1.2f
                160 -> widths[i] = 1.6f
                200 -> widths[i] = 2f
                else -> widths[i] = titleItem.width / 100f
            }
        }
        return widths
    }

    @Throws(
        DocumentException::class,
        IOException::class
    )
    /**
     * For "ar", "iw" and "ur" it loads assets/arial.ttf with Identity-H encoding, embedded, so
     * those scripts have glyphs. Other languages get the built-in Times Roman. A missing asset
     * throws, and writePdf catches it.
     */
    private fun createFont(isBold: Boolean, size: Float): Font {
        val font: Font
        val language = Locale.getDefault().language
        if (language != null) {
            when (language) {
                "ar", "iw", "ur" -> {
                    val baseFont =
                        BaseFont.createFont("assets/arial.ttf", "Identity-H", true)
                    font = Font(
                        baseFont,
                        size,
                        if (isBold) Font.BOLD else Font.NORMAL
                    )
                    return font
                }
            }
        }
        font = Font(
            Font.FontFamily.TIMES_ROMAN, size,
            if (isBold) Font.BOLD else Font.NORMAL
        )
        return font
    }

    /**
     * Wraps the text in a borderless one-cell table so that it is centred and follows
     * textDirection. It is also called with " " to add vertical space.
     */
    @Throws(DocumentException::class)
    private fun addSubTitle(document: Document, subTitle: String) {
        val table = PdfPTable(1)
        table.runDirection = textDirection
        val font = createFont(false, 10f)
        font.color = BaseColor(
            ContextCompat.getColor(
                context,
                R.color.report_sub_title
            )
        )
        val cell = PdfPCell()
        cell.runDirection = textDirection
        cell.setPadding(5f)
        cell.border = Rectangle.NO_BORDER
        cell.horizontalAlignment = Element.ALIGN_CENTER
        cell.verticalAlignment = Element.ALIGN_CENTER
        cell.phrase = Phrase(subTitle, font)
        table.addCell(cell)
        table.completeRow()
        document.add(table)
    }

    /**
     * Same borderless one-cell layout as the sub-title, but with a bold 12-point font in the
     * report_accent colour.
     */
    @Throws(DocumentException::class)
    private fun addTitle(document: Document, title: String) {
        val table = PdfPTable(1)
        table.runDirection = textDirection
        val font = createFont(true, 12f)
        font.color = BaseColor(
            ContextCompat.getColor(
                context,
                R.color.report_accent
            )
        )
        val cell = PdfPCell()
        cell.runDirection = textDirection
        cell.setPadding(5f)
        cell.border = Rectangle.NO_BORDER
        cell.horizontalAlignment = Element.ALIGN_CENTER
        cell.verticalAlignment = Element.ALIGN_CENTER
        cell.phrase = Phrase(title, font)
        table.addCell(cell)
        table.completeRow()
        document.add(table)
    }

    /**
     * Public entry point. A null list does nothing, while an empty list reaches startExport and
     * shows the no-data toast.
     */
    fun exportReport(
        header: String,
        subHeader: String,
        reportTag: String,
        alHeader: java.util.ArrayList<*>,
        alData: java.util.ArrayList<*>?,
    ) {
        alData?.let {
            startExport(header, subHeader, reportTag, alHeader, it)
        }
    }

    private fun startExport(
        header: String,
        subHeader: String,
        reportTag: String,
        alHeader: java.util.ArrayList<*>,
        alData: java.util.ArrayList<*>,
    ) {
        // The context must be a BaseActivity, or this cast throws.
        val baseActivity = context as BaseActivity<*>
        // The event is logged before the size check, so empty exports are counted as well.
        FirebaseScreenName.logSelectContent(context, "report_export_pdf", reportTag)
        if (alData.size > 0) {
            baseActivity.showProgress(true)
            // prepareFile runs on an IO thread, and the result is handled on the main thread,
            // where the share chooser and progress calls run.
            Single.fromCallable {
                prepareFile(header, subHeader, alHeader, alData)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Boolean> {
                    override fun onSuccess(aBoolean: Boolean) {
                        if (aBoolean) shareFile() else baseActivity.showProgress(false)
                    }

                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {
                        baseActivity.showProgress(false)
                    }
                })
        } else {
            baseActivity.showShortToast(
                baseActivity.getString(R.string.no_data_found)
            )
        }
    }

    /**
     * The file name is the header plus the formatted current date-time, with spaces replaced by
     * underscores. The file goes in the export_pdf subfolder of the app's ".trakzee" external
     * files dir, and the method returns false if that folder cannot be created.
     */
    private fun prepareFile(
        header: String,
        subHeader: String,
        alHeader: java.util.ArrayList<*>,
        alData: java.util.ArrayList<*>,
    ): Boolean {
        val exportFileName =
            "${header} ${DateUtility.formatDateTime(Utility.currentDateTime())}".replace(" ", "_")
        val directory = File("${context.getExternalFilesDir(".trakzee")?.path}${File.separator}${context.getString(R.string.export_pdf)}")
        if (directory.exists() || directory.mkdirs()) {
            outputFile = File("${directory.absolutePath}/$exportFileName.pdf")
            return writePdf(header, subHeader, alHeader, alData)
        }
        return false
    }

    /**
     * Hides progress, then wraps outputFile through the packageName + ".provider" FileProvider. It
     * grants the receiving app read access and opens a chooser titled with the export_pdf string.
     */
    private fun shareFile() {
        val baseActivity = context as BaseActivity<*>
        baseActivity.showProgress(false)
        val shareIntent = Intent(Intent.ACTION_SEND)
        val apkURI =
            FileProvider.getUriForFile(context, context.packageName + ".provider", outputFile!!)
        shareIntent.setType("application/pdf")
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_STREAM, apkURI)
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                context.getString(R.string.export_pdf)
            )
        )
    }

    companion object
}
