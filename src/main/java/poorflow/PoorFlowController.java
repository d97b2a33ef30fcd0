package poorflow;

/**
 * Data-saving mode: the flag itself lives in prefs.PoorFlowPrefs.
 */
public class PoorFlowController {

	/**
	 * Called when the app shuts down. Nothing is held, so there is nothing to free.
	 */
	public static void release() {
	}
}
