/*
 * Wraps three file and name pairs in a Runnable so the work can be posted or run later. When run,
 * it forwards all six values to a static CameraActivity method.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import java.io.File;

public final class ScannerCountSampleRunnable implements Runnable {
	public final File firstFile;
	public final String firstName;
	public final File secondFile;
	public final String secondName;
	public final File thirdFile;
	public final String thirdName;

	public ScannerCountSampleRunnable(File firstFile, String firstName, File secondFile, String secondName, File thirdFile, String thirdName) {
		this.firstFile = firstFile;
		this.firstName = firstName;
		this.secondFile = secondFile;
		this.secondName = secondName;
		this.thirdFile = thirdFile;
		this.thirdName = thirdName;
	}

	@Override
	public final void run() {
		// Arguments keep constructor order (first, second, then third pair), so the receiving
		// method gets each file next to its name.
		CameraActivity._lambda$initScannerCountSample$24(
				firstFile, firstName, secondFile, secondName, thirdFile, thirdName);
	}
}
