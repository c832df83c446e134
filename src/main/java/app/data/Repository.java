/*
 * Every method returns an RxJava Observable. Lookups run from a discipline id to its groups, then,
 * with a group id, to lesson documents, or, adding a student code, to one Discipline. saveStudent
 * and fetchDetail take an object and emit an object of the same type.
 */
package app.data;

import app.model2.DisciplineInfo;
import app.model2.GroupInfo;
import app.model2.LessonDocument;
import app.model2.StudentRecord;

import discipline.Discipline;

import io.reactivex.Observable;

import java.util.List;

/**
 * The teacher's e-journal: disciplines, their groups, the lesson documents of a group, one
 * student's record, and saving a mark or a lesson's open/closed state.
 */
public interface Repository {
    Observable<List<DisciplineInfo>> fetchCategories();

    Observable<List<GroupInfo>> fetchSearchResults(String disciplineId);

    Observable<List<LessonDocument>> fetchItems(String disciplineId, String groupId);

    Observable<Discipline> fetchDiscipline(String disciplineId, String groupId, String studentCode);

    Observable<StudentRecord> saveStudent(StudentRecord student);

    Observable<LessonDocument> fetchDetail(LessonDocument document);
}
