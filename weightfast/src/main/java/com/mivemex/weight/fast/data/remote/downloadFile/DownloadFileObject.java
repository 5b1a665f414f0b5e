/*
 * Pairs a source URL with its destination file; neither value changes after construction, and both
 * are read back only through the getters.
 */
package com.mivemex.weight.fast.data.remote.downloadFile;

import java.io.File;

/**
 * One download for DownloadFile: the URL to fetch and the file its body is written to.
 */
public class DownloadFileObject {
    private String mUrl;
    private File mFile;

    public DownloadFileObject(String url, File file) {
        mUrl = url;
        mFile = file;
    }

    public String getUrl() {
        return mUrl;
    }

    public File getFile() {
        return mFile;
    }
}
