package cn.trinea.android.common.util;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for the utility library's download helper (not served): reads a download's progress,
 * status and file from the system DownloadManager.
 */
public class DownloadManagerPro {
	public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

	private final DownloadManager downloadManager;

	public DownloadManagerPro(DownloadManager downloadManager) {
		this.downloadManager = downloadManager;
	}

	/** Bytes downloaded, total bytes and status of the download; -1 where unknown. */
	public int[] getBytesAndStatus(long downloadId) {
		int[] result = new int[] { -1, -1, 0 };
		Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
		try {
			if (c != null && c.moveToFirst()) {
				result[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
				result[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
				result[2] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
			}
		} finally {
			if (c != null)
				c.close();
		}
		return result;
	}

	/** Path of the downloaded file, or null. */
	public String getFileName(long downloadId) {
		Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
		try {
			if (c != null && c.moveToFirst()) {
				String uri = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
				return uri == null ? null : Uri.parse(uri).getPath();
			}
		} finally {
			if (c != null)
				c.close();
		}
		return null;
	}

	public static class RequestPro extends DownloadManager.Request {
		public RequestPro(Uri uri) {
			super(uri);
		}
	}
}
