// Stand-in for the WeChat share (timeline or friends) behind the square's share action: it keeps what it was given.
package sender;

import android.content.Context;

public class SquareSenderService {

	private static final SquareSenderService instance = new SquareSenderService();

	public String content;
	public String path;
	public String smallPath;
	/** true: the timeline, false: a friend. */
	public boolean timeline;

	public static SquareSenderService getInstance() {
		return instance;
	}

	public void send(Context context, String content, String path, String smallPath, boolean timeline) {
		this.content = content;
		this.path = path;
		this.smallPath = smallPath;
		this.timeline = timeline;
	}
}
