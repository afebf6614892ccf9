/*
 * Bridges string calls from the game to channel-specific subclasses. init creates the user and
 * order callbacks on the game object before the subclass initialises. callMethod then dispatches
 * by name to the abstract hooks.
 */
package com.ixdaro;

import java.util.ArrayList;

public abstract class SDKManager
{
	/**
	 * Must be filled by the subclass before callMethod, or the contains check throws.
	 */
	protected ArrayList<String> supportMethod;
	protected SDKCallback userCallback;
	protected SDKCallback orderCallback;
	protected boolean logined;

	protected abstract boolean doInit();
	protected abstract void doLogin();
	protected abstract void doLogout();
	protected abstract void doOrder(String orderInfo);
	protected abstract void doQuit();
	protected abstract void onLoginServer(String dataStr);
	public abstract String getChannelID();
	public abstract String getChannelName();

	public boolean init(String gameObject)
	{
		userCallback = new SDKCallback(gameObject, "OnUserResult");
		orderCallback = new SDKCallback(gameObject, "OnOrderResult");
		// Runs after both callbacks exist, so doInit can already report through userCallback.
		return doInit();
	}

	public String callMethod(String methodName, String data)
	{
		// Unsupported names call nothing.
		if (!supportMethod.contains(methodName))
		{
			return "false";
		}
		// A listed name with no case here still returns "true" without calling anything.
		switch (methodName)
		{
			case "IsLogined":
				return String.valueOf(logined);
			case "Login":
				doLogin();
				break;
			case "Logout":
				doLogout();
				break;
			case "Quit":
				doQuit();
				break;
			case "Order":
				doOrder(data);
				break;
			case "OnLoginServer":
				onLoginServer(data);
				break;
		}
		return "true";
	}
}
