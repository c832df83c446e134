/*
 * Loading-aware view that also receives a group's detail data.
 */
package app.ui;

import model.GroupDetailData;

public interface ProfileView extends LoadingView {
    void showProfileInfo(GroupDetailData data);
}
