package cn.draritro.commonsdk.entry;

import java.io.Serializable;

/**
 * Login parameters handed through to a channel; no channel reads any yet.
 */
public class CommonSdkLoginInfo implements Serializable {
    /**
     * Fixed at 1L. The class has no fields yet.
     */
    private static final long serialVersionUID = 1L;
}
