package com.bridetra.platform;

public abstract class SingleShotCallback {
	
	private boolean finished;

    protected abstract void onComplete(int code);

    /**
     * Does nothing once finished is true; otherwise forwards the code to onComplete.
     */
    public void dispatch(int code) {
        if (finished) {
            return;
        }
        onComplete(code);
    
    }
}
