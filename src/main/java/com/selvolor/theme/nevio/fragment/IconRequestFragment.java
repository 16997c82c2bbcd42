/*
 * Lists the installed apps that AppLoader.getApps returns as checkable cards. A parallel list of
 * AppInfo request entries holds one entry per card, at the same index. The send menu item hands
 * this fragment to IconPackExportTask. Lifecycle order matters: onAttach takes the host activity
 * as the ExportCallback, onCreate marks the instance retained, onCreateView shows the activity's
 * progress spinner, and onActivityCreated builds the cards and hides the spinner again. Static
 * helpers build the external-storage request folder path, delete a directory tree and zip a
 * directory.
 */
package com.selvolor.theme.nevio.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;
import com.selvolor.theme.nevio.util.AppInfo;
import com.selvolor.theme.nevio.util.AppLoader;

import it.gmariotti.cardslib.library.view.CardListView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

public final class IconRequestFragment extends Fragment {

    private static final String storageRoot = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    /**
     * Evaluated once, when the class loads, through ThemeApp.currentContext(). The form is
     * <storage root>/<main folder>/<theme folder>/<icon request folder>, where each name comes
     * from a string resource.
     */
    public static final String iconRequestFolder = storageRoot
            + "/"
            + ThemeApp.currentContext().getResources()
            .getString(R.string.main_external_storage_folder) + "/"
            + ThemeApp.currentContext().getResources()
            .getString(R.string.theme_external_storage_folder) + "/"
            + ThemeApp.currentContext().getResources()
            .getString(R.string.iconrequest_external_storage_folder);
    static final String filesFolder = iconRequestFolder + "/files";
    public ActionMode mActionMode;
    public ProgressBar progressBar;
    /**
     * Set in onAttach and cleared in onDetach. An activity that does not implement ExportCallback
     * makes onAttach throw ClassCastException.
     */
    ExportCallback callbacks;
    private ArrayList<AppInfo> icons = new ArrayList<AppInfo>();
    /**
     * Rebuilt in onActivityCreated so that entry i describes the same app as card i and icons
     * entry i.
     */
    ArrayList<AppInfo> iconRequests = new ArrayList<AppInfo>();

    /**
     * Children are removed depth-first, and only then pPath itself. The result reflects only that
     * last delete, so a directory still holding an undeletable child gives false. A path that
     * doesn't exist skips the loop, and its delete returns false.
     */
    public static boolean deleteRecursive(File pPath) {
        if (pPath.exists()) {
            File[] files = pPath.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteRecursive(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }

        return pPath.delete();
    }

    /**
     * Entry names are relative to the parent of dirToZip, so they begin with the directory's own
     * name. For example, dirToZip ".../files" holding a.png gives the entry "files/a.png". Returns
     * true only if the directory is readable and writable and no IOException reaches here. I/O
     * errors are logged to Crashlytics and give false.
     */
    public static boolean zipDirectory(String dirToZip, String zipName) {

        boolean result = false;

        File dir = new File(dirToZip);

        if (dir.canRead() && dir.canWrite()) {
            try {
                ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(
                        new FileOutputStream(zipName), 2048));

                addToZip(dirToZip, zos, "");

                zos.close();
                result = true;

            } catch (FileNotFoundException e) {
                com.crashlytics.android.Crashlytics.logException(e);
            } catch (IOException e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
        }

        return result;
    }

    /**
     * Works recursively. A file becomes one entry named path + file name. A directory calls this
     * for each child, with its own name and "/" appended to path. A missing path adds nothing, and
     * neither does an empty directory.
     */
    private static void addToZip(String toZip, ZipOutputStream zos, String path)
            throws IOException {

        File zipFile = new File(toZip);
        if (!zipFile.exists())
            return;
        byte data[] = new byte[1024];
        String files[] = null;

        if (zipFile.isFile()) {
            FileInputStream fi = new FileInputStream(zipFile.getAbsolutePath());
            try {

                String relativePath = path + zipFile.getName();
                ZipEntry entry = new ZipEntry(relativePath);

                zos.putNextEntry(entry);
                int b;
                // Copies in chunks of up to 1024 bytes until read reports no more data.
                while ((b = fi.read(data)) > 0) {
                    zos.write(data, 0, b);
                }
                zos.closeEntry();
                fi.close();


            } catch (ZipException ze) {
                com.crashlytics.android.Crashlytics.logException(ze);
            } finally {
                if (zos != null)
                    zos.closeEntry();
                fi.close();
            }

            return;

        } else {
            files = zipFile.list();

            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    addToZip(toZip + "/" + files[i], zos, path + zipFile.getName() + "/");
                }
                return;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // icons and iconRequests stay index-aligned: card i and iconRequests entry i describe the
        // same app. A retained instance comes here again on rotation, so the old entries go.
        icons = AppLoader.getApps();
        iconRequests.clear();

        //Populate the cards
        ArrayList<it.gmariotti.cardslib.library.internal.Card> cards = new ArrayList<it.gmariotti.cardslib.library.internal.Card>();
        // Card ids are the index as a string, so card "3" pairs with icons entry 3 and
        // iconRequests entry 3.
        for (int i = 0; i < icons.size(); i++) {

            IconRequestCard card = new IconRequestCard(this, mActivity);
            card.label = icons.get(i).label;
            card.packageName = icons.get(i).packageName;
            card.status = icons.get(i).activityName;

            //Populate the icon request list
            AppInfo iconRequest = new AppInfo(icons.get(i).label, icons.get(i).packageName, icons.get(i).activityName, icons.get(i).icon, true);
            iconRequests.add(iconRequest);

            card.setId(String.valueOf(i));
            card.setupCard();
            cards.add(card);
        }

        it.gmariotti.cardslib.library.internal.CardArrayAdapter mCardArrayAdapter = new it.gmariotti.cardslib.library.internal.CardArrayAdapter(mActivity, cards);
        mCardArrayAdapter.refresh();

        //Set adapter
        CardListView listView = (CardListView) mActivity.findViewById(R.id.icon_request_card_listview);
        // The alpha animation wraps the card adapter, and the list is given both: the wrapper for
        // display and the card adapter underneath it.
        com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter alphaAdapter = new com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter(mCardArrayAdapter);
        alphaAdapter.setAbsListView(listView);
        listView.setExternalAdapter(alphaAdapter, mCardArrayAdapter);

        // Relies on progressBar having been set in onCreateView, which the lifecycle runs before
        // this method.
        progressBar.setVisibility(ProgressBar.GONE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callbacks = (ExportCallback) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //Clean up actionmode
        if (mActionMode != null) {
            // Ends any open action mode, so it doesn't outlive the attachment to the activity.
            mActionMode.finish();
        }
        //Release the activity callback
        callbacks = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu();
        setRetainInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_icon_request_list, container, false);
        if (view != null) {
            // The spinner is looked up in the activity's layout, not in the fragment's inflated
            // view.
            progressBar = (ProgressBar) mActivity.findViewById(R.id.base_progressSpinner);
            progressBar.setVisibility(ProgressBar.VISIBLE);
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        mActivity.getMenuInflater().inflate(R.menu.icon_request, menu);
        //Always show the send button in the action bar
        menu.findItem(R.id.menu_send).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // Export runs in IconPackExportTask, which is given this fragment. Returning true
            // marks the click as handled.
            case R.id.menu_send:
                //Start export task
                new IconPackExportTask(this).execute();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
