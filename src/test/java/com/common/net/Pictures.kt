/*
 * Draws test images with AWT and saves them as PNG files in the app's cache folder, where app code
 * can upload or scan them. Every helper goes through draw, which fills a white canvas, turns on
 * antialiasing and sets black ink before the helper paints; the helpers only choose the size and
 * what to draw.
 */
package com.common.net

import java.awt.BasicStroke
import java.awt.Color
import java.awt.Font
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.RuntimeEnvironment

// pictures drawn by the tests, saved as PNG in the app's cache folder
object Pictures {
    fun draw(name: String, width: Int, height: Int, paint: (Graphics2D) -> Unit): File {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, width, height)
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        g.color = Color.BLACK
        paint(g)
        g.dispose()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        ImageIO.write(image, "png", file)
        return file
    }

    /**
     * Each line gets 80 pixels of height, plus 100 for the margins. Two lines give an 800 by 260
     * picture with baselines at 90 and 170.
     */
    fun text(name: String, vararg lines: String): File = draw(name, 800, 100 + 80 * lines.size) { g ->
        g.font = Font(Font.SANS_SERIF, Font.PLAIN, 40)
        lines.forEachIndexed { i, line -> g.drawString(line, 40, 90 + 80 * i) }
    }

    // a table with its cell borders drawn, one cell per string
    fun table(name: String, vararg rows: List<String>): File = draw(name, 80 + 240 * rows[0].size, 80 + 80 * rows.size) { g ->
        g.font = Font(Font.SANS_SERIF, Font.PLAIN, 40)
        g.stroke = BasicStroke(3f)
        // The table needs one more rule than there are rows, and one more than there are columns.
        // Each cell is 240 wide and 80 high, starting at (40,40), so three rows get rules at y 40,
        // 120, 200 and 280. The width comes from rows[0], so every row is taken to be as long as
        // the first.
        for (r in 0..rows.size) g.drawLine(40, 40 + 80 * r, 40 + 240 * rows[0].size, 40 + 80 * r)
        for (c in 0..rows[0].size) g.drawLine(40 + 240 * c, 40, 40 + 240 * c, 40 + 80 * rows.size)
        rows.forEachIndexed { r, row -> row.forEachIndexed { c, cell -> g.drawString(cell, 60 + 240 * c, 95 + 80 * r) } }
    }

    // a white sheet lying on a dark desk
    fun sheet(name: String, width: Int, height: Int, sheet: Rectangle): File = draw(name, width, height) { g ->
        g.color = Color(40, 40, 40)
        // The dark fill covers draw's white background, so only the given rectangle stays white.
        g.fillRect(0, 0, width, height)
        g.color = Color.WHITE
        g.fill(sheet)
    }

    /**
     * Places five dots per row, 70 pixels apart, with rows 80 apart; seven dots make one row of
     * five and a row of two. From the sixteenth dot on, the ovals run past the bottom of the
     * 300-pixel canvas.
     */
    fun dots(name: String, count: Int): File = draw(name, 400, 300) { g ->
        for (i in 0 until count) g.fillOval(30 + (i % 5) * 70, 30 + (i / 5) * 80, 40, 40)
    }
}
