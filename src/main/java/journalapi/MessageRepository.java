/*
 * Implements both JournalSource and Repository. Each call is forwarded to the matching MessageApi
 * request and passed through schedule, which moves the request to the io scheduler and its
 * delivery to the main thread. Nothing is cached here; every call asks the API again.
 */
package journalapi;

import app.data.Repository;
import app.model2.DisciplineInfo;
import app.model2.GroupInfo;
import app.model2.LessonDocument;
import app.model2.StudentRecord;
import app.storage.DataStore;

import data.JournalSource;

import discipline.Discipline;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The e-journal over MessageApi. Every request runs on the io scheduler and its results arrive on
 * the main thread, since the presenters subscribe as they are.
 */
public class MessageRepository implements JournalSource, Repository {

    private final MessageApi api;

    /**
     * The DataStore is not read: the user is known to the server by the request's token.
     */
    public MessageRepository(DataStore dataStore, MessageApi api) {
        this.api = api;
    }

    private static <T> Observable<T> schedule(Observable<T> request) {
        // The true argument is delayError: an error is delivered only after the items already
        // queued for the main thread, instead of cutting them off.
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
    }

    @Override
    public Observable<List<Discipline>> loadJournal() {
        return schedule(api.getJournal());
    }

    /**
     * The Repository names differ from the endpoints: fetchCategories returns disciplines,
     * fetchSearchResults returns groups and fetchItems returns lessons.
     */
    @Override
    public Observable<List<DisciplineInfo>> fetchCategories() {
        return schedule(api.getDisciplines());
    }

    @Override
    public Observable<List<GroupInfo>> fetchSearchResults(String disciplineId) {
        return schedule(api.getGroups(disciplineId));
    }

    @Override
    public Observable<List<LessonDocument>> fetchItems(String disciplineId, String groupId) {
        return schedule(api.getLessons(disciplineId, groupId));
    }

    @Override
    public Observable<Discipline> fetchDiscipline(String disciplineId, String groupId, String studentCode) {
        return schedule(api.getStudent(disciplineId, groupId, studentCode));
    }

    @Override
    public Observable<StudentRecord> saveStudent(StudentRecord student) {
        return schedule(api.saveStudent(student));
    }

    @Override
    public Observable<LessonDocument> fetchDetail(LessonDocument document) {
        // fetchDetail sends the lesson through the saveLesson PUT and emits the server's
        // LessonDocument.
        return schedule(api.saveLesson(document));
    }
}
