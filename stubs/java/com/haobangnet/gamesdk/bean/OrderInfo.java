// Stand-in for the QMYX (haobangnet) SDK's order result (see com.haobangnet.gamesdk.QMYXCallbackListener).
package com.haobangnet.gamesdk.bean;

public class OrderInfo {
}
