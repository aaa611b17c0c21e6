package com.bridetra.platform;

public abstract class SingleShotCallback {
	
	private boolean finished;

    protected abstract void onComplete(int code);

    /**
     * Forwards the first code to onComplete; later codes do nothing.
     */
    public void dispatch(int code) {
        if (finished) {
            return;
        }
        finished = true;
        onComplete(code);
    
    }
}
