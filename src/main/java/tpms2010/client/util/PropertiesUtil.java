/*
 * Loads Properties from a stream through a UTF-8 reader, unlike Properties.load(InputStream),
 * which reads Latin-1.
 */
package tpms2010.client.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class PropertiesUtil {

    /**
     * Reads the properties in UTF-8 and closes the stream.
     */
    public static Properties load(InputStream inputStream) throws IOException {
        Properties properties = new Properties();
        try {
            properties.load(new InputStreamReader(inputStream, "UTF-8"));
        } finally {
            // Closes even when loading throws, so callers must not reuse the stream.
            inputStream.close();
        }
        return properties;
    }
}
