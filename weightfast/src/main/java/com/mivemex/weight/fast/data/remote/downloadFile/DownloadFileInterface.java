/*
 * Success and failure callbacks for a file download.
 */
package com.mivemex.weight.fast.data.remote.downloadFile;

public interface DownloadFileInterface {
    void downloadSuccess();
    void downloadError();
}
