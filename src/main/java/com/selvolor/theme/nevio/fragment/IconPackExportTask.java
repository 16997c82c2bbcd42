/*
 * Builds an icon request off the main thread. For every selected entry in the owner's iconRequests
 * it writes a PNG of the icon and an appfilter item into filesFolder, then zips that folder into
 * iconRequestFolder and deletes it. The returned text names the device, the Android release and
 * each selected app. onPreExecute and onPostExecute report the start and the result to
 * owner.callbacks. When connected, a LauncherInfoUploader thread is also started.
 */
package com.selvolor.theme.nevio.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;

import com.selvolor.theme.nevio.core.wallpaper.ConnectionChecker;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

final class IconPackExportTask extends AsyncTask {

	IconPackExportTask(IconRequestFragment owner){
		this.owner = owner;
	}

	final IconRequestFragment owner;

	@Override
	protected final Object doInBackground(Object[] params) {
		return buildExportContent();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// callbacks may be null, and the result is then dropped; a null result means appfilter.xml
		// could not be written.
		if (owner.callbacks != null)
			owner.callbacks.onExportReady((StringBuilder) result);
	}

	@Override
	protected final void onPreExecute() {
		if (owner.callbacks != null)
			owner.callbacks.onExportStarted();
	}

	private StringBuilder buildExportContent() {
		if (ConnectionChecker.isConnected(owner.mActivity)) {
			new Thread(new LauncherInfoUploader(owner)).start();
		}
		File iconAppfile = new File(IconRequestFragment.filesFolder);
		File iconRequestFile = new File(IconRequestFragment.iconRequestFolder + "/");
		// The request folder is emptied before both folders are recreated, so zips from earlier
		// runs are not kept.
		IconRequestFragment.deleteRecursive(iconRequestFile);
		iconAppfile.mkdirs();
		iconRequestFile.mkdirs();

		StringBuilder sb = new StringBuilder();
		StringBuilder appfilterSB = new StringBuilder();
		sb.append("I am using " + Build.DEVICE + " with Android version " + Build.VERSION.RELEASE + "\n\n");
		sb.append("Please add these apps to your list of request :\n\n");
		int requestCount = 0;
		for (int i = 0; i < owner.iconRequests.size(); i++) {
			if (owner.iconRequests.get(i).selected) {
				appfilterSB.append("<!-- " + owner.iconRequests.get(i).label + " -->\n");
				// For label "My App", package com.ex and activity com.ex.Main this gives component
				// ComponentInfo{com.ex/com.ex.Main} and drawable my_app, the same name as the PNG
				// written below.
				String cn = "ComponentInfo{" + owner.iconRequests.get(i).packageName + "/" + owner.iconRequests.get(i).activityName + "}";
				appfilterSB.append("<item component=\"" + cn + "\" drawable=\""
						+ owner.iconRequests.get(i).label.replace(" ", "_").toLowerCase() + "\"/>\n");

				sb.append(owner.iconRequests.get(i).label + "\n");
				sb.append(owner.iconRequests.get(i).packageName + "/" + owner.iconRequests.get(i).activityName + "\n");
				sb.append("https://play.google.com/store/apps/details?id=" + owner.iconRequests.get(i).packageName + "\n");
				sb.append("\n");

				sb.append("\n");
				// A bitmap drawable is used directly; any other drawable is drawn into a bitmap of its
				// intrinsic size, or of one pixel where it reports none (-1).
				Drawable drawable = owner.iconRequests.get(i).icon;
				Bitmap icon;
				if (drawable instanceof BitmapDrawable) {
					icon = ((BitmapDrawable) drawable).getBitmap();
				} else {
					icon = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(icon);
					drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
					drawable.draw(canvas);
				}
				FileOutputStream fOut;
				try {
					// Labels that differ only by case or by spaces versus underscores map to one
					// file name, so the later icon replaces the earlier one.
					fOut = new FileOutputStream(IconRequestFragment.filesFolder + "/"
							+ owner.iconRequests.get(i).label.replace(" ", "_").toLowerCase() + ".png");
					icon.compress(Bitmap.CompressFormat.PNG, 100, fOut);
					fOut.flush();
					fOut.close();
				} catch (FileNotFoundException e) {
				} catch (IOException e) {
				}
				requestCount++;
			}
		}
		// With no entry selected, nothing is written or zipped, the empty files folder stays in
		// place, and the text holds only the two header lines.
		if (requestCount != 0) {
			try {
					File xmlAppfilter = new File(IconRequestFragment.filesFolder + "/appfilter.xml");
					FileWriter fw = new FileWriter(xmlAppfilter);
					BufferedWriter bw = new BufferedWriter(fw);

					bw.write(appfilterSB.toString());
					bw.close();
				} catch (Exception ex) {
					return null;
				}
			// The zip name comes from the device and the release: device "hammerhead" on release
			// 5.0 gives hammerhead-5.0.zip.
			IconRequestFragment.zipDirectory(IconRequestFragment.filesFolder, IconRequestFragment.iconRequestFolder + "/" + Build.DEVICE + "-" + Build.VERSION.RELEASE
					+ ".zip");
			IconRequestFragment.deleteRecursive(iconAppfile);
			return sb;
		} else
			return sb;
	}

}
