// Stand-in for the channel SDK's payment listener.
package com.snowfish.cn.ganga.helper;

public interface SFOnlinePayResultListener
{
	void onFailed(String info);
	void onSuccess(String info);
	void onOderNo(String orderNo);
}
