/*
 * Holds one report key constant, computed once by XorUtil when the class is initialised.
 */
package brisaRix;

import melmeLin.XorUtil;

public class ReportKeys {
    public static final String REPORT_ERROR_KEY = XorUtil.xorString(new byte[]{}, "");
}
