/*
 * Holds an ad server reply and, when the reply is marked as XML, parses it as a VAST document
 * while it is being built, to find the skip offset in whole seconds. The constructor stores both
 * arguments and then calls parseVastResponse. That method builds a DOM with external entities
 * turned off and hands all Linear elements to parseSkipOffset. Any parse failure leaves skipOffset
 * at 0, so callers can read it without handling errors. Three private helpers copy the
 * promotion-button text, deep link and tracking value from a NodeList into fields that start as
 * empty strings.
 */
package com.torratia.haint.android_fplay_ads_sdk.model.ads_response;

import com.torratia.haint.android_fplay_ads_sdk.utils.Utils;
import com.google.common.base.Charsets;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AdsResponse {

    /**
     * The raw reply is kept exactly as given, parsed only when isXmlResponse is true, and printed
     * in full by toString.
     */
    private String adsResponseString;
    private boolean isXmlResponse;
    /**
     * Seconds before the ad may be skipped; 0 means no usable offset was found or parsing failed.
     */
    private int skipOffset = 0;
    private String noAdsButtonText = "";
    private String noAdsButtonDeepLink = "";
    private String noAdsButtonTracking = "";

    public AdsResponse(String adsResponseString, boolean isXmlResponse) {
        this.adsResponseString = adsResponseString;
        this.isXmlResponse = isXmlResponse;
        if (isXmlResponse) {
            parseVastResponse();
        }
    }

    /**
     * Keeps the trimmed text of the last element node in the list, so when there are several
     * matches the final one wins; non-element nodes are passed over.
     */
    private void parsePromotionButtonDeeplink(NodeList nodeList) {
        try {
            for (int j = 0; j < nodeList.getLength(); j++) {
                Node node = nodeList.item(j);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    noAdsButtonDeepLink = ((Element) node).getTextContent().trim();
                    Utils.logError("FADS_SDK ", "parsePromotionButtonDeeplink:" + noAdsButtonDeepLink, false);
                }
            }
        } catch (Exception e) {
            Utils.logError("FADS_SDK ", "parsePromotionButtonDeeplink error: ", e, false);
        }
    }

    /**
     * Stops at the first element whose id attribute equals custombtn and copies its value
     * attribute; with no match the text keeps its earlier value.
     */
    private void parsePromotionButtonText(NodeList nodeList) {
        try {
            for (int j = 0; j < nodeList.getLength(); j++) {
                Node node = nodeList.item(j);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    if (element.getAttribute("id").equals("custombtn")) {
                        noAdsButtonText = element.getAttribute("value");
                        Utils.logError("FADS_SDK ", "parsePromotionButtonText:" + noAdsButtonText, false);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            Utils.logError("FADS_SDK ", "parsePromotionButtonText error: ", e, false);
        }
    }

    /**
     * As with the deep link, each element node's trimmed text overwrites the one before, so the
     * last one is kept.
     */
    private void parsePromotionButtonTracking(NodeList nodeList) {
        try {
            for (int j = 0; j < nodeList.getLength(); j++) {
                Node node = nodeList.item(j);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    noAdsButtonTracking = ((Element) node).getTextContent().trim();
                }
            }
        } catch (Exception e) {
            Utils.logError("FADS_SDK ", "parsePromotionButtonTracking error: ", e, false);
        }
    }

    /**
     * Turns a skipoffset attribute in H:M:S form into seconds; for example 00:01:05 gives 5 + 1*60
     * + 0*3600 = 65.
     */
    private void parseSkipOffset(NodeList nodeList) {
        try {
            for (int j = 0; j < nodeList.getLength(); j++) {
                Node node = nodeList.item(j);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    if (element.hasAttribute("skipoffset")) {
                        String[] split = element.getAttribute("skipoffset").split(":");
                        // A value that does not split into exactly three parts, such as a
                        // percentage like 10%, gives 0 and ends the scan.
                        if (split == null || split.length != 3) {
                            skipOffset = 0;
                            return;
                        }
                        Utils.logError(null, "parseSkipOffset: " + element.getAttribute("skipoffset"), true);
                        Utils.logError(null, "parseSkipOffset: " + split, true);

                        // Integer.parseInt rejects fractional seconds such as 05.000; the
                        // exception goes to the catch below, which sets the offset back to 0.
                        skipOffset = Integer.parseInt(split[2]) + Integer.parseInt(split[1]) * 60 + Integer.parseInt(split[0]) * 60 * 60;
                        return;
                    }
                    // A Linear element without the attribute resets the offset and the loop goes
                    // on, while the first element that has it ends the scan.
                    skipOffset = 0;
                }
            }
        } catch (Exception e) {
            Utils.logError("FADS_SDK ", "parseSkipOffset error: ", e, false);
            skipOffset = 0;
        }
    }

    private void parseVastResponse() {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Entity expansion and external general and parameter entities are switched off before
            // the builder is created, because factory settings only affect builders made
            // afterwards; a parser that rejects a feature still goes on to parse.
            factory.setExpandEntityReferences(false);
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // feature not supported by this parser
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            // The string is passed to the parser as UTF-8 bytes; a null reply throws here and
            // lands in the outer catch, which keeps the offset at 0.
            Document parse = builder.parse(new ByteArrayInputStream(adsResponseString.getBytes(Charsets.UTF_8)));
            // Normalizing merges adjacent text nodes across the tree before the elements are read.
            parse.getDocumentElement().normalize();
            parseSkipOffset(parse.getElementsByTagName("Linear"));
        } catch (Exception e) {
            skipOffset = 0;
        }
    }

    public String getAdsResponseString() {
        return adsResponseString;
    }

    public String getNoAdsButtonDeepLink() {
        return noAdsButtonDeepLink;
    }

    public String getNoAdsButtonText() {
        return noAdsButtonText;
    }

    public String getNoAdsButtonTracking() {
        return noAdsButtonTracking;
    }

    public int getSkipOffset() {
        return skipOffset;
    }

    public boolean isXmlResponse() {
        return isXmlResponse;
    }

    @Override
    public String toString() {
        return "AdsResponse{" +
                "adsResponseString='" + adsResponseString + '\'' +
                ", skipOffset=" + skipOffset +
                '}';
    }
}
