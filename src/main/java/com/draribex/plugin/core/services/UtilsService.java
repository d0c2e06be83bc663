/*
 * Pulls a number out of text using two regular expressions and a group selector read from the
 * variable settings that the CoreFactory supplies; release() drops that factory.
 */
package com.draribex.plugin.core.services;

import com.draribex.plugin.settings.VariableSettings;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;

import java.util.Objects;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UtilsService {

    public CoreFactory coreFactory;

    public UtilsService(CoreFactory coreFactory) {
        this.coreFactory = coreFactory;
    }

    /**
     * Compiles adRegex1 and adRegex2 on every call and tries the first match of adRegex1 before
     * adRegex2, parsing the group chosen by adNumber as a double. It returns null when neither
     * matches, and also when any step throws, such as a bad pattern, an absent group, a
     * non-numeric group, or a call after release().
     */
    public Double getLastNumberIfValid(String text) {
        try {
            VariableSettings variableSettings = coreFactory.getVariableSettings();

            Pattern pattern1 = Pattern.compile(variableSettings.adRegex1);
            Pattern pattern2 = Pattern.compile(variableSettings.adRegex2);
            Matcher matcher1 = pattern1.matcher(text);
            Matcher matcher2 = pattern2.matcher(text);

            if (matcher1.find()) {
                return Double.parseDouble(Objects.requireNonNull(matcher1.group(variableSettings.adNumber)));
            } else if (matcher2.find()) {
                return Double.parseDouble(Objects.requireNonNull(matcher2.group(variableSettings.adNumber)));
            }
        } catch (Exception ignored) {}
        return null;
    }



    public void release() {
        try {
            MyLogger.trace("UTILS", "Releasing UtilsService resources");
            // Simply nullify references
            coreFactory = null;
            MyLogger.trace("UTILS", "UtilsService resources have been released");
        } catch (Exception e) {
            MyLogger.error("UTILS", "Error releasing UtilsService resources: " + e.getMessage());
        }
    }

}
