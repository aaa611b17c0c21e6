package cn.draritro.commonsdk.channel;

/**
 * A channel's configuration; each channel's subclass sets its id.
 */
public class BaseChannelConfig {
	/**
	 * This class never assigns it; each subclass sets it.
	 */
	protected String channelId;
}
