package com.bridetra.platform;

/**
 * The DK platform SDK; its name tags the SDK's log.
 */
public class DkPlatform {
}
