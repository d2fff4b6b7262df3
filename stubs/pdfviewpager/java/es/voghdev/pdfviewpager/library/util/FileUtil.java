// Stand-in for es.voghdev.pdfviewpager (not served): the file-name helper the app calls.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    /** The last path segment of a URL, e.g. "http://host/docs/a.pdf" gives "a.pdf". */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
