// Stand-in for the Baidu game SDK's result callback: a result code (0 is success), a text and extra data.
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(int resultCode, String resultDesc, T extraData);
}
