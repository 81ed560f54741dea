/*
 * Carries four independent boolean flags: start, next, captured and finish. Each stays false until
 * its setter is called, and nothing here ties them to each other, so any combination may be set.
 */
package com.ralmevio.menzis.models.entities;

public class StartFPLoginEvent {

    /**
     * All four flags default to false, so a freshly built event reports no stage at all.
     */
    private boolean start = false;
    private boolean next = false;
    private boolean captured = false;
    private boolean finish = false;

    public boolean isCaptured() {
        return captured;
    }

    public boolean isFinish() {
        return finish;
    }

    public boolean isNext() {
        return next;
    }

    public boolean isStart() {
        return start;
    }

    public void setCaptured(boolean captured) {
        this.captured = captured;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public void setStart(boolean start) {
        this.start = start;
    }
}
