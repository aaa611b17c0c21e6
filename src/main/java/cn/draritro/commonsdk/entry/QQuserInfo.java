/*
 * Mutable holder for a user's login and pay fields; payToken starts as an empty string, and every
 * other field starts as null.
 */
package cn.draritro.commonsdk.entry;

public class QQuserInfo {
    public String accessToken;
    public String openid;
    public String loginType;
    public String pf;
    public String pkey;
    public String uid;
    public String payToken = "";

    public QQuserInfo() {
        super();
    }
}
