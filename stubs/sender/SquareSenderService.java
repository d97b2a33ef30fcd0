// Stand-in for the WeChat share (timeline or friends) behind the square's share action: it writes what it would share to logcat.
package sender;

import android.content.Context;
import android.util.Log;

public class SquareSenderService {

	static final String TAG = "SquareSenderService";

	private static final SquareSenderService instance = new SquareSenderService();

	public static SquareSenderService getInstance() {
		return instance;
	}

	/** timeline: true for the timeline, false for a friend. */
	public void send(Context context, String content, String path, String smallPath, boolean timeline) {
		Log.i(TAG, (timeline ? "timeline" : "friends") + ": " + content + " | " + path + " | " + smallPath);
	}
}
