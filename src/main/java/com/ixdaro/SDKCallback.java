/*
 * Holds one Unity target, a game object and a method name, and sends it a numeric result code with
 * its text in a single string.
 */
package com.ixdaro;

import com.unity3d.player.UnityPlayer;

public class SDKCallback
{
	public interface UserResultCode
	{
		/**
		 * Codes are only unique within one interface: InitSuccess and OrderSuccess are both 1, so
		 * the receiving method tells them apart.
		 */
		int InitSuccess = 1, LoginSuccess = 2, LoginFailed = 3, LogoutSuccess = 4;
	}

	public interface OrderResultCode
	{
		int OrderSuccess = 1, OrderFailed = 2, CloseWaiting = 3;
	}

	protected String gameObject, method;

	public SDKCallback(String gameObject, String method)
	{
		this.gameObject = gameObject;
		this.method = method;
	}

	// The game object's method gets "code|msg".
	public void invokeWithMsg(int code, String msg)
	{
		UnityPlayer.UnitySendMessage(gameObject, method, code + "|" + msg);
	}
}
