package groups;

import http.GET;
import http.Path;

import data.MemberInfo;
import data.Group2;
import data.GroupDetailData;

import java.util.List;

import rx.Observable;

public interface GroupApi {
    @GET("api/v1/account/brs/me")
    Observable<MemberInfo> getMe();

    @GET("api/v1/account/brs/me/group")
    Observable<List<Group2>> getGroups();

    /**
     * encoded = true puts groupId into the path as given, so the caller must escape any reserved
     * characters itself.
     */
    @GET("api/v1/account/brs/group/{groupId}/detail")
    Observable<GroupDetailData> getGroupDetail(@Path(value = "groupId", encoded = true) String groupId);
}
