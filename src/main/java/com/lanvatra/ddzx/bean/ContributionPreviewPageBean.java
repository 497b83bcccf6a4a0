/*
 * Holds two totals, both as Strings, matching the sample "0.00" and "0" above.
 */
package com.lanvatra.ddzx.bean;

public class ContributionPreviewPageBean {

    /**
     * agencyContributionTotal : 0.00
     * agencyMemberTotal : 0
     */

    public String agencyContributionTotal;
    /**
     * A String even though the sample is a count, so any parsing, and any failure on null or
     * non-numeric text, is left to the code that reads it.
     */
    public String agencyMemberTotal;

    public String getAgencyContributionTotal() {
        return agencyContributionTotal;
    }

    public void setAgencyContributionTotal(String agencyContributionTotal) {
        this.agencyContributionTotal = agencyContributionTotal;
    }

    public String getAgencyMemberTotal() {
        return agencyMemberTotal;
    }

    public void setAgencyMemberTotal(String agencyMemberTotal) {
        this.agencyMemberTotal = agencyMemberTotal;
    }
}
