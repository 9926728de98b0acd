/*
 * Parses the scanned text once, in the constructor, using Android's pull parser. It keeps the
 * fifteen attribute values of the first start tag that carries a uid attribute, and the getters
 * only return those stored strings. Malformed XML is logged and swallowed rather than thrown.
 */
package com.selvirex.Balinee.scan;

import static android.content.ContentValues.TAG;

import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * The text of an Aadhaar card's QR code: one XML element (PrintLetterBarcodeData) whose attributes
 * hold the card's fields. A scan that is not such XML leaves every field null.
 */
public class AadharCard {
    /**
     * Each stays null when its attribute is absent, since getAttributeValue returns null for a
     * missing name. Text with a uid but no dob, for example, fills every other field and leaves
     * dob null.
     */
    private String uid, name, gender, yob, dob, co, house, street, loc, vtc, po, dist, subdist, state, pc;

    public AadharCard(String scanText) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(scanText));
            // Steps through parse events up to the end of the document. The break below stops at
            // the first matching tag, so any later element with its own uid is ignored.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // The uid attribute alone picks the element. A tag without it is skipped even if
                // it has a name or gender.
                if (event == XmlPullParser.START_TAG && parser.getAttributeValue(null, "uid") != null) {
                    uid = parser.getAttributeValue(null, "uid");
                    name = parser.getAttributeValue(null, "name");
                    gender = parser.getAttributeValue(null, "gender");
                    yob = parser.getAttributeValue(null, "yob");
                    dob = parser.getAttributeValue(null, "dob");
                    co = parser.getAttributeValue(null, "co");
                    house = parser.getAttributeValue(null, "house");
                    street = parser.getAttributeValue(null, "street");
                    loc = parser.getAttributeValue(null, "loc");
                    vtc = parser.getAttributeValue(null, "vtc");
                    po = parser.getAttributeValue(null, "po");
                    dist = parser.getAttributeValue(null, "dist");
                    subdist = parser.getAttributeValue(null, "subdist");
                    state = parser.getAttributeValue(null, "state");
                    pc = parser.getAttributeValue(null, "pc");
                    break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // All fields are assigned together just before the break, so reaching this catch means
            // none were set. getUid then returns null, which is how a caller can tell a failed
            // scan.
            Log.d(TAG, "AadharCard: " + e.getMessage());
        }
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getYob() {
        return yob;
    }

    public String getDob() {
        return dob;
    }

    public String getCo() {
        return co;
    }

    public String getHouse() {
        return house;
    }

    public String getStreet() {
        return street;
    }

    public String getLoc() {
        return loc;
    }

    public String getVtc() {
        return vtc;
    }

    public String getPo() {
        return po;
    }

    public String getDist() {
        return dist;
    }

    public String getSubdist() {
        return subdist;
    }

    public String getState() {
        return state;
    }

    public String getPc() {
        return pc;
    }
}
