/*
 * Pairs an organization's id and name with its months. The dates accessor has no get prefix and
 * returns null when no list was set.
 */
package app.elrinor.dto;

import java.util.List;

/**
 * An organization (course) and the months (dates) it has acts for.
 */
public class ActsDateDto {

    private String organizationId;
    private String organizationName;
    private List<String> dates;

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public List<String> dates() {
        return dates;
    }
}
