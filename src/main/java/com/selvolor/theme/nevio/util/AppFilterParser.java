/*
 * Reads the raw appfilter XML resource and collects, from each item tag's component attribute, a
 * "package/class" string in a shared static list. The component value is expected as
 * ComponentInfo{package/class}. The prefix and the closing brace are cut away, and entries whose
 * value cannot be split that way are logged and skipped. AppLoader reads the list through
 * getComponentNames to tell which launcher activities already have an entry.
 */
package com.selvolor.theme.nevio.util;

import android.content.Context;

import com.selvolor.theme.nevio.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AppFilterParser {

    /**
     * Each call to loadAppFilter appends to this list. Nothing shown clears it, so a second call
     * adds every entry again.
     */
    public static ArrayList componentNames = new ArrayList();

    public static void loadAppFilter(Context context) {
        try {
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();
            InputStream inputStream = context.getResources().openRawResource(R.raw.appfilter);
            xmlPullParser.setInput(inputStream, null);

            int eventType = xmlPullParser.getEventType();
            String value;

            while(eventType != XmlPullParser.END_DOCUMENT) {
                value = xmlPullParser.getName();
                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        break;
                    case XmlPullParser.START_TAG:
                        // Entries are taken on the opening tag, where the attributes are read; the
                        // name read for text events is null, and only start tags reach this test.
                        if(value.equals("item")) {
                            try {
                                // For "ComponentInfo{com.a/com.a.Main}", the part after the slash
                                // is "com.a.Main}", and the next line drops the final brace to
                                // give "com.a.Main".
                                String className = xmlPullParser.getAttributeValue(null, "component").split("/")[1];
                                className = className.substring(0, className.length()-1);
                                // The part before the slash is "ComponentInfo{com.a". The
                                // 14-character prefix is cut off, leaving "com.a".
                                String packageName = xmlPullParser.getAttributeValue(null, "component").split("/")[0];
                                // strip the leading "ComponentInfo{"
                                packageName = packageName.substring(14, packageName.length());

                                value = packageName + "/" + className;
                                componentNames.add(value);
                            } catch (java.lang.ArrayIndexOutOfBoundsException exception) {
                                exception.printStackTrace();
                                com.crashlytics.android.Crashlytics.logException(exception);
                            } catch (java.lang.StringIndexOutOfBoundsException exception) {
                                exception.printStackTrace();
                                com.crashlytics.android.Crashlytics.logException(exception);
                            }
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
            inputStream.close();
        } catch (IOException | XmlPullParserException ignored) {
        }
    }

    /**
     * Returns the live static list itself, so callers see later additions.
     */
    public static ArrayList getComponentNames() {
        return componentNames;
    }

}
