/*
 * Sends drawn pictures through the app's remote table recognition and object counting, and
 * compares the results with what was drawn. Both calls go to the backend that Backend started. The
 * table comes back as the path of a spreadsheet file; the count is read from the points the app
 * keeps in ScannerCountUtil.
 */
package com.common.net

import com.common.TestApp
import com.common.util.ScannerCountUtil
import java.io.File
import kotlinx.coroutines.runBlocking
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteFunctionsTest {

    @Before
    fun setUp() {
        Backend.server
        TestApp.start()
    }

    @Test
    fun tableOcrReturnsTheCellsOfARuledTable() = runBlocking {
        val picture = Pictures.table("table.png", listOf("Apple", "12", "Red"), listOf("Orange", "30", "Round"), listOf("Plum", "7", "Sweet"))

        val sheet = AccountRepository.recognizeForm(picture)!!
        // Reads every cell of the first sheet as a string, row by row, so the numbers must come
        // back stored as text cells.
        val rows = XSSFWorkbook(File(sheet)).use { book ->
            book.getSheetAt(0).map { row -> row.map { it.stringCellValue } }
        }
        assertEquals(listOf(listOf("Apple", "12", "Red"), listOf("Orange", "30", "Round"), listOf("Plum", "7", "Sweet")), rows)
    }

    @Test
    fun scanCountFindsTheDrawnObjects() = runBlocking {
        assertTrue(AccountRepository.scanCount(Pictures.dots("pills.png", 7), "count_pill"))

        // Seven dots drawn must give seven points. The count is read from the list that scanCount
        // filled, not from its return value.
        assertEquals(7, ScannerCountUtil.points.size)
    }
}
