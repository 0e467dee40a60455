/*
 * Manages ten numbered playlist slots: it shows their names and hints in a list, opens a slot's
 * groups on tap, and downloads a slot's content into a fixed file in the app's external files
 * area. pocetak() reads names, addresses and flags from the "save" preferences, fills the three
 * parallel arrays that CustomAdapter renders, and attaches the tap, long-press and button
 * handlers. It runs from both onCreate and onResume, so changes other screens make to the same
 * preferences show up when the user returns. A long press, or the update-all button, reaches
 * downloadFilelongN or downloadFileN. These reset the slot's "saveN" counter and start
 * DownloadFileN, whose background step streams the response to disk and whose post step reports
 * the outcome in a toast. onCreate also sets up a banner AdView and a consent-status request, and
 * several ad steps go through PinkiePie.DianePie().
 */
package com.telredor.iptve.iptve;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.PinkiePie;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;


/**
 * Slots are numbered 1 to 10, and every per-slot field, preference key and file name carries that
 * number as a suffix. Slot N always pairs nazivN, urllistaN, saveuN, opisN, the keys "nameN",
 * "urlN" and "saveN", and the file "lisNta.grt", so a change to one slot has to be made in all of
 * these places.
 */
public class PocetnaNoviActivity extends AppCompatActivity {


    ListView listView;
    /**
     * Persisted flag read from the "kod" preference (default 0). pocetak sets it to 1 when any
     * slot's address contains one of a fixed set of fragments, and nothing in this class sets it
     * back to 0. The update and long-press handlers only call PinkiePie.DianePie() when it is 1.
     */
    public int kod;
    Button listabtn;
    Button btnAd;
    /**
     * Log tag used by the download tasks and the long-press starters.
     */
    private static final String TAG = "MainActivity";

    /**
     * Display names for the ten slots, loaded from "name1".."name10" with defaults "List 1".."List
     * 10". They fill the row titles and are appended to the toasts the download tasks show when
     * they finish.
     */
    public String naziv1;
    public String naziv2;
    public String naziv3;
    public String naziv4;
    public String naziv5;
    public String naziv6;
    public String naziv7;
    public String naziv8;
    public String naziv9;
    public String naziv10;
    /**
     * Slot addresses from "url1".."url10", defaulting to the literal text "empty". Any address
     * containing "empty" counts as an unset slot; an empty string is a separate case with its own
     * "List N is empty" toast.
     */
    public String urllista1;
    public String urllista2;
    public String urllista3;
    public String urllista4;
    public String urllista5;
    public String urllista6;
    public String urllista7;
    public String urllista8;
    public String urllista9;
    public String urllista10;
    /**
     * Per-slot counters mirrored from the "save1".."save10" preferences. Every download starter
     * writes 0 to both the field and the preference before it launches the task.
     */
    public Integer saveu1;
    public Integer saveu2;
    public Integer saveu3;
    public Integer saveu4;
    public Integer saveu5;
    public Integer saveu6;
    public Integer saveu7;
    public Integer saveu8;
    public Integer saveu9;
    public Integer saveu10;
    /**
     * Subdirectory name passed to getExternalFilesDir. The download tasks write into it, and the
     * fDir handles built in pocetak point into it.
     */
    public String filepath = "MyFileDir";
    /**
     * These names have to match the literal file names inside DownloadFile1..10, because each task
     * sets its own fileName and does not read these fields.
     */
    public String filename1 = "lis1ta.grt";
    public String filename2 = "lis2ta.grt";
    public String filename3 = "lis3ta.grt";
    public String filename4 = "lis4ta.grt";
    public String filename5 = "lis5ta.grt";
    public String filename6 = "lis6ta.grt";
    public String filename7 = "lis7ta.grt";
    public String filename8 = "lis8ta.grt";
    public String filename9 = "lis9ta.grt";
    public String filename10 = "lis10ta.grt";

    /**
     * Static application context that onCreate assigns. The download tasks use it to resolve the
     * output directory, so it has to be set before any task runs; the tasks only start from user
     * input that comes after onCreate.
     */
    static Context context;
    static final File DEFA = Environment.getExternalStorageDirectory();
    public static final File dir = new File(DEFA.getPath() + "/Download");
    /**
     * Handle on the "save" preference file. onCreate and pocetak both reassign it; other screens
     * store list names and addresses in the same file.
     */
    SharedPreferences prefs;

    /**
     * Parallel row arrays, where the same index means the same slot. They start empty, so the
     * adapter reports zero rows until pocetak replaces them with ten-element arrays.
     */
    String[] listaNaziv = new String[0];
    String[] listaOpis = new String[0];
    String[] listaBroj = new String[0];
    /**
     * Maps a row position (0..9) to its 1-based slot number. For example, a tap on position 3
     * sends 4 to GrupeActivity.
     */
    int[] izborbroj = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /**
     * Shared editor used by the download starters and by pocetak. It is rebuilt on every pocetak
     * call and on every row tap.
     */
    SharedPreferences.Editor editor;
    private volatile boolean done;



    /**
     * Writes empty strings to "multiname1".."multiname4" and "multiurl1".."multiurl4" in a
     * separate preference file named "shared preferences", not in the "save" file. onCreate calls
     * it, so those eight values are blanked whenever the activity is created.
     */
    public void clear() {
        String SHARED_PREFS_NAME = "shared preferences";
        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("multiname1", "");
        editor.putString("multiurl1", "");
       
        editor.putString("multiname2", "");
        editor.putString("multiurl2", "");
        
        editor.putString("multiname3", "");
        editor.putString("multiurl3", "");
       
        editor.putString("multiname4", "");
        editor.putString("multiurl4", "");
       
        // apply() writes asynchronously and does not block onCreate; any later reads in this
        // process already see the blank values.
        editor.apply();
    }

    /**
     * Title text read from the "naslov0" preference, with null as the default when the key is
     * missing.
     */
    String naslov0;
    /**
     * Second-line hints for the rows. pocetak chooses one of two fixed texts for each slot based
     * on its address.
     */
    String opis1;
    String opis2;
    String opis3;
    String opis4;
    String opis5;
    String opis6;
    String opis7;
    String opis8;
    String opis9;
    String opis10;
    private AdView mAdView;
    private FrameLayout frameLayout;
    private ConsentForm consentForm;
	public InterstitialAd interstitialAd;
        /**
         * Ad request that the consent callback builds with the "npa" extra; it stays null until
         * that callback runs.
         */
        AdRequest request;

    /**
     * Builds a consent form pointing at the privacy-policy URL that offers both personalized and
     * non-personalized choices. The listener only logs the closed status and any error, so the
     * user's choice is not stored by this class.
     */
    private void displayConsentForm() {
        consentForm = new ConsentForm.Builder(PocetnaNoviActivity.this, getAppsPrivacyPolicy())
                .withListener(new ConsentFormListener() {
                    @Override
			
                    public void onConsentFormLoaded() {
                        // Runs once the consent form finishes loading.
                        PinkiePie.DianePie();
                    }

                    @Override
                    public void onConsentFormOpened() {

                    }
                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // The returned ConsentStatus and the ad-free preference are logged only;
                        // neither changes a field here.
                        Log.d("Consent", "Status : " + consentStatus);
                    }
                    @Override
                    public void onConsentFormError(String s) {
                        Log.e("Error", s);
                    }
                }).withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
               
                .build();
        PinkiePie.DianePie();
    }

    /**
     * Starter used by update-all for slot 1. An empty address shows a toast. An address holding
     * the "empty" placeholder is skipped silently, which keeps update-all from showing a toast for
     * every unset slot. Otherwise it zeroes the counter and starts the task.
     */
    private void downloadFile1() {
       
        if (urllista1.isEmpty()) {
            Toast.makeText(this, "List 1 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista1.contains("empty")) {
            saveu1 = 0;
            editor.putInt("save1", 0);
            editor.apply();
            // With the default AsyncTask.execute, tasks run one at a time on a shared background
            // executor, so when update-all starts ten of them they download in turn rather than in
            // parallel.
            new DownloadFile1().execute(urllista1);
        }
    }

    /**
     * Downloads slot 1's address into lis1ta.grt. The returned string tells onPostExecute the
     * outcome: it starts with "Downloaded" only when the copy loop and close calls finish without
     * throwing.
     */
    private class DownloadFile1 extends AsyncTask<String, String, String> {
       
        private boolean isDownloaded;
        private String fileName;
        private String folder;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            int count;

            try {
                // execute() is always called with exactly one argument, the slot's address.
                String fileUrl = strings[0];

                URL url = new URL(fileUrl);
                Log.d(TAG, "Progress1: " + strings);

                // This connection is used only to read the content length. The body is read later
                // through url.openStream(), which opens a separate connection to the same address.
                URLConnection connection = url.openConnection();
                Log.d(TAG, "Progress1:URLConnection connection ");
                connection.connect();
                Log.d(TAG, "Progress1:connection.connect ");

                // URLConnection returns -1 when the server sends no length. The progress values
                // below depend on this number.
                int lengthOfFile = connection.getContentLength();
                Log.d(TAG, "Progress1:lengthOfFile ");

                // Buffered wrapper over the response body with an 8192-byte buffer; the loop below
                // pulls it out in 1024-byte chunks.
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                Log.d(TAG, "Progress1:InputStream input ");

                fileName = "lis1ta.grt";
                Log.d(TAG, "Progress1:fileName ");

                // App-specific external directory under the filepath subfolder.
                // getExternalFilesDir creates it if needed and returns null when external storage
                // is not available.
                File folderx = context.getExternalFilesDir(filepath );
                Log.d(TAG, "Progress1:File  folderx ");

                // FileOutputStream truncates any existing lis1ta.grt, so each successful run
                // replaces the slot's previous content completely.
                OutputStream output = new FileOutputStream(new File(folderx, fileName));
                Log.d(TAG, "Progress1:OutputStream output ");

                byte data[] = new byte[1024];
                Log.d(TAG, "Progress1:OutputStream output ");

                long total = 0;
                Log.d(TAG, "Progress1:OutputStream output ");

                // read returns -1 at the end of the stream; count is how many bytes of data are
                // valid in this pass.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // The percentage is computed in long arithmetic, because total*100 can exceed
                    // the int range for large files. For example, 5120 of 10240 bytes gives
                    // 512000/10240 = 50; onProgressUpdate is empty, so the value only reaches the
                    // log.
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    Log.d(TAG, "Progress1: " + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

                // This success text is the marker onPostExecute looks for with
                // startsWith("Downloaded").
                return "Downloaded at: " +  fileName;

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());


            }
            return "Something went wrong";
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(String message) {

           
            Log.i(TAG,"Gotovo1 " );
            // On the UI thread, a success shows "Finish " plus the slot name, for example "Finish
            // List 1"; any other result shows "Something went wrong " plus the name.
            Toast.makeText(PocetnaNoviActivity.this, (message.startsWith("Downloaded") ? "Finish " : message + " ")+naziv1, Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Update-all starter for slot 2. It follows the same three-way rule as slot 1: a toast for an
     * empty string, silence for the placeholder, and a counter reset plus download otherwise.
     */
    private void downloadFile2() {
       
        if (urllista2.isEmpty()) {
            Toast.makeText(this, "List 2 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista2.contains("empty")) {
            saveu2 = 0;
            editor.putInt("save2", 0);
            editor.apply();
            // Starts DownloadFile2 on the background executor; the preference reset above has
            // already been handed to apply().
            new DownloadFile2().execute(urllista2);
        }
    }

    /**
     * Same download steps as DownloadFile1, but it writes to lis2ta.grt and names slot 2 in its
     * final toast.
     */
    private class DownloadFile2 extends AsyncTask<String, String, String> {
       
        private boolean isDownloaded;
        private String fileName;
        private String folder;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            int count;

            try {
                String fileUrl = strings[0];

                URL url = new URL(fileUrl);
                Log.d(TAG, "Progress2: " + strings);

                // Opened only for getContentLength; the body comes from the separate openStream()
                // connection below.
                URLConnection connection = url.openConnection();
                connection.connect();

                int lengthOfFile = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Hard-coded file name; it has to stay equal to filename2 for fDir2 in pocetak to
                // refer to the same file.
                fileName = "lis2ta.grt";

                File folderx = context.getExternalFilesDir(filepath );

                OutputStream output = new FileOutputStream(new File(folderx, fileName));

                byte data[] = new byte[1024];

                long total = 0;

                // Copies the body in 1024-byte chunks, adding each chunk's size to total so the
                // percentage can be computed.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    Log.d(TAG, "Progress2: " + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

                // Success marker checked in onPostExecute.
                return "Downloaded at: " +  fileName;

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());


            }
            return "Something went wrong";
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(String message) {

          
            Log.i(TAG,"Gotovo2 " );
            // Shows the outcome toast with naziv2 read at finish time, so a rename made during the
            // download shows the new name.
            Toast.makeText(PocetnaNoviActivity.this, (message.startsWith("Downloaded") ? "Finish " : message + " ")+naziv2, Toast.LENGTH_SHORT).show();
        }


    }



    /**
     * Update-all starter for slot 3: an empty address shows a toast, the "empty" placeholder is
     * skipped silently, and anything else resets "save3" and downloads.
     */
    private void downloadFile3() {
       
        if (urllista3.isEmpty()) {
            Toast.makeText(this, "List 3 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista3.contains("empty")) {
            saveu3 = 0;
            editor.putInt("save3", 0);
            editor.apply();
            new DownloadFile3().execute(urllista3);
        }
    }

    /**
     * Downloads slot 3 into lis3ta.grt with the same steps and result strings as the other tasks.
     */
    private class DownloadFile3 extends AsyncTask<String, String, String> {
       
        private boolean isDownloaded;
        private String fileName;
        private String folder;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            int count;

            try {
                String fileUrl = strings[0];

                URL url = new URL(fileUrl);

                URLConnection connection = url.openConnection();
                connection.connect();

                // This value is -1 when the server sends no length; the progress division below
                // uses it for every chunk.
                int lengthOfFile = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                fileName = "lis3ta.grt";

                File folderx = context.getExternalFilesDir(filepath );

                // Truncates and rewrites lis3ta.grt in the shared external files directory.
                OutputStream output = new FileOutputStream(new File(folderx, fileName));

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Progress is total*100/lengthOfFile in long arithmetic. For example, 3000
                    // bytes of 12000 logs 25.
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    Log.d(TAG, "Progress3: " + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

                // Returning here skips the failure string, so the toast reads "Finish " plus the
                // slot name.
                return "Downloaded at: " + fileName;

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());

            }
            return "Something went wrong";
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(String message) {

           
            Log.i(TAG,"Gotovo3 " );
            // Turns the background result into a short toast that names slot 3.
            Toast.makeText(PocetnaNoviActivity.this, (message.startsWith("Downloaded") ? "Finish " : message + " ")+naziv3, Toast.LENGTH_SHORT).show();
        }


    }



    /**
     * Update-all starter for slot 4, with the same empty-string, placeholder and reset rules as
     * the other slots.
     */
    private void downloadFile4() {
       
        if (urllista4.isEmpty()) {
            Toast.makeText(this, "List 4 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista4.contains("empty")) {
            saveu4 = 0;
            editor.putInt("save4", 0);
            editor.apply();
            new DownloadFile4().execute(urllista4);
        }
    }

    /**
     * Downloads slot 4 into lis4ta.grt; only the file name, log text and toast name differ from
     * DownloadFile1.
     */
    private class DownloadFile4 extends AsyncTask<String, String, String> {
       
        private boolean isDownloaded;
        private String fileName;
        private String folder;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            int count;

            try {
                String fileUrl = strings[0];

                URL url = new URL(fileUrl);

                URLConnection connection = url.openConnection();
                connection.connect();

                int lengthOfFile = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Must match filename4, which pocetak uses to build fDir4.
                fileName = "lis4ta.grt";

                File folderx = context.getExternalFilesDir(filepath );

                OutputStream output = new FileOutputStream(new File(folderx, fileName));

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Computes the whole-number percent once per chunk; the integer division
                    // rounds down, so 999 of 1000 bytes gives 99.
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    Log.d(TAG, "Progress: " + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

                // Success marker for onPostExecute.
                return "Downloaded at: " +  fileName;

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());

            }
            return "Something went wrong";
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(String message) {

            
            Log.i(TAG,"Gotov4 " );
            // Reports success or failure for slot 4 by the "Downloaded" prefix of the result.
            Toast.makeText(PocetnaNoviActivity.this, (message.startsWith("Downloaded") ? "Finish " : message + " ")+naziv4, Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Update-all starter for slot 5: a toast for an empty string, silence for the "empty"
     * placeholder, otherwise a counter reset and download.
     */
    private void downloadFile5() {
        
        if (urllista5.isEmpty()) {
            Toast.makeText(this, "List 5 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista5.contains("empty")) {
            saveu5 = 0;
            editor.putInt("save5", 0);
            editor.apply();
            new DownloadFile5().execute(urllista5);
        }
    }

    /**
     * Downloads slot 5 into lis5ta.grt with the shared download routine.
     */
    private class DownloadFile5 extends AsyncTask<String, String, String> {
        
        private boolean isDownloaded;
        private String fileName;
        private String folder;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            int count;

            try {
                String fileUrl = strings[0];

                URL url = new URL(fileUrl);

                // Only this connection's length is used; the bytes are read through a second
                // connection from url.openStream().
                URLConnection connection = url.openConnection();
                connection.connect();

                int lengthOfFile = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                fileName = "lis5ta.grt";

                File folderx = context.getExternalFilesDir(filepath );

                // Opens lis5ta.grt for writing and replaces whatever it held before.
                OutputStream output = new FileOutputStream(new File(folderx, fileName));

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Progress example: after 2048 of 8192 bytes the value is 25.
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    Log.d(TAG, "Progress: " + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

                // Success result whose prefix the post step checks.
                return "Downloaded at: " + fileName;

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());

            }
            return "Something went wrong";
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(String message) {

       
            Log.i(TAG,"Gotovo5 " );
            // Outcome toast that names slot 5.
            Toast.makeText(PocetnaNoviActivity.this, (message.startsWith("Downloaded") ? "Finish " : message + " ")+naziv5, Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Update-all starter for slot 6, using the same rules as the other slots.
     */
    private void downloadFile6() {
       
        if (urllista6.isEmpty()) {
            Toast.makeText(this, "List 6 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista6.contains("empty")) {
            saveu6 = 0;
            editor.putInt("save6", 0);
            editor.apply();
            new DownloadFile6().execute(urllista6);
        }
    }

    /**
     * Downloads slot 6 into lis6ta.grt.
     */
    private class DownloadFile6 extends AsyncTask<String, String, String> {
       
        private boolean isDownloaded;
        private String fileName;
        private String folder;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            int count;

            try {
                String fileUrl = strings[0];

                URL url = new URL(fileUrl);

                URLConnection connection = url.openConnection();
                connection.connect();

                // Content length, or -1 when the server does not declare one.
                int lengthOfFile = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                fileName = "lis6ta.grt";

                File folderx = context.getExternalFilesDir(filepath );

                // Writes into the app-specific directory resolved through the static context.
                OutputStream output = new FileOutputStream(new File(folderx, fileName));

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent of bytes received so far, computed with long multiplication before
                    // the division.
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    Log.d(TAG, "Progress: " + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

                // Success marker.
                return "Downloaded at: " + fileName;

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());

            }
            return "Something went wrong";
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(String message) {

            
            Log.i(TAG,"Gotovo6 " );
            // Outcome toast that names slot 6.
            Toast.makeText(PocetnaNoviActivity.this, (message.startsWith("Downloaded") ? "Finish " : message + " ")+naziv6, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Update-all starter for slot 7, using the same rules as the other slots.
     */
    private void downloadFile7() {
        
        if (urllista7.isEmpty()) {
            Toast.makeText(this, "List 7 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista7.contains("empty")) {
            saveu7 = 0;
            editor.putInt("save7", 0);
            editor.apply();
            new DownloadFile7().execute(urllista7);
        }
    }

    /**
     * Downloads slot 7 into lis7ta.grt.
     */
    private class DownloadFile7 extends AsyncTask<String, String, String> {
       
        private boolean isDownloaded;
        private String fileName;
        private String folder;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            int count;

            try {
                String fileUrl = strings[0];

                URL url = new URL(fileUrl);

                URLConnection connection = url.openConnection();
                connection.connect();

                int lengthOfFile = connection.getContentLength();

                // Response body stream with an 8 KB buffer.
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                fileName = "lis7ta.grt";

                File folderx = context.getExternalFilesDir(filepath );

                // Truncates and rewrites lis7ta.grt.
                OutputStream output = new FileOutputStream(new File(folderx, fileName));

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Progress example: 7500 of 10000 bytes gives 75.
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    Log.d(TAG, "Progress: " + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

                // Success marker.
                return "Downloaded at: " + fileName;

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());

            }
            return "Something went wrong";
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(String message) {

          
            Log.i(TAG,"Gotovo7 " );
            // Outcome toast that names slot 7.
            Toast.makeText(PocetnaNoviActivity.this, (message.startsWith("Downloaded") ? "Finish " : message + " ")+naziv7, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Update-all starter for slot 8, using the same rules as the other slots.
     */
    private void downloadFile8() {
       
        if (urllista8.isEmpty()) {
            Toast.makeText(this, "List 8 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista8.contains("empty")) {
            saveu8 = 0;
            editor.putInt("save8", 0);
            editor.apply();
            new DownloadFile8().execute(urllista8);
        }
    }

    /**
     * Downloads slot 8 into lis8ta.grt.
     */
    private class DownloadFile8 extends AsyncTask<String, String, String> {
       
        private boolean isDownloaded;
        private String fileName;
        private String folder;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            int count;

            try {
                String fileUrl = strings[0];

                URL url = new URL(fileUrl);

                URLConnection connection = url.openConnection();
                connection.connect();

                // Declared length used for the progress values, or -1 when unknown.
                int lengthOfFile = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                fileName = "lis8ta.grt";

                File folderx = context.getExternalFilesDir(filepath );

                // Output file for slot 8 in the shared external files subdirectory.
                OutputStream output = new FileOutputStream(new File(folderx, fileName));

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent of the declared length received so far.
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    Log.d(TAG, "Progress: " + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

                // Success marker.
                return "Downloaded at: " + fileName;

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
         
            }
            return "Something went wrong";
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(String message) {

        
            Log.i(TAG,"Gotovo8 " );
            // Outcome toast that names slot 8.
            Toast.makeText(PocetnaNoviActivity.this, (message.startsWith("Downloaded") ? "Finish " : message + " ")+naziv8, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Update-all starter for slot 9. pocetak may already have replaced this address by the
     * migration check before this runs.
     */
    private void downloadFile9() {
        
        if (urllista9.isEmpty()) {
            Toast.makeText(this, "List 9 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista9.contains("empty")) {
            saveu9 = 0;
            editor.putInt("save9", 0);
            editor.apply();
            new DownloadFile9().execute(urllista9);
        }
    }

    /**
     * Downloads slot 9 into lis9ta.grt.
     */
    private class DownloadFile9 extends AsyncTask<String, String, String> {
       
        private boolean isDownloaded;
        private String fileName;
        private String folder;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            int count;

            try {
                String fileUrl = strings[0];

                URL url = new URL(fileUrl);

                URLConnection connection = url.openConnection();
                connection.connect();

                // Declared length, or -1 when the server omits it.
                int lengthOfFile = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                fileName = "lis9ta.grt";

                File folderx = context.getExternalFilesDir(filepath );

                // Truncates and rewrites lis9ta.grt.
                OutputStream output = new FileOutputStream(new File(folderx, fileName));

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Progress example: 4096 of 16384 bytes gives 25.
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    Log.d(TAG, "Progress: " + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

                // Success marker.
                return "Downloaded at: " + fileName;

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());

            }
            return "Something went wrong";
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(String message) {

           
            Log.i(TAG,"Gotovo9 " );
            // Outcome toast that names slot 9.
            Toast.makeText(PocetnaNoviActivity.this, (message.startsWith("Downloaded") ? "Finish " : message + " ")+naziv9, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Update-all starter for slot 10, using the same rules as the other slots.
     */
    private void downloadFile10() {
        
        if (urllista10.isEmpty()) {
            Toast.makeText(this, "List 10 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista10.contains("empty")){
            saveu10 = 0;
            editor.putInt("save10", 0);
            editor.apply();
            new DownloadFile10().execute(urllista10);
        }
    }

    /**
     * Downloads slot 10 into lis10ta.grt.
     */
    private class DownloadFile10 extends AsyncTask<String, String, String> {
        
        private boolean isDownloaded;
        private String fileName;
        private String folder;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            int count;

            try {
                String fileUrl = strings[0];

                URL url = new URL(fileUrl);

                URLConnection connection = url.openConnection();
                connection.connect();

                // Declared length used for the progress values.
                int lengthOfFile = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                fileName = "lis10ta.grt";

                File folderx = context.getExternalFilesDir(filepath );

                // Output file for the last slot; the name has to match filename10.
                OutputStream output = new FileOutputStream(new File(folderx, fileName));

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent of the declared length received, computed in long arithmetic.
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    Log.d(TAG, "Progress: " + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

                // Success marker.
                return "Downloaded at: " + fileName;

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());

            }
            return "Something went wrong";
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(String message) {

         
            Log.i(TAG,"Gotovo10 " );
            // Outcome toast that names slot 10.
            Toast.makeText(PocetnaNoviActivity.this, (message.startsWith("Downloaded") ? "Finish " : message + " ")+naziv10, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Long-press starter for slot 1. Unlike downloadFile1, it shows a "Loading" toast before
     * starting and also shows the "List 1 is empty" toast when the address holds the "empty"
     * placeholder, so a long press always gives feedback.
     */
    private void downloadFilelong1() {
       
        if (urllista1.isEmpty()) {
            Toast.makeText(this, "List 1 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista1.contains("empty")) {
            Toast.makeText(this, "Loading "+naziv1, Toast.LENGTH_LONG).show();
            // Resets the slot counter in memory and in the "save" preferences before the new
            // download begins.
            saveu1 = 0;
            editor.putInt("save1", 0);
            editor.apply();
            // Starts a new task instance; an AsyncTask can be executed only once, so each press
            // creates a fresh one.
            new DownloadFile1().execute(urllista1);
         Log.i(TAG, "Progress MyClass " + urllista1);

        } else {
            // Runs when the address contains "empty", which is the default pocetak uses for a slot
            // that was never set.
            Toast.makeText(this, "List 1 is empty...Add your list...", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Long-press starter for slot 2, with a loading toast, a counter reset and a download, or an
     * "empty" toast for both empty and placeholder addresses.
     */
    private void downloadFilelong2() {
       
        if (urllista2.isEmpty()) {
            Toast.makeText(this, "List 2 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista2.contains("empty")) {
            Toast.makeText(this, "Loading "+naziv2, Toast.LENGTH_LONG).show();
            saveu2 = 0;
            editor.putInt("save2", 0);
            editor.apply();
            new DownloadFile2().execute(urllista2);
            Log.i(TAG, "Progress MyClass " + urllista2);
        } else {
            Toast.makeText(this, "List 2 is empty...Add your list...", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Long-press starter for slot 3, using the same rules as slot 1.
     */
    private void downloadFilelong3() {
       
        if (urllista3.isEmpty()) {
            Toast.makeText(this, "List 3 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista3.contains("empty")) {
            Toast.makeText(this, "Loading "+naziv3, Toast.LENGTH_LONG).show();
            saveu3 = 0;
            editor.putInt("save3", 0);
            editor.apply();
            new DownloadFile3().execute(urllista3);
            Log.i(TAG, "Progress MyClass " + urllista3);
        } else {
            Toast.makeText(this, "List 3 is empty...Add your list...", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Long-press starter for slot 4, using the same rules as slot 1.
     */
    private void downloadFilelong4() {
       
        if (urllista4.isEmpty()) {
            Toast.makeText(this, "List 4 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista4.contains("empty")) {
            Toast.makeText(this, "Loading "+naziv4, Toast.LENGTH_LONG).show();
            saveu4 = 0;
            editor.putInt("save4", 0);
            editor.apply();
            new DownloadFile4().execute(urllista4);
            Log.i(TAG, "Progress MyClass " + urllista4);
        } else {
            Toast.makeText(this, "List 4 is empty...Add your list...", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Long-press starter for slot 5, using the same rules as slot 1.
     */
    private void downloadFilelong5() {
       
        if (urllista5.isEmpty()) {
            Toast.makeText(this, "List 5 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista5.contains("empty")) {
            Toast.makeText(this, "Loading "+naziv5, Toast.LENGTH_LONG).show();
            saveu5 = 0;
            editor.putInt("save5", 0);
            editor.apply();
            new DownloadFile5().execute(urllista5);
            Log.i(TAG, "Progress MyClass " + urllista5);
        } else {
            Toast.makeText(this, "List 5 is empty...Add your list...", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Long-press starter for slot 6, using the same rules as slot 1.
     */
    private void downloadFilelong6() {
       
        if (urllista6.isEmpty()) {
            Toast.makeText(this, "List 6 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista6.contains("empty")) {
            Toast.makeText(this, "Loading "+naziv6, Toast.LENGTH_LONG).show();
            saveu6 = 0;
            editor.putInt("save6", 0);
            editor.apply();
            new DownloadFile6().execute(urllista6);
            Log.i(TAG, "Progress MyClass " + urllista6);
        } else {
            Toast.makeText(this, "List 6 is empty...Add your list...", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Long-press starter for slot 7, using the same rules as slot 1.
     */
    private void downloadFilelong7() {
       
        if (urllista7.isEmpty()) {
            Toast.makeText(this, "List 7 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista7.contains("empty")) {
            Toast.makeText(this, "Loading "+naziv7, Toast.LENGTH_LONG).show();
            saveu7 = 0;
            editor.putInt("save7", 0);
            editor.apply();
            new DownloadFile7().execute(urllista7);
            Log.i(TAG, "Progress MyClass " + urllista7);
        } else {
            Toast.makeText(this, "List 7 is empty...Add your list...", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Long-press starter for slot 8, using the same rules as slot 1.
     */
    private void downloadFilelong8() {
       
        if (urllista8.isEmpty()) {
            Toast.makeText(this, "List 8 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista8.contains("empty")) {
            Toast.makeText(this, "Loading "+naziv8, Toast.LENGTH_LONG).show();
            saveu8 = 0;
            editor.putInt("save8", 0);
            editor.apply();
            new DownloadFile8().execute(urllista8);
            Log.i(TAG, "Progress MyClass " + urllista8);
        } else {
            Toast.makeText(this, "List 8 is empty...Add your list...", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Long-press starter for slot 9, using the same rules as slot 1.
     */
    private void downloadFilelong9() {
       
        if (urllista9.isEmpty()) {
            Toast.makeText(this, "List 9 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista9.contains("empty")) {
            Toast.makeText(this, "Loading "+naziv9, Toast.LENGTH_LONG).show();
            saveu9 = 0;
            editor.putInt("save9", 0);
            editor.apply();
            new DownloadFile9().execute(urllista9);
            Log.i(TAG, "Progress MyClass " + urllista9);
        } else {
            Toast.makeText(this, "List 9 is empty...Add your list...", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Long-press starter for slot 10, using the same rules as slot 1.
     */
    private void downloadFilelong10() {
       
        if (urllista10.isEmpty()) {
            Toast.makeText(this, "List 10 is empty...Add your list...", Toast.LENGTH_LONG).show();
        } else if(!urllista10.contains("empty")) {
            Toast.makeText(this, "Loading "+naziv10, Toast.LENGTH_LONG).show();
            saveu10 = 0;
            editor.putInt("save10", 0);
            editor.apply();
            new DownloadFile10().execute(urllista10);
            Log.i(TAG, "Progress MyClass " + urllista10);
        } else {
            Toast.makeText(this, "List 10 is empty...Add your list...", Toast.LENGTH_LONG).show();
        }
    }


   



    String key1;
    String key2;
    String key3;
    String key4;
    String key5;
    String key6;
    String key7;
    String key8;
    String key9;
    String key10;
    /**
     * File handles into the download directory. pocetak assigns fDir and fDir2..fDir10 for the ten
     * list files; building a File object does not touch the disk.
     */
    File fDir;
    File fDir1;
    File fDir2;
    File fDir3;
    File fDir4;
    File fDir5;
    File fDir6;
    File fDir7;
    File fDir8;
    File fDir9;
    File fDir10;
    File fDir11;
    File fDir12;
    File fDir13;
    File fDir14;
    File fDir15;
    File fDir16;
    File fDir17;
    File fDir18;
    File fDir19;
    File fDir20;
    File fDir21;
    File fDir22;
    File fDir23;
    File fDir24;
    File fDir25;
    File fDir26;
    File fDir27;
    File fDir28;
    File fDir29;
    File fDir30;
    File fDir31;
    File fDir32;
    File fDir33;
    File fDir34;
    File fDir35;
    File fDir36;
    File fDir37;
    File fDir38;
    File fDir39;
    File fDir40;
    File fDir41;
    File fDir42;
    File fDir43;
    File fDir44;

    String textg;

    /**
     * Renders one row per entry of listaNaziv, reading the title, hint and number from the three
     * parallel arrays at the same index.
     */
    private class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows whichever arrays pocetak assigned last: 0 before the first
            // call, 10 after it.
            return listaNaziv.length;
        }

        @Override
        public Object getItem(int i) {
            // The click handlers work from the row position, so item objects and ids are not
            // needed.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            String key1 = PocetnaNoviActivity.this.key1;
            String key2 = PocetnaNoviActivity.this.key2;
            String key3 = PocetnaNoviActivity.this.key3;
            String key4 = PocetnaNoviActivity.this.key4;
            String key5 = PocetnaNoviActivity.this.key5;
            String key6 = PocetnaNoviActivity.this.key6;
            String key7 = PocetnaNoviActivity.this.key7;
            String key8 = PocetnaNoviActivity.this.key8;
            String key9 = PocetnaNoviActivity.this.key9;
            String key10 = PocetnaNoviActivity.this.key10;
          
            // Inflates a new row every time instead of reusing the view passed in; that is
            // acceptable for a fixed ten-row list.
            view = getLayoutInflater().inflate(R.layout.row_data, null);
            TextView naziv = view.findViewById(R.id.naziv);
            TextView podnapis = view.findViewById(R.id.podnapis);
            TextView broj = view.findViewById(R.id.brojko);

            // The index i is in the range 0..getCount()-1, so it stays inside all three
            // ten-element arrays.
            naziv.setText(listaNaziv[i]);
            podnapis.setText(listaOpis[i]);
            broj.setText(listaBroj[i]);
          
            return view;
        }
    }

    /**
     * Sends the whole task to the background instead of finishing this activity, so Back does not
     * destroy the screen.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    /**
     * Sets up interstitial handling. After dismissal, a failure to show or a failure to load, it
     * clears interstitialAd and, 5000 ms later on the main thread, calls PinkiePie.DianePie()
     * again.
     */
    public void loadAd() {
        new AdRequest.Builder().build();
        new InterstitialAdLoadCallback() {
					
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Keeps the loaded ad so showInterstitial can see it is ready.
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Cleared on dismissal so the same ad object is not treated as
                                // ready again.
                                interstitialAd = null;
                                // The 5-second delay is posted to the main looper, so the retry
                                // runs on the UI thread.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        PinkiePie.DianePie();
                                    }
                                }, 5000);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        PinkiePie.DianePie();
                                    }
                                }, 5000);
                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Cleared before the retry is scheduled, so showInterstitial does nothing
                        // until a new ad arrives.
                        interstitialAd = null;
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PinkiePie.DianePie();
                            }
                        }, 5000);

                        String error =
                                String.format(
                                "domain: %s, code: %d, message: %s",
                                       loadAdError.getDomain(),
                                        loadAdError.getCode(),
                                        loadAdError.getMessage());
                    }
                };
        PinkiePie.DianePie();
    }

    /**
     * Handles configuration changes; orientation value 2 is Configuration.ORIENTATION_LANDSCAPE,
     * and both branches leave the layout as it is.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;

        switch (orientation) {
            case 2:
               
                break;
            default:
                break;
        }
    }


    /**
     * The order matters: setContentView must run before the findViewById calls, and pocetak needs
     * listView, listabtn and btnAd to be found first. context, prefs and editor are set after that
     * first pocetak call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      
        setContentView(R.layout.activity_pocetna_novi2);

        // Starts the mobile ads SDK; the completion listener is empty, so nothing waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });



       

        listabtn = findViewById(R.id.listabtn);
        btnAd = findViewById(R.id.btnAd);
        listView = findViewById(R.id.list_view);

        // First load of the slot data and handlers; onResume calls pocetak again right after
        // onCreate.
        pocetak();


        // Removes the window background drawable; the content layout supplies the visible
        // background.
        getWindow().setBackgroundDrawable(null);










        // Stores the application context in the static field that the download tasks read.
        context = getApplicationContext();
        // Blanks the multi-list entries in the "shared preferences" file on every creation.
        clear();



        // Mode 0 is MODE_PRIVATE. This replaces the handle pocetak just opened with one for the
        // same "save" file.
        prefs = context.getSharedPreferences("save", 0);
        editor = context.getSharedPreferences("save", 0)
                .edit();



       
        
        // Container meant to hold the banner.
        frameLayout =
                findViewById(R.id.banner_layout);
        // The AdView is built in code, and its ad unit id and size are set before loadBanner runs.
        mAdView = new AdView(this);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000~0000000000");
        // Sets the adaptive banner size, which an AdView needs before it can load.
        loadBanner();
        PinkiePie.DianePie();






        // Asks the consent SDK for this user's status under the listed publisher id; the listener
        // runs when the answer arrives.
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                boolean inEEA = ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown();
                // Outside the EEA, and with a known status, this builds a request flagged for
                // non-personalized ads and shows the form. UNKNOWN is not one of these two
                // statuses, so at most one of the two branches below runs for a given result.
                if (!inEEA && (consentStatus == ConsentStatus.PERSONALIZED || consentStatus == ConsentStatus.NON_PERSONALIZED)) {
                    Bundle extras = new Bundle();
                    // The "npa" = "1" extra passed through AdMobAdapter asks for non-personalized
                    // ads.
                    extras.putString("npa", "1");
                    request = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                    displayConsentForm();
                }
                // When the status is still unknown, for example for a first-time user, this also
                // builds the non-personalized request and shows the form, whatever the location.
                if (consentStatus == ConsentStatus.UNKNOWN) {
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    request = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                    displayConsentForm();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.

                Log.e("ERROR", errorDescription);

            }
        });

        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Makes the layout's Toolbar the action bar, so onCreateOptionsMenu inflates menu_pocetna
        // into it.
        setSupportActionBar(toolbar);
    }

    /**
     * Applies the width-based adaptive size to the banner before the load step.
     */
    private void loadBanner() {

        new AdRequest.Builder()

                        .build();


        AdSize adSize = getAdSize();

        mAdView.setAdSize(adSize);

        PinkiePie.DianePie();
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner API. For example, 1080
     * px at density 3.0 gives 360 dp, and the int cast drops any fraction.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks a banner height suited to this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns the privacy-policy address for the consent form, or null if the constant could not
     * be parsed as a URL.
     */
    private URL getAppsPrivacyPolicy() {
        URL privacyUrl = null;
        try {
            //App's privacy url.
            privacyUrl = new URL("http://www.appmaker.example/privacy-policy/");
        } catch (MalformedURLException e) {
          
            e.printStackTrace();
        }
        return privacyUrl;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pocetna, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // "Add" opens MojeListe, where slots are edited, and "about" opens AboutActivity. Every
        // item returns true, including ones with no case here.
        int id = item.getItemId();

        switch (id) {
            case R.id.Add:
                Intent c = new Intent(this, MojeListe.class);
                startActivity(c);
                break;
            case R.id.about:
                Intent d = new Intent(this, AboutActivity.class);
                startActivity(d);
                break;
          
        }
        return true;
    }


    /**
     * Reloads the slots on each return to the screen, so names and addresses saved in MojeListe
     * appear without restarting the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        pocetak();

    }

    /**
     * Rebuilds all slot state from the "save" preferences, then recreates the adapter and the
     * listeners. It is safe to call repeatedly, because each call replaces the arrays, the adapter
     * and the handlers instead of adding to them.
     */
    public void pocetak() {


        // Reads the same "save" file that the other screens write; MODE_MULTI_PROCESS asks Android
        // to reload it from disk.
        prefs = getSharedPreferences("save", Context.MODE_MULTI_PROCESS);
        editor = getSharedPreferences("save", 0)
                .edit();




        // A missing counter key reads as 0.
        saveu1 = prefs.getInt("save1", 0);
        saveu2 = prefs.getInt("save2", 0);
        saveu3 = prefs.getInt("save3", 0);
        saveu4 = prefs.getInt("save4", 0);
        saveu5 = prefs.getInt("save5", 0);
        saveu6 = prefs.getInt("save6", 0);
        saveu7 = prefs.getInt("save7", 0);
        saveu8 = prefs.getInt("save8", 0);
        saveu9 = prefs.getInt("save9", 0);
        saveu10 = prefs.getInt("save10", 0);

       
        // kod starts from its stored value, so once it has been set to 1 and saved, none of the
        // checks below run again.
        kod = prefs.getInt("kod", 0);

        naziv1 = prefs.getString("name1", "List 1" );
        naziv2 = prefs.getString("name2", "List 2" );
        naziv3 = prefs.getString("name3", "List 3" );
        naziv4 = prefs.getString("name4", "List 4" );
        naziv5 = prefs.getString("name5", "List 5" );
        naziv6 = prefs.getString("name6", "List 6" );
        naziv7 = prefs.getString("name7", "List 7" );
        naziv8 = prefs.getString("name8", "List 8" );
        naziv9 = prefs.getString("name9", "List 9" );
        naziv10 = prefs.getString("name10", "List 10" );

         // A missing address reads as "empty", the placeholder that the download starters and hint
         // logic treat as an unset slot.
         urllista1 = prefs.getString("url1","empty" );
         urllista2 = prefs.getString("url2","empty" );
         urllista3 = prefs.getString("url3","empty" );
         urllista4 = prefs.getString("url4","empty" );
         urllista5 = prefs.getString("url5","empty" );
         urllista6 = prefs.getString("url6","empty" );
         urllista7 = prefs.getString("url7","empty" );
         urllista8 = prefs.getString("url8","empty" );
         urllista9 = prefs.getString("url9","empty" );
         urllista10 = prefs.getString("url10","empty" );
        // Migrate the old address of list 9 to its replacement
        if (urllista9.equals("https://pastebin.com/raw/chg1iCeB")) {
            // Only an exact match is rewritten, and the new value is saved, so on later runs this
            // check finds nothing to replace.
            urllista9 = "https://pastebin.com/raw/i6FrwjfH";
            editor.putString("url9", urllista9);
            editor.apply();
        }


        // Each of the ten blocks runs only while kod is still 0. The first slot whose address
        // contains any listed fragment sets kod to 1 and saves it, and the remaining blocks are
        // then skipped.
        if(kod==0 && (urllista1.contains("YFwD1Tcb") || urllista1.contains("7NmQYkWx") || urllista1.contains("T0Ri3eNt")
                ||  urllista1.contains("wa7gEa1w") || urllista1.contains("vmZWtHVn")
                ||  urllista1.contains("J6HvEkAd") ||  urllista1.contains("B4n21Dbu") || urllista1.contains("akbQXQjR")
                ||  urllista1.contains("i6FrwjfH")|| urllista1.contains("KwgNqSW1"))) {
           
            kod = 1;
            editor.putInt("kod", kod);
            editor.apply();
            
        }
        if(kod==0 && (urllista2.contains("YFwD1Tcb") || urllista2.contains("7NmQYkWx") || urllista2.contains("T0Ri3eNt")
                ||  urllista2.contains("wa7gEa1w") || urllista2.contains("vmZWtHVn")
                ||  urllista2.contains("J6HvEkAd") ||  urllista2.contains("B4n21Dbu") || urllista2.contains("akbQXQjR")
                ||  urllista2.contains("i6FrwjfH")|| urllista2.contains("KwgNqSW1"))) {
           
            kod = 1;
            editor.putInt("kod", kod);
            editor.apply();
            
        }
        if(kod==0 && (urllista3.contains("YFwD1Tcb") || urllista3.contains("7NmQYkWx") || urllista3.contains("T0Ri3eNt")
                ||  urllista3.contains("wa7gEa1w") || urllista3.contains("vmZWtHVn")
                ||  urllista3.contains("J6HvEkAd") ||  urllista3.contains("B4n21Dbu") || urllista3.contains("akbQXQjR")
                ||  urllista3.contains("i6FrwjfH")|| urllista3.contains("KwgNqSW1"))) {
            
            kod = 1;
            editor.putInt("kod", kod);
            editor.apply();
            
        }
        if(kod==0 && (urllista4.contains("YFwD1Tcb") || urllista4.contains("7NmQYkWx") || urllista4.contains("T0Ri3eNt")
                ||  urllista4.contains("wa7gEa1w") || urllista4.contains("vmZWtHVn")
                ||  urllista4.contains("J6HvEkAd") ||  urllista4.contains("B4n21Dbu") || urllista4.contains("akbQXQjR")
                ||  urllista4.contains("i6FrwjfH")|| urllista4.contains("KwgNqSW1"))) {
           
            kod = 1;
            editor.putInt("kod", kod);
            editor.apply();
           
        }
        if(kod==0 && (urllista5.contains("YFwD1Tcb") || urllista5.contains("7NmQYkWx") || urllista5.contains("T0Ri3eNt")
                ||  urllista5.contains("wa7gEa1w") || urllista5.contains("vmZWtHVn")
                ||  urllista5.contains("J6HvEkAd") ||  urllista5.contains("B4n21Dbu") || urllista5.contains("akbQXQjR")
                ||  urllista5.contains("i6FrwjfH")|| urllista5.contains("KwgNqSW1"))) {
           
            kod = 1;
            editor.putInt("kod", kod);
            editor.apply();
           
        }
        if(kod==0 && (urllista6.contains("YFwD1Tcb") || urllista6.contains("7NmQYkWx") || urllista6.contains("T0Ri3eNt")
                ||  urllista6.contains("wa7gEa1w") || urllista6.contains("vmZWtHVn")
                ||  urllista6.contains("J6HvEkAd") ||  urllista6.contains("B4n21Dbu") || urllista6.contains("akbQXQjR")
                ||  urllista6.contains("i6FrwjfH")|| urllista6.contains("KwgNqSW1"))) {
           
            kod = 1;
            editor.putInt("kod", kod);
            editor.apply();
           
        }
        if(kod==0 && (urllista7.contains("YFwD1Tcb") || urllista7.contains("7NmQYkWx") || urllista7.contains("T0Ri3eNt")
                ||  urllista7.contains("wa7gEa1w") || urllista7.contains("vmZWtHVn")
                ||  urllista7.contains("J6HvEkAd") ||  urllista7.contains("B4n21Dbu") || urllista7.contains("akbQXQjR")
                ||  urllista7.contains("i6FrwjfH")|| urllista7.contains("KwgNqSW1"))) {
          
            kod = 1;
            editor.putInt("kod", kod);
            editor.apply();
           
        }
        if(kod==0 && (urllista8.contains("YFwD1Tcb") || urllista8.contains("7NmQYkWx") || urllista8.contains("T0Ri3eNt")
                ||  urllista8.contains("wa7gEa1w") || urllista8.contains("vmZWtHVn")
                ||  urllista8.contains("J6HvEkAd") ||  urllista8.contains("B4n21Dbu") || urllista8.contains("akbQXQjR")
                ||  urllista8.contains("i6FrwjfH")|| urllista8.contains("KwgNqSW1"))) {
            kod = 1;
            editor.putInt("kod", kod);
            editor.apply();
        
        }
        if(kod==0 && (urllista9.contains("YFwD1Tcb") || urllista9.contains("7NmQYkWx") || urllista9.contains("T0Ri3eNt")
                ||  urllista9.contains("wa7gEa1w") || urllista9.contains("vmZWtHVn")
                ||  urllista9.contains("J6HvEkAd") ||  urllista9.contains("B4n21Dbu") || urllista9.contains("akbQXQjR")
                ||  urllista9.contains("i6FrwjfH")|| urllista9.contains("KwgNqSW1"))) {
           
            kod = 1;
            editor.putInt("kod", kod);
            editor.apply();
            
        }
        if(kod==0 && (urllista10.contains("YFwD1Tcb") || urllista10.contains("7NmQYkWx") || urllista10.contains("T0Ri3eNt")
                ||  urllista10.contains("wa7gEa1w") || urllista10.contains("vmZWtHVn")
                ||  urllista10.contains("J6HvEkAd") ||  urllista10.contains("B4n21Dbu") || urllista10.contains("akbQXQjR")
                ||  urllista10.contains("i6FrwjfH")|| urllista10.contains("KwgNqSW1"))) {
            
            kod = 1;
            editor.putInt("kod", kod);
            editor.apply();
            
        }








        // Chooses the row hint. An address containing "empty" gets "Press + to add list", and
        // anything else gets "Long press to update". An empty-string address does not contain
        // "empty", so it shows the long-press hint, while a long press on it shows the "is empty"
        // toast.
        if(!urllista1.contains("empty")) {
            opis1 = "Long press to update";
        }else{opis1 = "Press + to add list";}

        if(!urllista2.contains("empty")) {
            opis2 = "Long press to update";
        }else{opis2 = "Press + to add list";}

        if(!urllista3.contains("empty")) {
            opis3 = "Long press to update";
        }else{opis3 = "Press + to add list";}

        if(!urllista4.contains("empty")) {
            opis4 = "Long press to update";
        }else{opis4 = "Press + to add list";}

        if(!urllista5.contains("empty")) {
            opis5 = "Long press to update";
        }else{opis5 = "Press + to add list";}

        if(!urllista6.contains("empty")) {
            opis6 = "Long press to update";
        }else{opis6 = "Press + to add list";}

        if(!urllista7.contains("empty")) {
            opis7 = "Long press to update";
        }else{opis7 = "Press + to add list";}

        if(!urllista8.contains("empty")) {
            opis8 = "Long press to update";
        }else{opis8 = "Press + to add list";}

        if(!urllista9.contains("empty")) {
            opis9 = "Long press to update";
        }else{opis9 = "Press + to add list";}

        if(!urllista10.contains("empty")) {
            opis10 = "Long press to update";
        }else{opis10 = "Press + to add list";}

        // Row i holds slot i+1; for example, index 0 carries naziv1, opis1 and "1".
        listaNaziv = new String[]{naziv1,naziv2,naziv3,naziv4,naziv5,naziv6,naziv7,naziv8,naziv9,naziv10};

        listaOpis = new String[]{opis1,opis2,opis3,opis4,opis5,opis6,opis7,opis8,opis9,opis10};

        listaBroj = new String[]{"1","2","3","4","5","6","7","8","9","10"};


        // null when the key has never been written.
        naslov0 = prefs.getString("naslov0", null);


        new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");

        // Handles to the ten downloaded files, using the same subfolder and names as the download
        // tasks.
        fDir = new File(getExternalFilesDir(filepath ), filename1);
        fDir2 = new File(getExternalFilesDir(filepath ), filename2 );
        fDir3 = new File(getExternalFilesDir(filepath ), filename3);
        fDir4 = new File(getExternalFilesDir(filepath ), filename4);
        fDir5 = new File(getExternalFilesDir(filepath ), filename5);
        fDir6 = new File(getExternalFilesDir(filepath ), filename6);
        fDir7 = new File(getExternalFilesDir(filepath ), filename7);
        fDir8 = new File(getExternalFilesDir(filepath ), filename8);
        fDir9 = new File(getExternalFilesDir(filepath ), filename9);
        fDir10 = new File(getExternalFilesDir(filepath), filename10);






        // A new adapter over the newly built arrays replaces the old one, so the ListView shows
        // the reloaded values.
        CustomAdapter customAdapter = new CustomAdapter();
        listView.setAdapter(customAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Takes a fresh editor from the current prefs so the stored slot number lands in
                // the "save" file.
                editor = prefs.edit();
                // Both "broj" and the "Book" extra carry the 1-based slot number; a tap on row 0
                // stores and sends 1.
                editor.putInt("broj", izborbroj[i]);
                editor.apply();
                Intent a = new Intent(PocetnaNoviActivity.this, GrupeActivity.class);

                a.putExtra("Book", izborbroj[i]);
                startActivity(a);
            }
        });


        
        // Maps row positions 0..9 to downloadFilelong1..10. Returning true marks the long press as
        // handled, so no regular click is delivered for the same press.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            if(position==0) {

                downloadFilelong1();
                if(kod==1) {
                    PinkiePie.DianePie();
                }
            }
            if(position==1) {

                downloadFilelong2();
                if(kod==1) {
                    PinkiePie.DianePie();
                }
            }
            if(position==2) {

                downloadFilelong3();
                if(kod==1) {
                    PinkiePie.DianePie();
                }
            }
            if(position==3) {

                downloadFilelong4();
                if(kod==1) {
                    PinkiePie.DianePie();
                }
            }
            if(position==4) {

                downloadFilelong5();
                if(kod==1) {
                    PinkiePie.DianePie();
                }
            }
            if(position==5) {

                downloadFilelong6();
                if(kod==1) {
                    PinkiePie.DianePie();
                }
            }
            if(position==6) {

                downloadFilelong7();
                if(kod==1) {
                    PinkiePie.DianePie();
                }
            }
            if(position==7) {

                downloadFilelong8();
                if(kod==1) {
                    PinkiePie.DianePie();
                }
            }
            if(position==8) {

                downloadFilelong9();
                if(kod==1) {
                    PinkiePie.DianePie();
                }
            }
            if(position==9) {

                downloadFilelong10();
                if(kod==1) {
                    PinkiePie.DianePie();
                }
            }
            return true;
        });

        // Starts updateall for every slot and then, only when kod is 1, calls
        // PinkiePie.DianePie().
        listabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                updateall();
                if(kod==1) {
                    PinkiePie.DianePie();
                }

            }
        });



        btnAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the slot editor screen, the same target as the "Add" menu item.
                Intent a = new Intent(context, MojeListe.class);
                startActivity(a);

            }
        });

	
       

      

    }

    /**
     * Static counter that updateall resets to 0; no other code in this class reads it.
     */
    public static int autoupdate;

    /**
     * Acts only when an interstitial is loaded; the load callbacks set interstitialAd to null
     * after it is dismissed or fails.
     */
    public void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd != null) {
            PinkiePie.DianePie();
        }
    }

    /**
     * Shows one toast, then waits 3000 ms before calling all ten update-all starters.
     */
    public void updateall() {

        autoupdate = 0;
        Toast.makeText(this, "Loading All Lists... ", Toast.LENGTH_LONG).show();
            // new Handler() binds to the calling thread's looper, which is the UI thread when the
            // button calls this, so the starters and their toasts run on the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each call applies its own slot rule: an empty address toasts, a placeholder
                    // is skipped, and a set address resets its counter and queues its task, so the
                    // queued downloads then run one after another.
                    downloadFile1();
                    downloadFile2();
                    downloadFile3();
                    downloadFile4();
                    downloadFile5();
                    downloadFile6();
                    downloadFile7();
                    downloadFile8();
                    downloadFile9();
                    downloadFile10();
                }
            }, 3000);  // 3000 milliseconds delay




    }


}
