/*
 * Callbacks telling whether a GIF batch finished cleanly or with a failure.
 */
package com.mivemex.weight.fast.data.remote.Content;

public interface GetGifsInterface {
    void onGifDownloaded();
    void onGifError();
}
