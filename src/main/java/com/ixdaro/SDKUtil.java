/*
 * Converts between flat string maps and JSON object text, the form in which data crosses the call
 * interface.
 */
package com.ixdaro;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKUtil
{
	public static String mapToStr(HashMap<String, String> map)
	{
		return new JSONObject(map).toString();
	}

	public static HashMap<String, String> strToMap(String str)
	{
		HashMap<String, String> map = new HashMap<String, String>();
		try
		{
			JSONObject json = new JSONObject(str);
			for (Iterator<String> keys = json.keys(); keys.hasNext();)
			{
				String key = keys.next();
				map.put(key, json.getString(key));
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return map;
	}
}
