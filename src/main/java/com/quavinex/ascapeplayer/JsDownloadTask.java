package com.quavinex.ascapeplayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into the cache dir, under the URL's file name (path, known at once). The file
 * appears only when complete.
 */
class JsDownloadTask extends JsTask
{
	final String url;
	final String path;

	JsDownloadTask(String url)
	{
		this.url = url;
		path = new File(Util.context.getCacheDir(), Util.getFileName(url)).getAbsolutePath();
	}

	@Override
	void taskRun() throws IOException
	{
		Util.log("download " + url + " -> " + path);
		File part = new File(path + ".part");
		HttpURLConnection c = (HttpURLConnection)new URL(url).openConnection();
		try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part))
		{
			byte[] buf = new byte[16384];
			for (int n; (n = in.read(buf)) > 0; )
			{
				out.write(buf, 0, n);
			}
		}
		finally
		{
			c.disconnect();
		}
		if (!part.renameTo(new File(path)))
		{
			throw new IOException("cannot rename " + part);
		}
	}
}
