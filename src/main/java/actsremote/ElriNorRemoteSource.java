/*
 * Passes straight through to ActsApi: each fetch method returns the api's Observable unchanged and
 * adds no threading, caching, retry or error handling, so callers must subscribe to and schedule
 * it themselves.
 */
package actsremote;

import app.elrinor.dto.ActsDateDto;
import app.elrinor.dto.ActsMonthDto;

import io.reactivex.Observable;

import java.util.List;

/**
 * Fetches the teacher's acts from the portal.
 */
public class ElriNorRemoteSource {

    private final ActsApi api;

    public ElriNorRemoteSource(ActsApi api) {
        this.api = api;
    }

    public Observable<List<ActsDateDto>> fetchActsDates() {
        return api.getActsDates();
    }

    public Observable<ActsMonthDto> fetchActsMonth(String organizationId, String date) {
        return api.getActsMonth(organizationId, date);
    }
}
