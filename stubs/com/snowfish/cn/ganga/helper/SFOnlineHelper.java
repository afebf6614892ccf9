// Stand-in for the channel's sign-in and payment SDK: signs in the account set here, never pays.
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import java.util.ArrayList;

public class SFOnlineHelper
{
	public static SFOnlineUser account;
	public static SFOnlinePayResultListener payListener;
	public static ArrayList<String> records = new ArrayList<String>();
	private static SFOnlineLoginListener loginListener;

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener)
	{
		loginListener = listener;
	}

	public static void login(Activity activity, Object customParams)
	{
		if (account == null)
		{
			loginListener.onLoginFailed("no account", customParams);
			return;
		}
		loginListener.onLoginSuccess(account, customParams);
	}

	public static void logout(Activity activity, Object customParams)
	{
		loginListener.onLogout(customParams);
	}

	public static void pay(Activity activity, int price, String name, int count, String orderNo, String notifyUrl, SFOnlinePayResultListener listener)
	{
		payListener = listener;
		// This stub never charges and fails at once, unlike a real payment.
		listener.onFailed("order " + orderNo + " of " + price + " not paid");
	}

	public static void exit(Activity activity, SFOnlineExitListener listener)
	{
		listener.onSDKExit(true);
	}

	public static void setRoleData(Activity activity, String roleId, String roleName, String roleLevel, String zoneId, String zoneName)
	{
		setData(activity, "setRoleData", roleId + "," + roleName + "," + roleLevel + "," + zoneId + "," + zoneName);
	}

	public static void setData(Activity activity, String key, String value)
	{
		String line = key + " " + value;
		System.out.println(line);
		records.add(line);
	}
}
