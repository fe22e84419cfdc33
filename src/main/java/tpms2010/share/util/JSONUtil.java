/*
 * fromFile and toFile open a UTF-8 stream, run the one shared Gson over it, and close the stream
 * in finally even when Gson throws. SubclassAdapter writes the concrete class name on serialize
 * and loads that class on deserialize.
 */
package tpms2010.share.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import tpms2010.share.data.road.RoadInventoryDtlCondition;
import tpms2010.share.data.user.Account;

/**
 * Reads and writes objects as JSON files in UTF-8. A field declared as Account or
 * RoadInventoryDtlCondition keeps its subclass in a "class" member.
 */
public class JSONUtil {

    private static final String CLASS = "class";

    /**
     * Built once and shared. Adapters registered this way match only fields declared exactly as
     * Account or RoadInventoryDtlCondition, and dates are written to the second, so milliseconds
     * are lost on a round trip.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Account.class, new SubclassAdapter())
            .registerTypeAdapter(RoadInventoryDtlCondition.class, new SubclassAdapter())
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .setPrettyPrinting()
            .create();

    public static <T> T fromFile(File file, Class<T> type) throws Exception {
        Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
        try {
            return GSON.fromJson(reader, type);
        } finally {
            reader.close();
        }
    }

    /**
     * Truncates an existing file before writing, so a failure in toJson leaves it partly written
     * or empty.
     */
    public static void toFile(File file, Object object) throws Exception {
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            GSON.toJson(object, writer);
        } finally {
            writer.close();
        }
    }

    private static class SubclassAdapter implements JsonSerializer<Object>, JsonDeserializer<Object> {

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            // Serializes by the runtime class, which for a subclass is not registered, so this
            // adapter is not called again; src must serialize to a JSON object.
            JsonObject json = context.serialize(src, src.getClass()).getAsJsonObject();
            json.addProperty(CLASS, src.getClass().getName());
            return json;
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                // Expects the class member written by serialize; an unknown class name becomes a
                // JsonParseException.
                return context.deserialize(json, Class.forName(json.getAsJsonObject().get(CLASS).getAsString()));
            } catch (ClassNotFoundException ex) {
                throw new JsonParseException(ex);
            }
        }
    }
}
