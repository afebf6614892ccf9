/*
 * Drives SDKManagerImpl through callMethod against the stubbed Unity and channel classes. game
 * holds what Unity received, and sdk holds what setData recorded. Every test starts after init, so
 * game already holds the init message at index 0 and later checks read from index 1 on.
 */
package com.ixdaro;

import static org.junit.Assert.*;
import android.app.Activity;
import com.snowfish.cn.ganga.helper.*;
import com.unity3d.player.UnityPlayer;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerImplTest
{
	SDKManagerImpl manager = new SDKManagerImpl();
	SFOnlineUser user = new SFOnlineUser("abc", "12", "u1");
	List<String> game = UnityPlayer.messages, sdk = SFOnlineHelper.records;

	@Before
	public void start()
	{
		// Both lists are static and outlive a test, so they are emptied before init adds its
		// message.
		game.clear();
		sdk.clear();
		SFOnlineHelper.account = user;
		UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
		manager.init("Game");
	}

	String order(String ext)
	{
		manager.callMethod("Order", "{\"Product_Price\":\"6\",\"CpOrder_Id\":\"o1\",\"Product_Name\":\"G\",\"Order_Ext\":\"" + ext + "\"}");
		// Drops the init message, leaving only what the order produced.
		return game.subList(1, game.size()).toString();
	}

	@Test
	public void init()
	{
		assertEquals("[Game.OnUserResult: 1|Init Success!]", game.toString());
	}

	@Test
	public void login()
	{
		SFOnlineHelper.account = null;
		manager.callMethod("Login", "");
		assertEquals("Game.OnUserResult: 3|Login Failed Reason=no account", game.get(1));
		SFOnlineHelper.account = user;
		manager.callMethod("Login", "");
		// substring(21) cuts the 21-character prefix "Game.OnUserResult: 2|", leaving the login
		// JSON.
		assertEquals("{uid=u1, user_sdk=GM996, channel=700013, token=abc|12}", SDKUtil.strToMap(game.get(2).substring(21)).toString());
		assertEquals("true", manager.callMethod("IsLogined", ""));
	}

	@Test
	public void logout()
	{
		manager.callMethod("Login", "");
		manager.callMethod("Logout", "");
		assertEquals("Game.OnUserResult: 4|Logout Success!", game.get(2));
		assertEquals("false", manager.callMethod("IsLogined", ""));
	}

	@Test
	public void order()
	{
		// The price "6" reaches pay as 600, and a CloseWaiting code with empty text precedes the
		// failure.
		assertEquals("[Game.OnOrderResult: 3|, Game.OnOrderResult: 2|Pay Failed! Info:order o1 of 600 not paid]", order("{\\\"NotifyUrl\\\":\\\"n\\\"}"));
		assertFalse(manager.isPaying);
		// The stub kept the listener, so success can still be reported afterwards.
		SFOnlineHelper.payListener.onSuccess("ok");
		assertEquals("Game.OnOrderResult: 1|Pay Success! Info:ok", game.get(3));
	}

	@Test
	public void orderExtNotJson()
	{
		assertEquals("[Game.OnOrderResult: 2|Order_Ext json error!]", order("x"));
	}

	@Test
	public void quit()
	{
		manager.callMethod("Quit", "");
		assertTrue(UnityPlayer.currentActivity.isFinishing());
	}

	@Test
	public void roles()
	{
		for (String type : "0 1 2 3 9".split(" "))
		{
			manager.callMethod("OnLoginServer", "{\"Type\":\"" + type + "\",\"Role_Id\":\"r\"}");
		}
		String names = "";
		for (String line : sdk)
		{
			names += line.split(" \\{")[0] + " ";
		}
		// Five calls leave six records; the split keeps the text before any JSON value.
		assertEquals("setRoleData r,null,null,null,null enterServer createrole levelup exitServer enterServer ", names);
		assertTrue(sdk.get(5).contains("{\"roleId\":\"r\""));
	}

	@Test
	public void unsupportedName()
	{
		assertEquals("false", manager.callMethod("Pay", "{}"));
		// One means only the init message: nothing reached Unity or setData.
		assertEquals(1, game.size() + sdk.size());
	}
}
