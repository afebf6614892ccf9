/*
 * Connects a Unity game to a channel SDK for login, logout, payment, quit and role reports,
 * through static SFOnlineHelper calls on UnityPlayer.currentActivity. Each hook turns a key-value
 * string, parsed by SDKUtil, into an SDK call, and SDK listeners report back through userCallback
 * and orderCallback. The inherited logined flag is set only from the login listener, and isPaying
 * marks a payment that is still open until its listener fires.
 */
package com.ixdaro;

import com.snowfish.cn.ganga.helper.SFOnlineExitListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKManagerImpl extends SDKManager
{

	protected static final String CHANNEL_ID = "700013";
	protected static final String CHANNEL_NAME = "GM996安卓";
	protected static final String CHANNEL_SDK = "GM996";
	
	protected boolean isPaying = false;
	
	public SDKManagerImpl()
	{
		super();
		// Rebuilt here so that only these six method names are offered for this channel.
		supportMethod = new ArrayList<String>();
		supportMethod.add("IsLogined");
		supportMethod.add("Login");
		supportMethod.add("Logout");
		supportMethod.add("Quit");
		supportMethod.add("Order");
		supportMethod.add("OnLoginServer");
	}
	

	
	@Override
	protected boolean doInit()
	{
		// No SDK setup is done here, so init is reported as successful straight away.
		userCallback.invokeWithMsg(SDKCallback.UserResultCode.InitSuccess, "Init Success!");
		return true;
	}

	@Override
	protected void doLogin()
	{
		// The listener must be set before login starts, because the SDK reports results only to
		// it. Calling doLogin again replaces the old listener. It also receives later logouts,
		// including the one from doLogout.
		SFOnlineHelper.setLoginListener(UnityPlayer.currentActivity, new SFOnlineLoginListener()
		{
			@Override
			public void onLoginFailed(String reason,Object o)
			{
				userCallback.invokeWithMsg(SDKCallback.UserResultCode.LoginFailed, "Login Failed Reason="+reason);
			}

			@Override
			public void onLoginSuccess(SFOnlineUser sfOnlineUser,Object o)
			{
				HashMap<String, String> dataMap = new HashMap<String,String>();
				dataMap.put("channel", CHANNEL_ID);
				dataMap.put("user_sdk", CHANNEL_SDK);
				// Token and channel id are joined with a pipe, so token "abc" and channel "12"
				// give "abc|12".
				dataMap.put("token", sfOnlineUser.getToken() + "|" + sfOnlineUser.getChannelId());
				dataMap.put("uid", sfOnlineUser.getChannelUserId());
				// Set before the callback so the game already sees the logged-in state when it
				// handles the message.
				logined = true;
				userCallback.invokeWithMsg(SDKCallback.UserResultCode.LoginSuccess, SDKUtil.mapToStr(dataMap));
			}

			@Override
			public void onLogout(Object o)
			{
				logined = false;
				userCallback.invokeWithMsg(SDKCallback.UserResultCode.LogoutSuccess, "Logout Success!");
			}
		});
		SFOnlineHelper.login(UnityPlayer.currentActivity, "Login");
	}


	@Override
	protected void doLogout()
	{
		// The result arrives through onLogout on the listener registered in doLogin.
		SFOnlineHelper.logout(UnityPlayer.currentActivity, "Logout");
	}

	@Override
	protected void doOrder(String orderInfo)
	{
		// Order_Ext must be JSON holding a NotifyUrl string. If it is missing or malformed, the
		// order fails before any pay call is made.
		HashMap<String, String> orderMap = SDKUtil.strToMap(orderInfo);
		String orderExt = orderMap.get("Order_Ext");
		String notifyUrl = "";
		try{
			JSONObject jsonObject = new JSONObject(orderExt);
			notifyUrl = jsonObject.getString("NotifyUrl");
		}
		catch (JSONException e){
			e.printStackTrace();
			orderCallback.invokeWithMsg(SDKCallback.OrderResultCode.OrderFailed, "Order_Ext json error!");
			return;
		}

		// Tells the game to close its waiting screen before the SDK pay screen opens.
		orderCallback.invokeWithMsg(SDKCallback.OrderResultCode.CloseWaiting, "");


		// Product_Price must be a whole number, so "6" becomes 600.
		int money = 100 * Integer.parseInt(orderMap.get("Product_Price"));
		String orderNum = orderMap.get("CpOrder_Id");
		isPaying = true;
		// Quantity is fixed at 1, and the game's CpOrder_Id is passed as the order number.
		SFOnlineHelper.pay(UnityPlayer.currentActivity, money, orderMap.get("Product_Name") , 1, orderNum, notifyUrl, new SFOnlinePayResultListener()
		{
			@Override
			public void onFailed(String info)
			{
				isPaying = false;
				orderCallback.invokeWithMsg(SDKCallback.OrderResultCode.OrderFailed, "Pay Failed! Info:" + info);
			}

			@Override
			public void onSuccess(String info)
			{
				isPaying = false;
				orderCallback.invokeWithMsg(SDKCallback.OrderResultCode.OrderSuccess,"Pay Success! Info:" + info);
			}

			// The SDK's own order number is ignored, and results come only from onFailed and
			// onSuccess.
			@Override
			public void onOderNo(String orderNo)
			{

			}
		});
	}

	@Override
	protected void doQuit()
	{
		SFOnlineHelper.exit(UnityPlayer.currentActivity, new SFOnlineExitListener() {
			@Override
			public void onNoExiterProvide() {

			}

			@Override
			public void onSDKExit(boolean exit) {
				// The activity is finished only when the SDK confirms the exit.
				if (exit)
				{
					UnityPlayer.currentActivity.finish();
				}
			}
		});
	}

	@Override
	public String getChannelID()
	{
		return CHANNEL_ID;
	}

	@Override
	public String getChannelName()
	{
		return CHANNEL_NAME;
	}


	@Override
	protected void onLoginServer(String dataStr)
	{
		HashMap<String,String> dataMap = SDKUtil.strToMap(dataStr);
		String methodName = "enterServer";
		// Type picks the report: 0 is "enterServer", 1 is "createrole", 2 is "levelup" and 3 is
		// "exitServer". Any other value keeps "enterServer" but skips setRoleData.
		int type = Integer.parseInt(dataMap.get("Type"));
		switch(type)
		{
			case 0:
				SFOnlineHelper.setRoleData(UnityPlayer.currentActivity, dataMap.get("Role_Id"), dataMap.get("Role_Name"), dataMap.get("Role_Level"), dataMap.get("Server_Id"), dataMap.get("Server_Name"));
				methodName = "enterServer";
				break;
			case 1:
				methodName = "createrole";
				break;
			case 2:
				methodName = "levelup";
				break;
			case 3:
				methodName = "exitServer";
				break;
			default:
				break;
		}
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("roleId",dataMap.get("Role_Id"));
			jsonObject.put("roleName", dataMap.get("Role_Name"));
			jsonObject.put("roleLevel", dataMap.get("Role_Level"));
			jsonObject.put("zoneId", dataMap.get("Server_Id"));
			jsonObject.put("zoneName", dataMap.get("Server_Name"));
			jsonObject.put("balance", dataMap.get("Role_Balance"));
			jsonObject.put("vip", dataMap.get("Role_VIP"));
			jsonObject.put("partyName", dataMap.get("Role_Guild"));
			jsonObject.put("roleCTime", dataMap.get("Role_CreateTime"));
			// Seconds since the epoch, so 1700000000123 ms becomes 1700000000.
			jsonObject.put("roleLevelMTime", System.currentTimeMillis() / 1000);
			SFOnlineHelper.setData(UnityPlayer.currentActivity, methodName, jsonObject.toString());
		}
		catch (Exception e){
			e.printStackTrace();
		}

	}


    

}
