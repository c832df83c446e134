/*
 * Loading-aware view that also receives one member's profile data.
 */
package app.ui;

import model.MemberInfo;

public interface MemberView extends LoadingView {
    void showMemberInfo(MemberInfo data);
}
