/*
 * Tells a listener when an export starts and when its message is ready.
 */
package com.selvolor.theme.nevio.fragment;

public interface ExportCallback {

	public void onExportStarted();

	public void onExportReady(StringBuilder message);

}
