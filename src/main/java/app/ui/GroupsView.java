/*
 * Loading-aware view that also receives a list of groups to display.
 */
package app.ui;

import model.Group;

import java.util.List;

public interface GroupsView extends LoadingView {
    void showGroups(List<Group> categories);
}
