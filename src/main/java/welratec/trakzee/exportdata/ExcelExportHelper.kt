/*
 * Builds an .xls report with jxl on a background thread and then offers it through the system
 * share sheet. exportReport ignores null data. startExport logs an analytics event, then either
 * shows a toast for an empty list or runs prepareFile on an IO thread and handles the result on
 * the main thread. prepareFile picks the file path, and writeWorkbook fills one sheet in a fixed
 * order: merged title, optional merged sub-header, header row, data rows, column widths.
 * outputFile and rowIndex are shared state. shareFile reads outputFile and is called only after
 * prepareFile returns true.
 */
package welratec.trakzee.exportdata

import android.content.Context
import android.content.Intent
import android.view.Gravity

import androidx.core.content.FileProvider

import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TitleItem

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.net.URL
import java.util.Locale

import jxl.Workbook
import jxl.WorkbookSettings
import jxl.format.Border
import jxl.format.BorderLineStyle
import jxl.format.Colour
import jxl.format.VerticalAlignment
import jxl.write.Label
import jxl.write.WritableCellFormat
import jxl.write.WritableFont
import jxl.write.WritableHyperlink
import jxl.write.WritableSheet
import jxl.write.WritableWorkbook

import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.FirebaseScreenName
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.BaseActivity

class ExcelExportHelper<T : ITableData>(private val context: Context) {

    /**
     * Row that the next writer method fills; each writer increments it after use. With a
     * sub-header on the first export, the title is row 0, the sub-header row 1, the headers row 2,
     * and data starts at row 3.
     */
    private var rowIndex: Int = 0
    /**
     * Set by prepareFile, written by writeWorkbook (deleted there on failure) and wrapped in a
     * content URI by shareFile.
     */
    private var outputFile: File? = null

    /**
     * Returns true only if the sheet was written and closed. Any exception, including a failed
     * TitleItem/ITableData cast or a tableRowData list shorter than alHeader, lands in the catch.
     * There it closes the workbook, deletes the file and returns false, so nothing is shared.
     */
    private fun writeWorkbook(
        header: String,
        subHeader: String,
        alHeader: java.util.ArrayList<*>,
        alData: java.util.ArrayList<*>
    ): Boolean {
        var openWorkbook: WritableWorkbook? = null
        return try {
            val wbSettings = WorkbookSettings()
            wbSettings.setLocale(Locale("en", "EN"))
            val workbook = Workbook.createWorkbook(outputFile!!, wbSettings)
            openWorkbook = workbook
            // the current row index is also used as the sheet index
            val sheet = workbook.createSheet(header.replace(" ", "_"), rowIndex)
            val rowView = sheet.settings
            rowView.defaultRowHeight = 400
            writeTitle(sheet, header, alHeader.size)
            // Only an empty sub-header is skipped, so a sub-header of spaces still gets its own
            // merged row.
            if (subHeader.equals("", true).not()) {
                writeSubHeader(sheet, subHeader, alHeader.size)
            }
            writeHeaders(sheet, alHeader)
            writeRows(sheet, alHeader, alData)
            // Column i takes its width from header i, so alHeader order must match the order of
            // cells inside each data row.
            for (i in 0 until alHeader.size) {
                val columnView = sheet.getColumnView(i)
                val titleItem = alHeader[i] as TitleItem
                columnView.setSize(toColumnWidth(titleItem.width))
                sheet.setColumnView(i, columnView)
            }
            workbook.write()
            workbook.close()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Any error from closing a half-built workbook is swallowed so that the file delete
            // below still runs.
            try {
                openWorkbook?.close()
            } catch (ignored: Exception) {
            }
            outputFile?.delete()
            false
        }
    }

    /**
     * Puts every header name in the single row rowIndex, bold and centred on grey, and advances
     * rowIndex once after the loop. Each cell gets a new format object.
     */
    private fun writeHeaders(spreadsheet: WritableSheet, tableHeaders: java.util.ArrayList<*>) {
        tableHeaders.forEachIndexed { index, _ ->
            val titleItem = (tableHeaders[index] as TitleItem)
            val headerFont = WritableFont(WritableFont.ARIAL, 10)
            headerFont.setBoldStyle(WritableFont.BOLD)
            val headerFormat = WritableCellFormat()
            headerFormat.setAlignment(jxl.format.Alignment.CENTRE)
            headerFormat.setBackground(Colour.GREY_25_PERCENT)
            headerFormat.setFont(headerFont)
            headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN)
            val cellView = spreadsheet.getWritableCell(index, rowIndex)
            headerFormat.setVerticalAlignment(VerticalAlignment.CENTRE)
            cellView.setCellFormat(headerFormat)
            val label = Label(index, rowIndex, titleItem.name, headerFormat)
            spreadsheet.addCell(label)
        }
        rowIndex++
    }

    /**
     * Builds one format per column (wrap on, alignment from that header's valueGravity) and reuses
     * it for every cell in the column. Each data row takes the first alTitle.size entries of its
     * tableRowData and advances rowIndex by one.
     */
    private fun writeRows(
        spreadsheet: WritableSheet,
        alTitle: java.util.ArrayList<*>,
        tableRowData: java.util.ArrayList<*>
    ) {
        val rowFormats = alTitle.map { title ->
            val rowFormat = WritableCellFormat()
            rowFormat.wrap = true
            rowFormat.setAlignment(toAlignment((title as TitleItem).valueGravity))
            rowFormat
        }
        for (i in 0 until tableRowData.size) {
            for (j in 0 until alTitle.size) {
                val rowFormat = rowFormats[j]
                val rowData = (tableRowData[i] as ITableData).tableRowData[j]
                // A blank hyperlink gives a plain text cell. Otherwise the cell becomes a link
                // whose display text is rowValue. A malformed link makes URL throw, which aborts
                // the whole export through writeWorkbook's catch.
                if (rowData.hyperlink.isBlank()) {
                    val label = Label(j, rowIndex, rowData.rowValue, rowFormat)
                    spreadsheet.addCell(label)
                } else {
                    val hyperlink = WritableHyperlink(
                        j, rowIndex, j, rowIndex,
                        URL(rowData.hyperlink),
                        Label(
                            j, rowIndex, rowData.rowValue,
                            rowFormat
                        ).contents
                    )
                    spreadsheet.addHyperlink(hyperlink)
                }
            }
            rowIndex++
        }
    }

    /**
     * Matches whole gravity values only, so a combined value such as START or CENTER_VERTICAL
     * falls through to LEFT.
     */
    private fun toAlignment(gravity: Int): jxl.format.Alignment =
        when (gravity) {
            Gravity.START -> jxl.format.Alignment.LEFT
            Gravity.CENTER -> jxl.format.Alignment.CENTRE
            Gravity.END -> jxl.format.Alignment.RIGHT
            else -> jxl.format.Alignment.LEFT
        }

    /**
     * Public entry point. A null list does nothing at all, while an empty list reaches startExport
     * and shows the no-data toast.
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
        // The context must be a BaseActivity; any other context throws ClassCastException here.
        val baseActivity = context as BaseActivity<*>
        // The event is logged before the size check, so empty exports are counted too.
        FirebaseScreenName.logSelectContent(context, "report_export_xls", reportTag)
        if (alData.size > 0) {
            baseActivity.showProgress(true)
            // prepareFile runs on an IO thread, and the result is delivered on the main thread
            // because the callbacks touch the UI. A false result or a thrown error only hides the
            // progress indicator.
            Single.fromCallable {
                prepareFile(header, subHeader, alHeader, alData)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Boolean> {
                    override fun onSuccess(aBoolean: Boolean) {
                        if (aBoolean) {
                            shareFile()
                        } else {
                            baseActivity.showProgress(false)
                        }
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
     * The file name is the header plus the formatted current date-time, with every space turned
     * into an underscore. For example, "Trip Summary" becomes "Trip_Summary_" followed by the
     * date-time. The folder is the export_excel subfolder under the app's ".trakzee" external
     * files dir. The method returns false if the folder can neither be found nor created.
     */
    private fun prepareFile(
        header: String,
        subHeader: String,
        alHeader: java.util.ArrayList<*>,
        alData: java.util.ArrayList<*>,
    ): Boolean {
        val exportFileName =
            "${header} ${DateUtility.formatDateTime(Utility.currentDateTime())}".replace(" ", "_")
        val directory = File("${context.getExternalFilesDir(".trakzee")?.path}${File.separator}${context.getString(R.string.export_excel)}")
        if (directory.exists() || directory.mkdirs()) {
            outputFile = File("${directory.absolutePath}/$exportFileName.xls")
            return writeWorkbook(header, subHeader, alHeader, alData)
        }
        return false
    }

    /**
     * The FileProvider authority is packageName + ".provider", so it must match a provider
     * declared by the app. The read-URI grant lets the chosen app open the file.
     */
    private fun shareFile() {
        val baseActivity = context as BaseActivity<*>
        baseActivity.showProgress(false)
        val shareIntent = Intent(Intent.ACTION_SEND)
        val apkURI =
            FileProvider.getUriForFile(context, context.packageName + ".provider", outputFile!!)
        shareIntent.setType("application/vnd.ms-excel")
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_STREAM, apkURI)
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                context.getString(R.string.export_excel)
            )
        )
    }

    /**
     * Writes sub-title in column 0 and merges it across all header columns, from 0 to subTitleSize
     * - 1, so it is centred over the table.
     */
    private fun writeSubHeader(spreadsheet: WritableSheet, subTitle: String, subTitleSize: Int) {
        val headerFont = WritableFont(WritableFont.ARIAL, 10)
        headerFont.setColour(Colour.GREY_80_PERCENT)
        headerFont.setBoldStyle(WritableFont.BOLD)
        val headerFormat = WritableCellFormat()
        headerFormat.setAlignment(jxl.format.Alignment.CENTRE)
        headerFormat.setFont(headerFont)
        headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN)
        headerFormat.setVerticalAlignment(VerticalAlignment.CENTRE)
        val titleLabel = Label(0, rowIndex, subTitle, headerFormat)
        spreadsheet.addCell(titleLabel)
        spreadsheet.mergeCells(0, rowIndex, subTitleSize - 1, rowIndex)
        rowIndex++
    }

    /**
     * Same layout as the sub-header, but with an 11-point black bold font. It is called first, so
     * on a first export it fills row 0.
     */
    private fun writeTitle(spreadsheet: WritableSheet, title: String, titleSize: Int) {
        val headerFont = WritableFont(WritableFont.ARIAL, 11)
        headerFont.setColour(Colour.BLACK)
        headerFont.setBoldStyle(WritableFont.BOLD)
        val headerFormat = WritableCellFormat()
        headerFormat.setAlignment(jxl.format.Alignment.CENTRE)
        headerFormat.setFont(headerFont)
        headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN)
        headerFormat.setVerticalAlignment(VerticalAlignment.CENTRE)
        val titleLabel = Label(0, rowIndex, title, headerFormat)
        spreadsheet.addCell(titleLabel)
        spreadsheet.mergeCells(0, rowIndex, titleSize - 1, rowIndex)
        rowIndex++
    }

    /**
     * Scales width/100 by 4000; the four listed cases give the same factor as the else branch. For
     * example, 80 gives 3200 and 150 gives 1.5 × 4000 = 6000.
     */
    private fun toColumnWidth(width: Int) =
        (4000 * when (width) {
            80 -> 0.8f
            120 -> 1.2f
            160 -> 1.6f
            200 -> 2f
            else -> width / 100f
        }).toInt()

    companion object
}
