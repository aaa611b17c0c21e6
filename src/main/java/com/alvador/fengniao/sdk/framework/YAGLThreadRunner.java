/*
 * Posts work to the GL thread, where Lua callbacks must execute.
 */
package com.alvador.fengniao.sdk.framework;

/**
 * 发送到Lua回调函数 需要在GL线程中执行
 *
 */
public interface YAGLThreadRunner {

	public void runOnGLThread(Runnable pRunnable);

}
