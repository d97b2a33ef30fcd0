/*
 * Reads and writes a few app settings in one private SharedPreferences file through static helpers
 * that look the file up on each call. Writes go through apply, so the in-memory values change at
 * once and the disk write follows in the background. A location is stored as one flat address
 * under prefixed keys and read back into both addresses of a location object.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltano.it.shennan.common.bdmap.LocationInfo;
import com.peltano.it.shennan.common.bdmap.LocationInfo.LocationAddress;

/**
 * The app's own settings, kept in one SharedPreferences file: the data-saving (poor flow) flag,
 * the device's unique id and the last known location.
 */
public class PoorFlowPrefs {

	private static final String PREFS_NAME = "app_prefs";

	private static final String KEY_POOR_FLOW = "poor_flow_enabled";
	private static final String KEY_UNIQUE_ID = "unique_id";
	/**
	 * Prefix of the flat location keys, for example "location_city".
	 */
	private static final String KEY_LOCATION = "location_";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Off until set.
	 */
	public static boolean isEnabled(Context context) {
		return prefs(context).getBoolean(KEY_POOR_FLOW, false);
	}

	public static void setEnabled(Context context, boolean enabled) {
		prefs(context).edit().putBoolean(KEY_POOR_FLOW, enabled).apply();
	}

	/**
	 * null when none is stored yet.
	 */
	public static String readUniqueId(Context context) {
		return prefs(context).getString(KEY_UNIQUE_ID, null);
	}

	public static void saveUniqueId(Context context, String uniqueId) {
		prefs(context).edit().putString(KEY_UNIQUE_ID, uniqueId).apply();
	}

	/**
	 * Fills the location's current and cached addresses from the last saved one; with none saved
	 * they are left as they are.
	 */
	public static void loadLocation(Context context, LocationInfo locationInfo) {
		SharedPreferences sp = prefs(context);
		// The latitude key is the marker: saveLocation always writes it, so its absence means no
		// location was ever saved.
		if (!sp.contains(KEY_LOCATION + "latitude")) {
			return;
		}
		// Both addresses receive the same stored values.
		for (LocationAddress address : new LocationAddress[] { locationInfo.getAddress(), locationInfo.getCachedAddress() }) {
			// Coordinates are kept as strings because SharedPreferences has no double type;
			// String.valueOf and parseDouble round-trip the value exactly.
			address.latitude = Double.parseDouble(sp.getString(KEY_LOCATION + "latitude", "0"));
			address.longitude = Double.parseDouble(sp.getString(KEY_LOCATION + "longitude", "0"));
			address.province = sp.getString(KEY_LOCATION + "province", "");
			address.city = sp.getString(KEY_LOCATION + "city", "");
			address.district = sp.getString(KEY_LOCATION + "district", "");
			address.street = sp.getString(KEY_LOCATION + "street", "");
			address.streetNumber = sp.getString(KEY_LOCATION + "streetNumber", "");
			address.locationName = sp.getString(KEY_LOCATION + "locationName", "");
			address.radius = sp.getFloat(KEY_LOCATION + "radius", 0.0f);
		}
	}

	/**
	 * Saves the location's current address.
	 */
	public static void saveLocation(Context context, LocationInfo locationInfo) {
		LocationAddress address = locationInfo.getAddress();
		// One editor is used, so all fields are applied together. A null text field passed to
		// putString removes its key, and loadLocation then reads "" for it.
		prefs(context).edit()
				.putString(KEY_LOCATION + "latitude", String.valueOf(address.latitude))
				.putString(KEY_LOCATION + "longitude", String.valueOf(address.longitude))
				.putString(KEY_LOCATION + "province", address.province)
				.putString(KEY_LOCATION + "city", address.city)
				.putString(KEY_LOCATION + "district", address.district)
				.putString(KEY_LOCATION + "street", address.street)
				.putString(KEY_LOCATION + "streetNumber", address.streetNumber)
				.putString(KEY_LOCATION + "locationName", address.locationName)
				.putFloat(KEY_LOCATION + "radius", address.radius)
				.apply();
	}
}
