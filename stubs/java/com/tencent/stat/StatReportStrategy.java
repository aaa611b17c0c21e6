// Stand-in for Tencent MTA's send strategies (see com.tencent.stat.StatService).
package com.tencent.stat;

public enum StatReportStrategy {
    APP_LAUNCH
}
