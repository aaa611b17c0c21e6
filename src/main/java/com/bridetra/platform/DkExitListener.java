package com.bridetra.platform;

/**
 * The answer of the exit dialog.
 */
public interface DkExitListener {
    /**
     * Called from the exit dialog's "退出" button; onContinue from "继续游戏".
     */
    void onExit();

    void onContinue();
}
