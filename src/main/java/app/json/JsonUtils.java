/*
 * Wraps Flexjson: toJson serializes without the class property, and fromJson deserializes into a
 * target class, binding each rootKeys path to a class.
 */
package app.json;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.util.Map;

public class JsonUtils {

	public static String toJson(Object obj) {
		JSONSerializer serializer = new JSONSerializer();
		serializer.exclude("class");
		return serializer.serialize(obj);
	}

	public static <T> T fromJson(String json, Class<T> targetClazz, Map<String, Class> rootKeys) {
		JSONDeserializer<T> deserializer = new JSONDeserializer<T>();
		// A null map simply adds no bindings.
		if (rootKeys != null) {
			for (Map.Entry<String, Class> entry : rootKeys.entrySet()) {
				deserializer.use(entry.getKey(), entry.getValue());
			}
		}
		return deserializer.deserialize(json, targetClazz);
	}

}
