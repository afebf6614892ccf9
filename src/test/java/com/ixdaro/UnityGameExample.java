/*
 * Runs the manager by hand, printing each call's name and return value, then whether Quit finished
 * the activity.
 */
package com.ixdaro;

import android.app.Activity;
import com.snowfish.cn.ganga.helper.*;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

// Plays the Unity game: -Duser=token,channelId,uid, -Dcalls="Name data" a line.
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample
{
	@Test
	public void play()
	{
		UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
		String user = System.getProperty("user");
		if (user != null)
		{
			String[] u = user.split(",");
			SFOnlineHelper.account = new SFOnlineUser(u[0], u[1], u[2]);
		}
		SDKManagerImpl manager = new SDKManagerImpl();
		System.out.println(manager.getChannelID() + " " + manager.getChannelName());
		manager.init("Game");
		for (String call : System.getProperty("calls", "").split("\n"))
		{
			// The added space makes a bare name split in two: "Login" gives data "", while "Order
			// {...}" keeps all after the first space.
			String[] c = (call + " ").split(" ", 2);
			System.out.println(c[0] + " -> " + manager.callMethod(c[0], c[1]));
		}
		System.out.println("activity finishing: " + UnityPlayer.currentActivity.isFinishing());
	}
}
