/*
 * Keeps the current function, its child mode and its result text in memory for the life of the
 * process. The many getters and setters are aliases over these three values. reset, init and
 * refresh clear session values between captures and leave the function unchanged.
 */
package com.common.config

/**
 * The function the user is in (the func type numbers of the home screen: 1 scan, 2 picture
 * translate, 3 OCR, ...), its child mode, and the text the function produced.
 */
object AppMode {
    private const val DEFAULT_MODE = 1

    /**
     * The getter is renamed currentMode because its default JVM name getCurrent would clash with
     * the getCurrent() function below.
     */
    @JvmStatic
    @get:JvmName("currentMode")
    var current: Int = DEFAULT_MODE

    private var childMode = 0
    private var content = ""

    @JvmStatic
    fun getMode(): Int = current

    @JvmStatic
    fun getCurrent(): Int = current

    @JvmStatic
    fun getFuncType(): Int = current

    @JvmStatic
    fun getCurrType(): Int = current

    @JvmStatic
    fun current(): Int = current

    @JvmStatic
    fun getDefaultMode(): Int = DEFAULT_MODE

    @JvmStatic
    fun setMode(mode: Int) {
        current = mode
    }

    @JvmStatic
    fun setCameraType(mode: Int) = setMode(mode)

    @JvmStatic
    fun setChildMode(mode: Int) {
        childMode = mode
    }

    @JvmStatic
    fun setCameraChildType(mode: Int) = setChildMode(mode)

    @JvmStatic
    fun getSubType(): Int = childMode

    @JvmStatic
    fun getCameraChildType(): Int = childMode

    @JvmStatic
    fun childType(): Int = childMode

    @JvmStatic
    fun setContent(text: String) {
        content = text
    }

    @JvmStatic
    fun getResultText(): String = content

    // the text the translate screen starts from
    @JvmStatic
    fun getTitle(): String = content

    // a new capture session: no child mode, no result text yet
    @JvmStatic
    fun reset() {
        // current is left as it is, so the chosen function survives a new session.
        childMode = 0
        content = ""
    }

    @JvmStatic
    fun init() = reset()

    // a page added to the current session: its result text starts again
    @JvmStatic
    fun refresh() {
        content = ""
    }
}
