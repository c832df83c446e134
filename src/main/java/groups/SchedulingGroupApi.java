/*
 * Wraps another GroupApi so each call subscribes on the IO scheduler and delivers results on the
 * Android main thread.
 */
package groups;

import model.MemberInfo;
import model.Group;
import model.GroupDetailData;

import java.util.List;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SchedulingGroupApi implements GroupApi {
    /**
     * The wrapped API that performs the requests.
     */
    GroupApi api;

    public SchedulingGroupApi(GroupApi api){
        this.api = api;
    }

    @Override
    public Observable<MemberInfo> getMe() {
        // The true flag holds back an error until items already queued for the main thread have
        // been delivered.
        return api.getMe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
    }

    @Override
    public Observable<List<Group>> getGroups() {
        return api.getGroups().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
    }

    @Override
    public Observable<GroupDetailData> getGroupDetail(String groupId) {
        return api.getGroupDetail(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
    }
}
