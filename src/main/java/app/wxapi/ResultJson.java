/*
 * Packs three messages into a JSON object string under fixed keys, returning null only if
 * JSONObject.put throws.
 */
package app.wxapi;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultJson {
	public static String buildResult(String resultMsg, String extraMsg,
			String rawMsg) {
		JSONObject json = new JSONObject();
		try {
			// Passing null as a message leaves its key out of the output.
			json.put("resultMsg", resultMsg);
			json.put("extraMsg", extraMsg);
			json.put("rawMsg", rawMsg);

			return json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}
}
