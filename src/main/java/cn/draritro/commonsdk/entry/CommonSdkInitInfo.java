/*
 * Holds the options the game passes at channel init: a landscape flag, an integer rate, the
 * product name and a debug flag. Nothing is validated, and unset fields keep the Java defaults
 * (false, 0, null).
 */
package cn.draritro.commonsdk.entry;

public class CommonSdkInitInfo {
    private boolean landScape;
    private int rate;
    private String productName;
    private boolean debug;

    public boolean isLandScape() {
        return landScape;
    }

    public void setLandScape(boolean landScape) {
        this.landScape = landScape;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean isDebug() {
        return debug;
    }
}
