/*
 * Maps the outcome of the channel's quit prompt onto the session callback's exitViewOnFinish: code
 * 0 when the player quits, -1 when they cancel.
 */
package cn.draritro.commonsdk.channel;

import cn.m4399.operate.OperateCenter;

class QuitListener implements OperateCenter.OnQuitGameListener {
    final SdkSession owner;

    QuitListener(SdkSession session) {
        this.owner = session;
    }

    public void onQuitGame(boolean quit) {
        if (quit) {
            this.owner.callBack.exitViewOnFinish("退出游戏成功", 0);
        } else {
            this.owner.callBack.exitViewOnFinish("取消退出游戏", -1);
        }

    }
}
