/*
 * Bridges a remote source and the local Room cache of monthly acts. fetchActsDates and
 * fetchActsMonth download DTOs on the io scheduler, map them to entities stamped with the
 * organization id and month date, and write them through ActsDao as side effects before passing
 * them downstream; observeActsDates and getActsMonth read back from the cache alone. Classroom
 * hours are written to the database during mapping, not in the save steps. The repository holds no
 * state of its own beyond the database holder and remote source.
 */
package app.elrinor.data;

import app.elrinor.entity.AcademicArrear;
import app.elrinor.entity.ActsDate;
import app.elrinor.entity.ActsMonthEntities;
import app.elrinor.entity.ActsMonthPayload;
import app.elrinor.entity.AdditionalAmount;
import app.elrinor.entity.ClassroomWork;
import app.elrinor.entity.ClassroomWorkWithGroups;
import app.elrinor.entity.CourseWork;
import app.elrinor.entity.ExaminationPeriod;
import app.elrinor.entity.GroupEntity;
import app.elrinor.entity.PracticeEntity;

import app.elrinor.dto.AcademicArrearDto;
import app.elrinor.dto.ActsDateDto;
import app.elrinor.dto.ActsMonthDto;
import app.elrinor.dto.AdditionalAmountDto;
import app.elrinor.dto.ClassroomHourDto;
import app.elrinor.dto.ClassroomWorkDto;
import app.elrinor.dto.CourseWorkDto;
import app.elrinor.dto.ExaminationPeriodDto;
import app.elrinor.dto.PracticeDto;

import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;
import android.util.Log;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.Observable;

import actsremote.ElriNorRemoteSource;

public class ElriNorRepository {

    /**
     * Every cache read and write goes through this holder's single DAO.
     */
    private final ActsDatabaseHolder dbHolder;
    private final ElriNorRemoteSource remoteSource;

    public ElriNorRepository(ActsDatabaseHolder dbHolder, ElriNorRemoteSource remoteSource) {
        this.dbHolder = dbHolder;
        this.remoteSource = remoteSource;
    }

    /**
     * Maps each DTO in order, stamping every entity with the same organization and month; an empty
     * list yields an empty list, and a null list throws when stream() is called.
     */
    private List<CourseWork> toCourseWorkEntities(List<CourseWorkDto> courseWork, String organizationId, String arrearAtDate) {
        return courseWork.stream()
                .map(cw -> mapCourseWork(organizationId, arrearAtDate, cw))
                .collect(Collectors.toList());
    }

    /**
     * Reorders arguments so the stream lambda can pass organization and date before the DTO.
     */
    private PracticeEntity mapPractice(String organizationId, String arrearAtDate, PracticeDto practice){
        return toPracticeEntity(practice, organizationId, arrearAtDate);
    }

    private List<PracticeEntity> toPracticeEntities(List<PracticeDto> practices, String organizationId, String arrearAtDate) {
        return practices.stream()
                .map(p -> mapPractice(organizationId, arrearAtDate, p))
                .collect(Collectors.toList());
    }

    private CourseWork mapCourseWork(String organizationId, String arrearAtDate, CourseWorkDto courseWork){
        return toCourseWorkEntity(courseWork, organizationId, arrearAtDate);
    }

    private ExaminationPeriod mapExaminationPeriod(String organizationId, String arrearAtDate, ExaminationPeriodDto examinationPeriod){
        return toExaminationPeriodEntity(examinationPeriod, organizationId, arrearAtDate);
    }

    private List<ExaminationPeriod> toExaminationPeriodEntities(List<ExaminationPeriodDto> examinationPeriods, String organizationId, String arrearAtDate) {
        return examinationPeriods.stream()
                .map(ep -> mapExaminationPeriod(organizationId, arrearAtDate, ep))
                .collect(Collectors.toList());
    }

    /**
     * Passes organization and month first, then the DTO getters in the constructor's positional
     * order; swapping two arguments of the same type would compile without error, so keep this
     * order matched to the entity.
     */
    private ExaminationPeriod toExaminationPeriodEntity(ExaminationPeriodDto examinationPeriod, String organizationId, String arrearAtDate) {
        return new ExaminationPeriod(
                organizationId,
                arrearAtDate,
                examinationPeriod.getDiscipline(),
                examinationPeriod.getDate(),
                examinationPeriod.getPlace(),
                examinationPeriod.getPlaceCode(),
                examinationPeriod.getStudent(),
                examinationPeriod.getStudentId(),
                examinationPeriod.getStudentMail(),
                examinationPeriod.getAmount(),
                examinationPeriod.getDisciplineCode(),
                examinationPeriod.getFormControl(),
                examinationPeriod.getType(),
                examinationPeriod.getPayRate(),
                examinationPeriod.getTimeOfWork()
        );
    }

    /**
     * Uses the same argument order as the examination-period and academic-arrear mappings.
     */
    private CourseWork toCourseWorkEntity(CourseWorkDto courseWork, String organizationId, String arrearAtDate) {
        return new CourseWork(
                organizationId,
                arrearAtDate,
                courseWork.getDiscipline(),
                courseWork.getDate(),
                courseWork.getPlace(),
                courseWork.getPlaceCode(),
                courseWork.getStudent(),
                courseWork.getStudentId(),
                courseWork.getStudentMail(),
                courseWork.getAmount(),
                courseWork.getDisciplineCode(),
                courseWork.getFormControl(),
                courseWork.getType(),
                courseWork.getPayRate(),
                courseWork.getTimeOfWork()
        );
    }

    /**
     * Unlike the other entities, studentMail and studentId come first here; keep this order when
     * the DTO or entity changes.
     */
    private PracticeEntity toPracticeEntity(PracticeDto practice, String organizationId, String arrearAtDate) {
        return new PracticeEntity(
                organizationId,
                arrearAtDate,
                practice.getStudentMail(),
                practice.getStudentId(),
                practice.getDiscipline(),
                practice.getDate(),
                practice.getPlace(),
                practice.getPlaceCode(),
                practice.getStudent(),
                practice.getAmount(),
                practice.getDisciplineCode(),
                practice.getFormControl(),
                practice.getType(),
                practice.getPayRate(),
                practice.getTimeOfWork()
        );
    }

    private AdditionalAmount mapAdditionalAmount(String organizationId, String arrearAtDate, AdditionalAmountDto additionalAmount){
        return toAdditionalAmountEntity(additionalAmount, organizationId, arrearAtDate);
    }

    private List<AdditionalAmount> toAdditionalAmountEntities(List<AdditionalAmountDto> additionalAmounts, String organizationId, String arrearAtDate) {
        return additionalAmounts
                .stream()
                .map(aa -> mapAdditionalAmount(organizationId, arrearAtDate, aa))
                .collect(Collectors.toList());
    }

    /**
     * Unlike the other entities, this one carries only payment and document fields, with no
     * student or discipline data.
     */
    private AdditionalAmount toAdditionalAmountEntity(AdditionalAmountDto additionalAmount, String organizationId, String arrearAtDate) {
        return new AdditionalAmount(
                organizationId,
                arrearAtDate,
                additionalAmount.getTypeWork(),
                additionalAmount.getTypePayment(),
                additionalAmount.getAmount(),
                additionalAmount.getDocumentDate(),
                additionalAmount.getDocumentNumber()
        );
    }

    private AcademicArrear mapAcademicArrear(String organizationId, String arrearAtDate, AcademicArrearDto academicArrear){
        return toAcademicArrearEntity(academicArrear, organizationId, arrearAtDate);
    }

    private List<AcademicArrear> toAcademicArrearEntities(List<AcademicArrearDto> academicArrear, String organizationId, String arrearAtDate) {
        return academicArrear
                .stream()
                .map(aa -> mapAcademicArrear(organizationId, arrearAtDate, aa))
                .collect(Collectors.toList());
    }

    private AcademicArrear toAcademicArrearEntity(AcademicArrearDto academicArrear, String organizationId, String arrearAtDate) {
        return new AcademicArrear(
                organizationId,
                arrearAtDate,
                academicArrear.getDiscipline(),
                academicArrear.getDate(),
                academicArrear.getPlace(),
                academicArrear.getPlaceCode(),
                academicArrear.getStudent(),
                academicArrear.getStudentId(),
                academicArrear.getStudentMail(),
                academicArrear.getAmount(),
                academicArrear.getDisciplineCode(),
                academicArrear.getFormControl(),
                academicArrear.getType(),
                academicArrear.getPayRate(),
                academicArrear.getTimeOfWork()
        );
    }

    /**
     * Although it reads as a pure mapping, this writes to the database, since each DTO's classroom
     * hours are inserted while it is mapped; the Room database is built without allowing
     * main-thread queries, so this must run off the main thread, as it does inside fetchActsMonth.
     * The log line shows which thread that is.
     */
    public List<ClassroomWork> toClassroomWorkEntities(List<ClassroomWorkDto> classroomWork, String organizationIdd, String arrearAtDate) {
        Log.d("ElriNorRepository", "createClassroomWorkEntities: " + Thread.currentThread());
        return classroomWork
                .stream()
                .map(cw -> this.mapClassroomWork(organizationIdd, arrearAtDate, cw))
                .collect(Collectors.toList());
    }

    private ClassroomWork mapClassroomWork(String organizationIdd, String arrearAtDate, ClassroomWorkDto cw){
        return toClassroomWorkEntity(cw, organizationIdd, arrearAtDate);
    }

    private ClassroomWork toClassroomWorkEntity(ClassroomWorkDto classroomWork, String organizationId, String arrearAtDate) {
        // The size check only skips an empty loop; a null hours list throws here.
        if (classroomWork.classroomHours().size() != 0) {
            // TextUtils.isEmpty treats null and "" alike, so entries missing either value are
            // skipped. Hours are trimmed before parsing, so " 4 " becomes 4, but "4.5" throws
            // NumberFormatException and aborts the whole mapping, while entries inserted before
            // the failing one stay stored.
            for (ClassroomHourDto classroomHour : classroomWork.classroomHours()) {
                // Hours are saved right away, as long as both values of the entry are present
                if (!TextUtils.isEmpty(classroomHour.getGroup()) && !TextUtils.isEmpty(classroomHour.getHours()))
                    insertTeacherHours(
                            new GroupEntity(
                                    Integer.parseInt(classroomHour.getHours().trim()),
                                    classroomHour.getGroup(),
                                    classroomWork.getGroups()
                            )
                    );
            }
        }
        // arrearAtDate precedes organizationId here, the reverse of every other entity constructor
        // in this class.
        return new ClassroomWork(
                arrearAtDate,
                organizationId,
                classroomWork.getDate(),
                classroomWork.getGroups(),
                classroomWork.getPare(),
                classroomWork.getPlace(),
                classroomWork.getDiscipline(),
                classroomWork.getDisciplineCode(),
                classroomWork.getType(),
                classroomWork.getPlaceCode(),
                classroomWork.getPayRate(),
                classroomWork.getTimeOfWork(),
                classroomWork.getAmount()
        );
    }

    /**
     * Here arrearAtDate is one of the DTO's date strings, so each row holds a single date.
     */
    private ActsDate mapActsDate(ActsDateDto message, String arrearAtDate){
        return toActsDateEntity(message, arrearAtDate);
    }

    /**
     * One DTO becomes one row per date string, each carrying the DTO's organizationName and organizationId; three dates
     * give three rows, none give none.
     */
    private List<ActsDate> toActsDateEntities(ActsDateDto message) {
        return message.dates().stream()
                .map(ad -> mapActsDate(message, ad))
                .collect(Collectors.toList());
    }

    private ActsDate toActsDateEntity(ActsDateDto message, String arrearAtDate) {
        return new ActsDate(
                message.getOrganizationName(),
                message.getOrganizationId(),
                arrearAtDate
        );
    }

    /**
     * Each DTO expands to its per-date rows through the single-DTO overload, and all rows are
     * concatenated in input order; for example, two DTOs with 2 and 3 dates give 5 rows, and an
     * empty input gives an empty list.
     */
    private List<ActsDate> toActsDateEntities(List<ActsDateDto> message) {
        Log.d("ElriNorRepository", "Thread.createActsDatesEntities: " + Thread.currentThread());
                return message.stream()
                        .map(this::toActsDateEntities)
                        .flatMap(Collection::stream)
                .collect(Collectors.toList());
    }

    /**
     * Goes through the DAO's transactional replace, so subscribers of observeActsDates see the
     * whole new list rather than the empty table between delete and insert.
     */
    private void replaceActsDates(List<ActsDate> actsDates) {
        dbHolder.actsDao().replaceActsDates(actsDates);
    }

    private void replaceClassroomWork(List<ClassroomWork> classroomWork, String arrearAtDate, String organizationId) {
        Log.d("ElriNorRepository", "insertClassroomWork: " + Thread.currentThread());
        dbHolder.actsDao().replaceClassroomWork(classroomWork, arrearAtDate, organizationId);
    }

    /**
     * Like the other replace delegates, this runs its DAO delete and insert on the calling thread,
     * which in the pipelines below is an io thread.
     */
    private void replaceAcademicArrears(List<AcademicArrear> academicArrear, String arrearAtDate, String organizationId) {
        dbHolder.actsDao().replaceAcademicArrears(academicArrear, arrearAtDate, organizationId);
    }

    /**
     * Called from toClassroomWorkEntity for each usable hour entry, during mapping rather than
     * during the save steps.
     */
    private void insertTeacherHours(GroupEntity teacherHours) {
        dbHolder.actsDao().insertTeacherHours(teacherHours);
    }

    private void replaceExaminationPeriods(List<ExaminationPeriod> examinationPeriods, String arrearAtDate,String organizationId) {
        dbHolder.actsDao().replaceExaminationPeriods(examinationPeriods, arrearAtDate, organizationId);
    }

    private void replaceCourseWork(List<CourseWork> courseWorks, String arrearAtDate, String organizationId) {
        dbHolder.actsDao().replaceCourseWork(courseWorks, arrearAtDate, organizationId);
    }

    private void replacePracticeEntities(List<PracticeEntity> practiceEntities, String arrearAtDate, String organizationId) {
        dbHolder.actsDao().replacePracticeEntities(practiceEntities, arrearAtDate, organizationId);
    }

    private void replaceAdditionalAmounts(List<AdditionalAmount> additionalAmounts, String arrearAtDate, String organizationId) {
        dbHolder.actsDao().replaceAdditionalAmounts(additionalAmounts, arrearAtDate, organizationId);
    }

    /**
     * Builds the six entity lists in this order, with classroom work first; because that step also
     * writes teacher hours, the hours are stored even if a later list fails to map and no replace
     * step runs.
     */
    private ActsMonthPayload toActsMonthPayload(String organizationId, String arrearAtDate, ActsMonthDto dto) {
        return new ActsMonthPayload(
                toClassroomWorkEntities(dto.classroomWork(), organizationId, arrearAtDate),
                toAcademicArrearEntities(dto.academicArrears(), organizationId, arrearAtDate),
                toExaminationPeriodEntities(dto.examinationPeriods(), organizationId, arrearAtDate),
                toCourseWorkEntities(dto.courseWork(), organizationId, arrearAtDate),
                toPracticeEntities(dto.practices(), organizationId, arrearAtDate),
                toAdditionalAmountEntities(dto.additionalAmounts(), organizationId, arrearAtDate)
        );
    }

    /**
     * Each save step replaces one table for the month from the payload; fetchActsMonth chains them
     * in a fixed sequence.
     */
    private void saveClassroomWork(String arrearAtDate, String organizationId, ActsMonthPayload payload) {
        replaceClassroomWork(payload.classroomWork(), arrearAtDate, organizationId);
    }

    private void saveAcademicArrears(String arrearAtDate, String organizationId, ActsMonthPayload payload) {
        replaceAcademicArrears(payload.academicArrears(), arrearAtDate, organizationId);
    }

    private void saveExaminationPeriods(String arrearAtDate, String organizationId, ActsMonthPayload payload) {
        replaceExaminationPeriods(payload.examinationPeriods(), arrearAtDate, organizationId);
    }

    private void saveCourseWork(String arrearAtDate, String organizationId, ActsMonthPayload payload) {
        replaceCourseWork(payload.courseWork(), arrearAtDate, organizationId);
    }

    private void savePracticeEntities(String arrearAtDate, String organizationId, ActsMonthPayload payload) {
        replacePracticeEntities(payload.practices(), arrearAtDate, organizationId);
    }

    private void saveAdditionalAmounts(String arrearAtDate, String organizationId, ActsMonthPayload payload) {
        replaceAdditionalAmounts(payload.additionalAmounts(), arrearAtDate, organizationId);
    }

    /**
     * subscribeOn moves the remote call to io, and map and doOnNext then run on the thread that
     * emits, so each list is mapped and the table replaced before it reaches the subscriber. An
     * exception from mapping or the DAO ends the stream with onError. The log records the thread
     * that builds the chain, not the one that does the work.
     */
    public Observable<List<ActsDate>> fetchActsDates() {
        Log.d("ElriNorRepository", "Thread.fetchActsDatesEntity: " + Thread.currentThread());
        return remoteSource.fetchActsDates()
                .subscribeOn(Schedulers.io())
                .map(this::toActsDateEntities)
                .doOnNext(this::replaceActsDates);
    }

    /**
     * observeOn(io) hands each emission to an io worker, so mapping and the six saves run there
     * whatever thread the remote source emits on. The saves run one after another, each its own
     * delete then insert; if one throws, the later ones are skipped, earlier tables keep the new
     * data, and the subscriber gets onError instead of the payload.
     */
    public Observable<ActsMonthPayload> fetchActsMonth(String organizationId, String arrearAtDate) {
        Log.d("ElriNorRepository", "fetchElriNorMonthEntities: " + Thread.currentThread());
        return remoteSource.fetchActsMonth(organizationId, arrearAtDate)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(dto -> toActsMonthPayload(organizationId, arrearAtDate, dto))
                .doOnNext(acts -> saveClassroomWork(arrearAtDate, organizationId, acts))
                .doOnNext(acts -> saveAcademicArrears(arrearAtDate, organizationId, acts))
                .doOnNext(acts -> saveExaminationPeriods(arrearAtDate, organizationId, acts))
                .doOnNext(acts -> saveCourseWork(arrearAtDate, organizationId, acts))
                .doOnNext(acts -> savePracticeEntities(arrearAtDate, organizationId, acts))
                .doOnNext(acts -> saveAdditionalAmounts(arrearAtDate, organizationId, acts));
    }

    /**
     * Reads only the cache: Room emits the current rows on subscription and again after each
     * change to acts_dates, and the remote source is never called.
     */
    public Flowable<List<ActsDate>> observeActsDates() {
        return dbHolder.actsDao().getActsDates()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Maybe.create defers the work until subscription, and subscribeOn runs the six DAO reads on
     * io; an exception thrown while loading is delivered as onError.
     */
    public Maybe<ActsMonthEntities> getActsMonth(String organizationId, String arrearAtDate) {
        Log.d("ElriNorRepository", "Thread.getActsMonth: " + Thread.currentThread());
        return Maybe.<ActsMonthEntities>create(emitter ->
                loadActsMonth(organizationId, arrearAtDate, emitter)
        ).subscribeOn(Schedulers.io());
    }

    /**
     * Reads each table for the same organization and month, passing the organization before the
     * date as the DAO getters expect, unlike the replace path's date-first order.
     */
    private void loadActsMonth(String organizationId, String arrearAtDate, MaybeEmitter<ActsMonthEntities> emitter) {
        List<ClassroomWorkWithGroups> classroomWork = dbHolder.actsDao().getClassroomWork(organizationId, arrearAtDate);
        List<AcademicArrear> academicArrears = dbHolder.actsDao().getAcademicArrears(organizationId, arrearAtDate);
        List<ExaminationPeriod> examinationPeriods = dbHolder.actsDao().getExaminationPeriods(organizationId, arrearAtDate);
        List<CourseWork> courseWorks = dbHolder.actsDao().getCourseWork(organizationId, arrearAtDate);
        List<PracticeEntity> practiceEntities = dbHolder.actsDao().getPracticeEntities(organizationId, arrearAtDate);
        List<AdditionalAmount> additionalAmounts = dbHolder.actsDao().getAdditionalAmounts(organizationId, arrearAtDate);

        Log.d("ElriNorRepository", "Thread.getActsMonth.mayb: " + Thread.currentThread());

        // A month with no cached rows still succeeds with six empty lists, so this call alone
        // cannot tell an uncached month from an empty one.
        emitter.onSuccess(
                new ActsMonthEntities(
                        classroomWork,
                        academicArrears,
                        examinationPeriods,
                        courseWorks,
                        practiceEntities,
                        additionalAmounts
                )
        );

        emitter.onComplete();
    }
}
