/*
 * Ten callbacks: setBusy takes a flag, and the other nine take no arguments and return nothing.
 */
package com.ralmevio.menzis.contracts;

public interface StateListener {
    void setBusy(boolean busy);
    void onTourFinished();
    void onNewClient();
    void onLeave();
    void onRetry();
    void reset();
    void onFinish();
    void onDestroy2();
    void onProcessEnded();
    void onNewClientClosed();
}
