package com.common.base

/**
 * The base the Java dialogs extend; same contract as BaseDialog.
 */
abstract class BaseDialogJava : BaseDialog()
