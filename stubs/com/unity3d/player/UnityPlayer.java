// Stand-in for the Unity engine: holds the game's activity and prints and keeps what the game receives.
package com.unity3d.player;

import android.app.Activity;
import java.util.ArrayList;

public class UnityPlayer
{
	public static Activity currentActivity;
	public static ArrayList<String> messages = new ArrayList<String>();

	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		// This stub only records it, unlike Unity, which calls the method.
		String line = gameObject + "." + method + ": " + message;
		System.out.println(line);
		messages.add(line);
	}
}
