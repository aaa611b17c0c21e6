/*
 * Channel diandian: all behaviour comes from TtwSdkAdapter, and only channelName is set here.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.ChannelSdk;

public class DiandianChannel extends TtwSdkAdapter implements ChannelSdk {
	public DiandianChannel() {
		channelName = "diandian";
	}

}
