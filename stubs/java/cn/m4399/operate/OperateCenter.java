// Stand-in for the 4399 operate center's listener types and result texts; the project uses no more of
// the SDK.
package cn.m4399.operate;

public class OperateCenter {
    public interface OnLoginFinishedListener {
        void onLoginFinished(boolean success, int resultCode, User user);
    }

    public interface OnQuitGameListener {
        void onQuitGame(boolean quit);
    }

    public interface OnRechargeFinishedListener {
        void onRechargeFinished(boolean success, int resultCode, String message);
    }

    public interface OnInitGloabListener {
        void onInitFinished(boolean initialized, User user);

        void onSwitchUserAccountFinished(User user);

        void onUserAccountLogout(boolean fromUser, int code);
    }

    public static String getResultMsg(int resultCode) {
        return resultCode == 0 ? "成功" : "失败(" + resultCode + ")";
    }
}
