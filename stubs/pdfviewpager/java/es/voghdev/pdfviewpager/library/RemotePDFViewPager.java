// Stand-in for es.voghdev.pdfviewpager (not served): a pager that first downloads its PDF into the cache dir.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.support.v4.view.ViewPager;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;

/** Downloads url to getCacheDir()/file name; the listener then sets a PDFPagerAdapter. */
public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        File destination = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        new DownloadFileUrlConnectionImpl(listener).download(url, destination.getAbsolutePath());
    }
}
