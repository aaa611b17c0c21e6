/*
 * Channel configuration that only sets channelId to "angda" when constructed.
 */
package cn.draritro.commonsdk.channel;

/**
 * 昂达渠道配置信息类
 * 
 */
public class AngdaChannelConfig extends BaseChannelConfig {

	public AngdaChannelConfig() {
		channelId = "angda";
	}

}
