/*
 * Shows a PDF named by a URL passed in the start intent. After the storage permission check it
 * opens a cached copy with a local viewer, or starts a remote download and waits for the
 * DownloadFile callbacks. onSuccess builds the adapter and puts the remote viewer into the root
 * frame, and onFailure shows a message. If the permission is missing, the request result with code
 * 999 starts the download instead. onDestroy closes whichever adapter was made.
 */
package com.ixtatia.legends.of.trucking.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtatia.legends.of.trucking.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;

public class PdfActivity extends BaseActivity implements DownloadFile.Listener {
    private static final String PATH = "path";

    @Bind(R.id.llRoot)
    FrameLayout root;
    /**
     * Read in onSuccess to attach the adapter, so it has to be assigned when the download is
     * started.
     */
    RemotePDFViewPager remotePDFViewPager;
    PDFPagerAdapter adapter;
    PDFViewPager pdfViewPager;

    /**
     * The URL travels in the PATH extra, which onCreate and the permission result read back.
     */
    public static void startActivity(Context context, String uriFile) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra(PATH, uriFile);
        context.startActivity(intent);
    }

    @Override
    public int getFragmentContainer() {
        // No fragment container is used here, and 0 is never a valid resource id.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_activity);
        ButterKnife.bind(this);
        int hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
            // The cached file is looked up in the cache directory under the name
            // FileUtil.extractFileNameFromURL gives for the URL.
            File file = new File(getCacheDir(), FileUtil.extractFileNameFromURL(getIntent().getStringExtra(PATH)));
            if (file.exists()) {
                pdfViewPager = new PDFViewPager(this, FileUtil.extractFileNameFromURL(getIntent().getStringExtra(PATH)));
                updateOfflineLayout();
            } else {
                // The progress indicator stays up until onSuccess or onFailure hides it.
                showProgress();
                remotePDFViewPager =
                        new RemotePDFViewPager(this, getIntent().getStringExtra(PATH), this);
            }
        } else {
            // Nothing loads until the user answers; code 999 ties the answer to
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.READ_EXTERNAL_STORAGE},999);
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter exists only after a successful download, hence the null check.
        if (adapter != null) {
            adapter.close();
        }
        // Covers the offline path, whose adapter is created by the viewer itself and must be cast
        // to close it.
        if (pdfViewPager != null && pdfViewPager.getAdapter() != null) {
            ((PDFPagerAdapter) pdfViewPager.getAdapter()).close();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // A download that ends after the screen is gone stays in the cache for the next visit, and
        // nothing is opened on the destroyed screen.
        if (isDestroyed()) {
            return;
        }
        hideProgress();
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    @Override
    public void onFailure(Exception e) {
        if (isDestroyed()) {
            return;
        }
        hideProgress();
        Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Progress steps are ignored; only the indicator from showProgress is shown.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    public void updateLayout() {
        // Clearing first keeps a single viewer in root, the full width and as tall as its content.
        root.removeAllViewsInLayout();
        root.addView(remotePDFViewPager,
                ViewPager.LayoutParams.MATCH_PARENT,
                ViewPager.LayoutParams.WRAP_CONTENT);
    }

    public void updateOfflineLayout() {
        root.removeAllViewsInLayout();
        root.addView(pdfViewPager,
                ViewPager.LayoutParams.MATCH_PARENT,
                ViewPager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 999: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Goes straight to the download; the cache check from onCreate is not repeated
                    // here.
                    showProgress();
                    remotePDFViewPager =
                            new RemotePDFViewPager(this, getIntent().getStringExtra(PATH), this);
                }
                // Any other request code only gets the super call.
                return;
            }
        }
    }
}
