/*
 * Carries an int status that callers set through setStatus.
 */
package com.ttlock.bl.sdk.remote.model;

public class InitRemoteResult {


    private int status;


    public void setStatus(int status) {
        this.status = status;
    }
}
