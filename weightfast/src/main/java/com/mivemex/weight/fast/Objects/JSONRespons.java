/*
 * Wraps a response as an integer status plus its DataResponse payload, both plain mutable fields
 * read and set through getters and setters.
 */
package com.mivemex.weight.fast.Objects;

public class JSONRespons {
    private int mStatus;
    private DataResponse mResponse;

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public DataResponse getResponse() {
        return mResponse;
    }

    public void setResponse(DataResponse response) {
        mResponse = response;
    }
}
