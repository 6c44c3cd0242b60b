/*
 * save writes the whole list with an XmlSerializer and load reads it back with a pull parser, so
 * both must keep the same tag and attribute names. Neither throws: a failed save leaves the file
 * as far as it got, and a failed load gives an empty list.
 */
package app.viewer.ui.helper;

import android.util.Xml;

import com.dorreTia.play.Hui0114MessageInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the alarm list in an XML file: {@code <alarms><alarm id=".." new="true|false"/>..</alarms>}.
 */
public class AlarmStorage {

    public static void save(String path, List<Hui0114MessageInfo> alarms) {
        // FileOutputStream truncates the file, so each save rewrites the full list;
        // try-with-resources closes the stream even when writing fails.
        try (OutputStream out = new FileOutputStream(path)) {
            XmlSerializer xml = Xml.newSerializer();
            xml.setOutput(out, "UTF-8");
            xml.startDocument("UTF-8", true);
            xml.startTag(null, "alarms");
            for (Hui0114MessageInfo info : alarms) {
                xml.startTag(null, "alarm");
                // A null id is written as an empty attribute, so it comes back from load as empty
                // text rather than null.
                xml.attribute(null, "id", info.getAlarmId() == null ? "" : info.getAlarmId());
                xml.attribute(null, "new", String.valueOf(info.isNew()));
                xml.endTag(null, "alarm");
            }
            xml.endTag(null, "alarms");
            xml.endDocument();
        } catch (IOException e) {
            // the list stays in memory; it is written again on the next change
        }
    }

    /** The stored list; empty when there is no readable file. */
    public static List<Hui0114MessageInfo> load(String path) {
        List<Hui0114MessageInfo> alarms = new ArrayList<>();
        // A missing file is answered at once with the empty list, without opening a stream.
        if (path == null || !new File(path).exists()) {
            return alarms;
        }
        try (InputStream in = new FileInputStream(path)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // Walks every event to the end of the document; only start tags named alarm make
            // entries, so the root and any other tags are skipped.
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "alarm".equals(parser.getName())) {
                    Hui0114MessageInfo info = new Hui0114MessageInfo(parser.getAttributeValue(null, "id"));
                    // Boolean.parseBoolean gives false for a missing or unrecognised value, so
                    // such an alarm loads as read.
                    info.setNew(Boolean.parseBoolean(parser.getAttributeValue(null, "new")));
                    alarms.add(info);
                }
            }
        } catch (Exception e) {
            // A failure part way through drops the entries already read, so load returns all the
            // entries or none.
            alarms.clear();
        }
        return alarms;
    }
}
