/*
 * Background task that waits 500 ms after a successful Baidu init, then posts message 1233 so
 * BaiduHandler fetches the announcement on its own thread. If the wait is interrupted, no message
 * is sent.
 */
package cn.draritro.commonsdk.channel;

import android.os.Message;

class DelayedMessageTask implements Runnable {
	
	final BaiduInitListener owner;
	
	DelayedMessageTask(BaiduInitListener baiduInitListener) {
		owner = baiduInitListener;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(500);
			Message msg = new Message();
			msg.what = 1233;
			owner.owner.handler.sendMessage(msg);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

}
