package com.lanmemex.com.customObjects;

/**
 * One severity level offered by the alert filters (the "severities" list of
 * public/alert-filters-master); alerts carry the level as Alert.severity.
 */
public final class AlertSeverity {
    public int severity;
    public String name;
}
