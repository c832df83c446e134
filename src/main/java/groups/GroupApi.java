/*
 * Retrofit interface for the current member, their groups and one group's details, each returned
 * as an RxJava Observable.
 */
package groups;

import retrofit2.http.GET;
import retrofit2.http.Path;

import model.MemberInfo;
import model.Group;
import model.GroupDetailData;

import java.util.List;

import io.reactivex.Observable;

public interface GroupApi {
    @GET("api/v1/account/brs/me")
    Observable<MemberInfo> getMe();

    @GET("api/v1/account/brs/me/group")
    Observable<List<Group>> getGroups();

    /**
     * encoded = true puts groupId into the path without URL-encoding it.
     */
    @GET("api/v1/account/brs/group/{groupId}/detail")
    Observable<GroupDetailData> getGroupDetail(@Path(value = "groupId", encoded = true) String groupId);
}
