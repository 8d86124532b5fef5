package com.common.net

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

    fun text(name: String, vararg lines: String): File = draw(name, 800, 100 + 80 * lines.size) { g ->
        g.font = Font(Font.SANS_SERIF, Font.PLAIN, 40)
        lines.forEachIndexed { i, line -> g.drawString(line, 40, 90 + 80 * i) }
    }

    // a white sheet lying on a dark desk
    fun sheet(name: String, width: Int, height: Int, sheet: Rectangle): File = draw(name, width, height) { g ->
        g.color = Color(40, 40, 40)
        g.fillRect(0, 0, width, height)
        g.color = Color.WHITE
        g.fill(sheet)
    }

    fun dots(name: String, count: Int): File = draw(name, 400, 300) { g ->
        for (i in 0 until count) g.fillOval(30 + (i % 5) * 70, 30 + (i / 5) * 80, 40, 40)
    }
}
